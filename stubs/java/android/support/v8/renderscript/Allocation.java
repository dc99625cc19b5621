/* Stand-in for RenderScript's Allocation (see RenderScript.java): holds the pixels of a bitmap. */
package android.support.v8.renderscript;

import android.graphics.Bitmap;
import android.graphics.Canvas;

public class Allocation {

    public enum MipmapControl { MIPMAP_NONE }

    Bitmap bitmap;

    public static Allocation createFromBitmap(RenderScript rs, Bitmap bitmap, MipmapControl mips, int usage) {
        Allocation allocation = new Allocation();
        allocation.bitmap = bitmap;
        return allocation;
    }

    public static Allocation createTyped(RenderScript rs, Type type) {
        return new Allocation();
    }

    /**
     * A fresh empty Type, unlike RenderScript, which returns this allocation's own type.
     */
    public Type getType() {
        return new Type();
    }

    public void copyTo(Bitmap target) {
        new Canvas(target).drawBitmap(bitmap, 0, 0, null);
    }

    public void destroy() {
    }
}
