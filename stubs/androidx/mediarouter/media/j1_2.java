package androidx.mediarouter.media;

import quality.QualityLevel;

/**
 * Stand-in for a shortened builder class of the bundled JW Player SDK (not served here), under the
 * name its callers use: a quality level's index a, position b, bitrate c, label d, height e and
 * width f.
 */
public final class j1_2 {
    public int a;
    public int b;
    public int c;
    public String d;
    public int e;
    public int f;

    public j1_2(int kind) {
    }

    public j1_2(QualityLevel level) {
        this.d = level.getLabel();
    }
}
