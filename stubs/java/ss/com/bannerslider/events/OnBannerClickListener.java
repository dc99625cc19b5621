/* Stand-in for the banner slider library, which no registry here serves: told which banner was tapped. */
package ss.com.bannerslider.events;

public interface OnBannerClickListener {

    void onClick(int position);
}
