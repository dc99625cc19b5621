/*
 * Lists the items of one category. The category number arrives as the "position" extra and is sent
 * in a single Retrofit request, and the returned rows are handed to a ListAdapter for the
 * ListView. A progress dialog covers the request and is closed by whichever callback runs, and a
 * failure or a non-200 reply leaves the list empty. Tapping the title image closes the screen.
 */
package com.belretra.amazoneasystore;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.belretra.amazoneasystore.Interface.MyInterface;
import com.belretra.amazoneasystore.RequestModel.ItemRequest;
import com.belretra.amazoneasystore.ResponseModel.ItemResponse;
import com.belretra.amazoneasystore.adapter.ListAdapter;
import com.belretra.amazoneasystore.controller.AppController;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ItemActivity extends AppCompatActivity implements View.OnClickListener {

    private ListView list;
    private ImageView title_2;
    private Context mContext;
    private List<ItemResponse.Datum> itemList;

    /**
     * Holds only until onCreate, where it is replaced by the extra; that extra is null if the
     * launching intent did not supply one.
     */
    String id = "1";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_item);

        // initView has to come first so that title_2 exists for the layout params set below.
        initView();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Set before the request because the progress dialog is built from mContext.
        mContext = this;

        id = getIntent().getStringExtra("position");

        DisplayMetrics dm = getResources().getDisplayMetrics();
        int width = dm.widthPixels;
        int height = dm.heightPixels;

        // Title height scales with screen height: 162 px on a 1920-high screen, 108 on a 1280-high
        // one.
        int title_hei = height * 162 / 1920;

        RelativeLayout.LayoutParams title_lp = new RelativeLayout.LayoutParams(width, title_hei);
        title_lp.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        title_2.setLayoutParams(title_lp);

        callWebServiceForItem();
    }

    private void callWebServiceForItem() {
        try {
            final ProgressDialog mProgressDialog = ProgressDialog.show(mContext, "", "Loaing...", true);
            MyInterface myInterface = AppController.getInstance().getRetrofit().create(MyInterface.class);
            Call<ItemResponse> call = myInterface.getItemResponse(new ItemRequest(id));
            // enqueue runs the call off the main thread and delivers the callbacks on it, so the
            // adapter can be set directly in onResponse.
            call.enqueue(new Callback<ItemResponse>() {
                @Override
                public void onResponse(Call<ItemResponse> call, Response<ItemResponse> response) {

                    if (mProgressDialog != null && mProgressDialog.isShowing()) {
                        mProgressDialog.dismiss();
                    }
                    // Any other status, or a missing body, is dropped without a message and the
                    // list stays empty.
                    if (response.code() == 200 && response.body() != null) {
                        itemList = response.body().getData();

                        ListAdapter listAdapter = new ListAdapter(ItemActivity.this, getApplicationContext(), itemList);
                        list.setAdapter(listAdapter);

                    }
                }

                @Override
                public void onFailure(Call<ItemResponse> call, Throwable t) {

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


    private void initView() {
        list = findViewById(R.id.list);
        title_2 = findViewById(R.id.title2);
        title_2.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Finishing returns to the screen that started this one.
        if (view == title_2) {
            finish();
        }
    }
}
