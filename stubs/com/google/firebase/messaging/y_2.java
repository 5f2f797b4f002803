package com.google.firebase.messaging;

/**
 * Stand-in for a shortened builder class of the bundled JW Player SDK (not served here), under the
 * name its callers use: MessageMetadata takes a (the sender), c (the message id), d (the collapse
 * key) and e (the items) from it; CaptionTrack a (the file), c (selected), d (the kind) and e (the
 * label).
 */
public final class y_2 {
    public Object a;
    public Object c;
    public Object d;
    public Object e;

    public y_2() {
    }

    /**
     * Starts from the track's own values, to build a changed copy.
     */
    public y_2(captions.CaptionTrack track) {
        this.a = track.name;
        this.c = track.selected;
        this.d = track.captionType;
        this.e = track.label;
    }
}
