package android.support.v4.media.session;

/**
 * Stand-in for a class the app's shrinker made (not served anywhere): the string-building helpers
 * it outlined from the player's code, each joining its parts in order, and the inflating one (f).
 */
public final class k0_2 {
    private k0_2() {
    }

    public static String l(String a, String b, String c) {
        return a + b + c;
    }

    public static String m(String a, String b, String c, String d, String e) {
        return a + b + c + d + e;
    }

    public static String p(StringBuilder builder, String a, String b) {
        return builder.append(a).append(b).toString();
    }

    public static String q(StringBuilder builder, String a, String b, String c, String d) {
        return builder.append(a).append(b).append(c).append(d).toString();
    }

    public static StringBuilder s(String start) {
        return new StringBuilder(start);
    }

    public static StringBuilder v(String a, String b, String c, String d, String e) {
        return new StringBuilder(a).append(b).append(c).append(d).append(e);
    }

    public static android.view.View f(android.view.ViewGroup parent, int layout, android.view.ViewGroup root, boolean attach) {
        return android.view.LayoutInflater.from(parent.getContext()).inflate(layout, root, attach);
    }
}
