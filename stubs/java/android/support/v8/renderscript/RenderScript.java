/*
 * Stand-in for the support library's RenderScript runtime, which is native and served by no
 * registry here. Only the members that BlurLayout's blur calls; the "blur" copies the input's
 * pixels to the output unchanged.
 */
package android.support.v8.renderscript;

import android.content.Context;

public class RenderScript {

    public static RenderScript create(Context context) {
        return new RenderScript();
    }

    public void destroy() {
    }
}
