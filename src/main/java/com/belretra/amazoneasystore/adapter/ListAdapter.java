/*
 * Adapts a list of item records to rows in an AdapterView: each row shows the item image sized to
 * the screen and a blur hover panel with the item message and two buttons. Each row's values are
 * copied into a per-row holder that both click handlers read. One handler opens a DialogBox with
 * all the item details, and the other launches an ACTION_VIEW intent for the item link. getCount
 * and getItem read straight from the list passed to the constructor.
 */
package com.belretra.amazoneasystore.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidviewhover.BlurLayout;
import com.belretra.amazoneasystore.DialogBox;
import com.belretra.amazoneasystore.R;
import com.belretra.amazoneasystore.ResponseModel.ItemResponse;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class ListAdapter extends BaseAdapter {

    /**
     * Used to inflate layouts, read screen metrics and start the link intent.
     */
    private final Context mContext;
    private final List<ItemResponse.Datum> mList;
    /**
     * Passed to DialogBox as the dialog's host.
     */
    private final Activity activity;

    public ListAdapter(Activity activity, Context context, List<ItemResponse.Datum> data) {
        this.mContext = context;
        this.mList = data;
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }


    /**
     * Holds one row's item values so the click listeners created in getView can read them after
     * getView returns.
     */
    class ViewHolderForAndroid {
        BlurLayout blurLayout;
        String message, name,price, rating, url, urlImage;
        TextView content;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        BlurLayout.setGlobalDefaultDuration(450);
        ViewHolderForAndroid viewHolderForAndroid = new ViewHolderForAndroid();
        // A fresh row is inflated on every call; the view passed in is overwritten, never reused.
        view = LayoutInflater.from(mContext).inflate(R.layout.item_row, viewGroup, false);

        ImageView iv = view.findViewById(R.id.source4);
        DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
        int width = dm.widthPixels;
        // Heights scale the screen height against 1920. On a 1080-pixel-high screen the image gets
        // 1080*650/1920 = 365 and the text gets 1080*500/1920 = 281, with integer division
        // truncating; multiplying first keeps precision.
        int height = dm.heightPixels * 650 / 1920;

        int t_hei = dm.heightPixels * 500 / 1920;

        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                width, height);

        lp.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);

        iv.setLayoutParams(lp);

        // Values are copied once here so each listener sees the data for its own position.
        viewHolderForAndroid.message = mList.get(position).getMessage();
        viewHolderForAndroid.price = mList.get(position).getPrice();
        viewHolderForAndroid.name = mList.get(position).getProductName();
        viewHolderForAndroid.rating = mList.get(position).getRating();
        viewHolderForAndroid.url = mList.get(position).getUrl();
        viewHolderForAndroid.urlImage = mList.get(position).getUrlImage();

        // Size and position are joined as text, so size 12 at position 3 logs 123.
        Log.d("URL_SIZE",""+mList.size()+position);
        Log.d("NAMES",viewHolderForAndroid.urlImage+position);
        ImageLoader.getInstance().displayImage(viewHolderForAndroid.urlImage, iv);


        viewHolderForAndroid.blurLayout = view.findViewById(R.id.blur_layout4);
        // Inflated with no parent, so the text's layout params are set explicitly below.
        View hoverView = LayoutInflater.from(mContext).inflate(R.layout.hover_sample4, null, false);

        viewHolderForAndroid.content = hoverView.findViewById(R.id.content);

        RelativeLayout.LayoutParams tlp = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, t_hei);

        viewHolderForAndroid.content.setLayoutParams(tlp);
        viewHolderForAndroid.content.setText(viewHolderForAndroid.message);

        viewHolderForAndroid.blurLayout.setHoverView(hoverView);

        // The two buttons slide in from opposite sides and slide back out the same way; the text
        // bounces in and fades out upward.
        viewHolderForAndroid.blurLayout.addChildAppearAnimator(hoverView, R.id.cat, Techniques.SlideInLeft);
        viewHolderForAndroid.blurLayout.addChildAppearAnimator(hoverView, R.id.mail, Techniques.SlideInRight);

        viewHolderForAndroid.blurLayout.addChildDisappearAnimator(hoverView, R.id.cat, Techniques.SlideOutLeft);
        viewHolderForAndroid.blurLayout.addChildDisappearAnimator(hoverView, R.id.mail, Techniques.SlideOutRight);

        viewHolderForAndroid.blurLayout.addChildAppearAnimator(hoverView, R.id.content, Techniques.BounceIn);
        viewHolderForAndroid.blurLayout.addChildDisappearAnimator(hoverView, R.id.content, Techniques.FadeOutUp);

        Log.d("TEST_out",viewHolderForAndroid.name);

        hoverView.findViewById(R.id.cat).setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                Log.d("TEST",viewHolderForAndroid.name);
                DialogBox db = new DialogBox(activity,viewHolderForAndroid.urlImage,viewHolderForAndroid.name,viewHolderForAndroid.price,viewHolderForAndroid.rating,viewHolderForAndroid.message,viewHolderForAndroid.url);
                // Non-cancelable, so back presses and outside touches do not dismiss it.
                db.setCancelable(false);
                db.show();
            }
        });

        hoverView.findViewById(R.id.mail).setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){

                Intent linkIntent = new Intent(Intent.ACTION_VIEW);
                linkIntent.setData(Uri.parse(viewHolderForAndroid.url));
                // Needed when mContext is not an Activity, since starting an activity from such a
                // context requires a new task.
                linkIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(linkIntent);
            }
        });

        view.setTag(viewHolderForAndroid);
        return view;
    }

    }
