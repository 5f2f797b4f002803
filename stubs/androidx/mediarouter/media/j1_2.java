package androidx.mediarouter.media;

import quality.QualityLevel;

/**
 * Stand-in for a shortened builder class of the bundled JW Player SDK (not served here), under the
 * name its callers use: a quality level's playlist position a, index b, bitrate c, label d, height e
 * and width f.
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
        this.a = level.playlistPosition;
        this.b = level.index;
        this.c = level.bitrate;
        this.d = level.getLabel();
        this.e = level.height;
        this.f = level.width;
    }
}
