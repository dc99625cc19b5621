/*
 * Shows one product in a popup: the constructor only stores the image URL, name, price, rating,
 * message and link, and the views are filled in when the dialog is created. onCreate inflates the
 * layout, and initView sizes each view from the screen's pixel size, applies a font from assets
 * and binds the stored strings. The buy button opens the stored link in another app, while the
 * close icon and the back key only dismiss the dialog.
 */
package com.belretra.amazoneasystore;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

public class DialogBox extends Dialog implements View.OnClickListener {
    String url, pName, rs, mRating, mMessage, pUrl;
    private ImageView mainImage, close;
    private TextView productName, price, Rating, message;
    private Button buy;
    private ScrollView scroll;

    Activity context;

    /**
     * The Activity is kept as well as passed to super because initView reads its resources and
     * assets and onClick starts the link from it.
     */
    public DialogBox(Activity context, String url, String pName, String rs, String mRating, String mMessage, String pUrl) {
        super(context);
        this.context = context;
        this.url = url;
        this.pName = pName;
        this.rs = rs;
        this.mRating = mRating;
        this.mMessage = mMessage;
        this.pUrl = pUrl;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, since Android rejects window features requested after
        // the content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_box);
        initView();

    }

    private void initView() {

        mainImage = findViewById(R.id.mainImage);
        productName = findViewById(R.id.productName);
        price = findViewById(R.id.price);
        Rating = findViewById(R.id.Rating);
        message = findViewById(R.id.message);
        buy = findViewById(R.id.buy);
        close = findViewById(R.id.close);
        RelativeLayout mainLayout = findViewById(R.id.main);

        buy.setOnClickListener(this);

        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int width = dm.widthPixels;
        int height = dm.heightPixels;

        // Sizes scale from a 1080x1920 reference, multiplying before dividing so integer division
        // keeps precision. On a 1920-pixel-high screen, image_hei is 650 and button_hei is 120.
        int image_hei = height * 650 / 1920;
        int button_hei = height * 120 / 1920;
        int icon_wid = width * 64 / 1080;
        int icon_hei = height * 64 / 1920;
        int margin_wid = width * 10 / 1080;
        int margin_hei = height * 10 / 1920;
        // On a 1080x1920 screen the outer layout becomes 950x1520; on 720x1280 the close icon
        // becomes 42x42 because 720*64/1080 truncates 42.67.
        int width_m = width * 950 / 1080;
        int height_m = height * 1520 / 1920;

        RelativeLayout.LayoutParams image_lp = new RelativeLayout.LayoutParams(width, image_hei);
        mainImage.setLayoutParams(image_lp);

        RelativeLayout.LayoutParams icon_lp = new RelativeLayout.LayoutParams(icon_wid, icon_hei);
        // Pins the close icon to the top-right corner, inset by margin_hei from the top and
        // margin_wid from the right.
        icon_lp.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        icon_lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        icon_lp.setMargins(0, margin_hei, margin_wid, 0);
        close.setLayoutParams(icon_lp);

        RelativeLayout.LayoutParams button_lp = new RelativeLayout.LayoutParams(width, button_hei);
        button_lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        buy.setLayoutParams(button_lp);

        RelativeLayout.LayoutParams mlp = new RelativeLayout.LayoutParams(width_m, height_m);
        mainLayout.setLayoutParams(mlp);

        Typeface typeface = Typeface.createFromAsset(context.getAssets(), "ball.otf");

        // Universal Image Loader fetches the URL in the background and sets the bitmap on
        // mainImage when it arrives, so the dialog can show before the picture.
        ImageLoader.getInstance().displayImage(url,
                mainImage);

        productName.setText(pName);
        productName.setTypeface(typeface);
        price.setText(rs);
        price.setTypeface(typeface);
        Rating.setText(mRating);
        Rating.setTypeface(typeface);
        message.setText(mMessage);
        close.setOnClickListener(this);
        buy.setTypeface(typeface);
    }


    @Override
    public void onClick(View view) {
        if (view == buy) {
            // FLAG_ACTIVITY_NEW_TASK starts the viewer in its own task; this code does not dismiss
            // the dialog, so it is still there on return.
            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(pUrl));
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(i);
        } else if (view == close) {
            dismiss();
        }
    }

    @SuppressLint("MissingSuperCall")
    @Override
    public void onBackPressed() {
        // Dismissing here replaces the default back handling, which would cancel the dialog; the
        // lint suppression covers the skipped super call.
        dismiss();
    }
}
