/* Stand-in for RenderScript's Element (see RenderScript.java): a pixel format with no content. */
package android.support.v8.renderscript;

public class Element {

    public static Element U8_4(RenderScript rs) {
        return new Element();
    }
}
