package cues;

/**
 * Stand-in for the JW Player SDK's caption cue (not served here): when it begins, its text and the
 * extra data it carries.
 */
public final class CaptionCue {
    public final String begin;
    public final String text;
    public final String extra;

    public CaptionCue(String begin, String text, String extra) {
        this.begin = begin;
        this.text = text;
        this.extra = extra;
    }
}
