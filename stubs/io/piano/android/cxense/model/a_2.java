package io.piano.android.cxense.model;

import java.util.Objects;

/**
 * Stand-in for a class the app's shrinker made (not served anywhere): helpers it outlined from the
 * player's code, joining strings in order and checking a parsed value is there.
 */
public final class a_2 {
    private a_2() {
    }

    public static String l(String a, String b) {
        return a + b;
    }

    public static String m(String a, String b, String c) {
        return a + b + c;
    }

    public static StringBuilder t(String a, String b) {
        return new StringBuilder(a).append(b);
    }

    public static void x(Object value) {
        Objects.requireNonNull(value);
    }
}
