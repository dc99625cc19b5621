/*
 * Builds the home screen: a three-column grid of categories and a banner slider of offers, each
 * filled from its own Retrofit request. Both requests start in onCreate, run at the same time, and
 * each shows and closes its own progress dialog, so the two parts can fill in either order.
 * Tapping a grid cell starts ItemActivity with a one-based category number, and tapping a banner
 * opens that offer's link. offerList is kept in a field because the banner click listener reads it
 * at click time.
 */
package com.belretra.amazoneasystore;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.belretra.amazoneasystore.Interface.MyInterface;
import com.belretra.amazoneasystore.ResponseModel.CategoryResponse;
import com.belretra.amazoneasystore.ResponseModel.OfferResponse;
import com.belretra.amazoneasystore.adapter.ImageAdapter;
import com.belretra.amazoneasystore.controller.AppController;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ss.com.bannerslider.banners.RemoteBanner;
import ss.com.bannerslider.events.OnBannerClickListener;
import ss.com.bannerslider.views.BannerSlider;

public class MainActivity extends AppCompatActivity {

    Context mContext;
    GridView gv;
    ImageView title;
    private BannerSlider bannerSlider;
    private List<CategoryResponse.Datum> categoryList;
    private List<OfferResponse.Datum> offerList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        bannerSlider = findViewById(R.id.banner_slider1);
        gv = findViewById(R.id.grid);
        gv.setNumColumns(3);
        title = findViewById(R.id.title);


        DisplayMetrics dm = getResources().getDisplayMetrics();
        int width = dm.widthPixels;
        int height = dm.heightPixels;

        // The title strip takes 162/1920 of the screen height across the full width, e.g. 162 px
        // at 1920 and 108 px at 1280.
        int title_hei = height * 162 / 1920;

        RelativeLayout.LayoutParams title_lp = new RelativeLayout.LayoutParams(width, title_hei);
        title_lp.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        title.setLayoutParams(title_lp);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // mContext must be set before the two calls, since each builds its progress dialog from
        // it.
        mContext = this;
        // The category request goes first, so its dialog is shown before the offer dialog; each
        // callback dismisses only its own dialog.
        callWebServiceForCategory();
        callWebServiceForOffer();

        gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View v,
                                    int position, long id) {

                Intent intent = new Intent(MainActivity.this.getApplicationContext(), ItemActivity.class);
                // Grid positions are zero-based, so the first cell sends "1", matching
                // ItemActivity's default id; the number is sent as a String because ItemActivity
                // reads it with getStringExtra.
                intent.putExtra("position", "" + (position + 1));
                startActivity(intent);
            }
        });
    }

    private void callWebServiceForOffer() {
        try {
            final ProgressDialog mProgressDialog = ProgressDialog.show(mContext, "", "Loaing...", true);
            MyInterface myInterface = AppController.getInstance().getRetrofit().create(MyInterface.class);
            Call<OfferResponse> call = myInterface.getOfferRequest();
            call.enqueue(new Callback<OfferResponse>() {
                @Override
                public void onResponse(Call<OfferResponse> call, Response<OfferResponse> response) {

                    if (mProgressDialog != null && mProgressDialog.isShowing()) {
                        mProgressDialog.dismiss();
                    }
                    if (response.code() == 200 && response.body() != null) {
                        offerList = response.body().getData();

                        // Adds one RemoteBanner per offer in list order, so banner index i matches
                        // offerList index i; an empty list adds no banners.
                        for (int i = 0; i <= offerList.size() - 1; i++)
                            bannerSlider.addBanner(new RemoteBanner(offerList.get(i).getUrlImage()));

                        // The listener is attached only after a successful reply, the same point
                        // at which banners are added, so no banner can be clicked before offerList
                        // is set.
                        bannerSlider.setOnBannerClickListener(new OnBannerClickListener() {
                            @Override
                            public void onClick(int position) {
                                Intent i = new Intent(Intent.ACTION_VIEW);
                                // Opens the offer's getUrlName link, not its image URL, in
                                // whatever app handles it.
                                i.setData(Uri.parse(offerList.get(position).getUrlName()));
                                startActivity(i);
                            }
                        });

                    }
                }

                @Override
                public void onFailure(Call<OfferResponse> call, Throwable t) {

                    if (mProgressDialog != null && mProgressDialog.isShowing()) {
                        mProgressDialog.dismiss();
                    }
                    // Log error here since request failed
                    t.printStackTrace();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void callWebServiceForCategory() {
        // Debug logs under tag "A" mark the start, response and failure of the category request.
        Log.d("A", "On Strt");
        try {
            Log.d("A", "On Strt");
            final ProgressDialog mProgressDialog = ProgressDialog.show(mContext, "", "Loaing...", true);
            MyInterface myInterface = AppController.getInstance().getRetrofit().create(MyInterface.class);
            Call<CategoryResponse> call = myInterface.getCategoryRequest();
            Log.d("A", "On Strt");
            call.enqueue(new Callback<CategoryResponse>() {
                @Override
                public void onResponse(Call<CategoryResponse> call, Response<CategoryResponse> response) {
                    Log.d("A", "On Response");
                    if (mProgressDialog != null && mProgressDialog.isShowing()) {
                        mProgressDialog.dismiss();
                    }
                    // Only a 200 with a body fills the grid; any other reply leaves it empty.
                    if (response.code() == 200 && response.body() != null) {
                        categoryList = response.body().getData();

                        ImageAdapter imageAdapter = new ImageAdapter(MainActivity.this.getApplicationContext(), categoryList);
                        gv.setAdapter(imageAdapter);
                    }
                }

                @Override
                public void onFailure(Call<CategoryResponse> call, Throwable t) {
                    Log.d("A", "On Failure");
                    if (mProgressDialog != null && mProgressDialog.isShowing()) {
                        mProgressDialog.dismiss();
                    }
                    // Log error here since request failed
                    t.printStackTrace();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
