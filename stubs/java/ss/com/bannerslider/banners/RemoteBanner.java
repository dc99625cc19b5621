/* Stand-in for the banner slider library, which no registry here serves: a banner shown from the image at a URL. */
package ss.com.bannerslider.banners;

public class RemoteBanner {

    private final String url;

    public RemoteBanner(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
