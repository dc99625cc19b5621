/* Stand-in for RenderScript's Type (see RenderScript.java): an allocation's shape, with no content. */
package android.support.v8.renderscript;

public class Type {
}
