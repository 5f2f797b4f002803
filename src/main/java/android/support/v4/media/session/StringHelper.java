package android.support.v4.media.session;

/** Ends the toString of the API models' builders. */
public final class StringHelper {
    private StringHelper() {}

    public static String append(StringBuilder sb, Object value, String suffix) {
        return sb.append(value).append(suffix).toString();
    }
}
