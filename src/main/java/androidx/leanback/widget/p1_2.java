package androidx.leanback.widget;

/**
 * The shared SVG loader that GlideImageLoader names by this shortened name: the placeholder (b) and
 * error (c) drawables, -1 when unset, the SVG request it last built (d) and the shared instance (e).
 * The IMA plug-in uses the same shortened class as an ad pod's tracker (see its second constructor).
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

    // As an ad pod's tracker: d the reporter of the pod, c its number of ads, b how many are done.
    public p1_2(Object reporter, int adCount) {
        this.a = 0;
        this.b = 0;
        this.c = adCount;
        this.d = reporter;
    }

    // One ad of the pod ended, played out, skipped or failed.
    public final void b(Object ad) {
        this.b++;
    }
}
