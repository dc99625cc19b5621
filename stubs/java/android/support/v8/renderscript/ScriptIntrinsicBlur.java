/* Stand-in for RenderScript's blur (see RenderScript.java): hands the input's pixels on unblurred. */
package android.support.v8.renderscript;

public class ScriptIntrinsicBlur {

    private Allocation input;

    public static ScriptIntrinsicBlur create(RenderScript rs, Element element) {
        return new ScriptIntrinsicBlur();
    }

    public void setRadius(float radius) {
    }

    public void setInput(Allocation input) {
        this.input = input;
    }

    public void forEach(Allocation output) {
        output.bitmap = input.bitmap;
    }

    public void destroy() {
    }
}
