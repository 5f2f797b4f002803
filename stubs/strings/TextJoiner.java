package strings;

/**
 * Stand-in for a helper the app's shrinker outlined (not served anywhere): joins a message and a
 * value.
 */
public final class TextJoiner {
    private TextJoiner() {
    }

    public static String join(String text, Object value) {
        return text + value;
    }
}
