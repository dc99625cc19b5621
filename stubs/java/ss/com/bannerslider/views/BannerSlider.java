/*
 * Stand-in for the banner slider library, which no registry here serves: a row of banners, each
 * as wide as the screen, that slides sideways. It shows each banner's image through the app's
 * image loader and reports a tap with the banner's 0-based position, in the order added.
 */
package ss.com.bannerslider.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.nostra13.universalimageloader.core.ImageLoader;

import ss.com.bannerslider.banners.RemoteBanner;
import ss.com.bannerslider.events.OnBannerClickListener;

public class BannerSlider extends HorizontalScrollView implements View.OnClickListener {

    private final LinearLayout banners;
    private OnBannerClickListener listener;

    public BannerSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
        banners = new LinearLayout(context);
        addView(banners);
    }

    public void addBanner(RemoteBanner banner) {
        ImageView image = new ImageView(getContext());
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        image.setOnClickListener(this);
        banners.addView(image, getResources().getDisplayMetrics().widthPixels, LayoutParams.MATCH_PARENT);
        ImageLoader.getInstance().displayImage(banner.getUrl(), image);
    }

    public void setOnBannerClickListener(OnBannerClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        if (listener != null) {
            listener.onClick(banners.indexOfChild(view));
        }
    }
}
