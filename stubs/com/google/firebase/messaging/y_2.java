package com.google.firebase.messaging;

import captions.CaptionTrack;
import ima.ImaConfigBase;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for a shortened builder class of the bundled JW Player SDK (not served here), under the
 * name its callers use: MessageMetadata takes a (the sender), c (the message id), d (the collapse
 * key) and e (the items) from it; CaptionTrack a (the file), c (selected), d (the kind) and e (the
 * label). The player also makes it from a caption track, and bundles its messaging converters in it,
 * which write an IMA advertising block's parcel (its ad client; the IMA settings object is the SDK's
 * own and is not written).
 */
public final class y_2 {
    public Object a;
    public Object c;
    public Object d;
    public Object e;

    public y_2() {
    }

    // A caption track's builder, filled from the track: a copy to change before building again.
    public y_2(CaptionTrack track) {
        a = track.name;
        c = track.selected;
        d = track.captionType;
        e = track.label;
    }

    // The messaging config the player bundles: its converters, in the order it lists them.
    public y_2(Object a, Object c, Object d, Object e) {
        this.a = a;
        this.c = c;
        this.d = d;
        this.e = e;
    }

    public JSONObject toJson(ImaConfigBase config) {
        JSONObject json = new JSONObject();
        try {
            json.putOpt("client", config.client == null ? null : config.client.name());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }
}
