package android.support.v4.media.session;

/** Ends the toString of the API models' builders. */
public final class StringBuilderHelper {
    private StringBuilderHelper() {}

    public static String appendAndBuild(StringBuilder sb, Object value, String suffix) {
        return sb.append(value).append(suffix).toString();
    }
}
