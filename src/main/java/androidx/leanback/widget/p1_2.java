package androidx.leanback.widget;

/**
 * The shared SVG loader that GlideImageLoader names by this shortened name: the placeholder (b) and
 * error (c) drawables, -1 when unset, the SVG request it last built (d) and the shared instance (e).
 */
public class p1_2 {
    public static p1_2 e;
    public final int a;
    public int b = -1;
    public int c = -1;
    public Object d;

    public p1_2(int a) {
        this.a = a;
    }
}
