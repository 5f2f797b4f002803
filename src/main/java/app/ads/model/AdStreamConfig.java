/*
 * Holds stream settings (content source, stream type, video id, asset key, extras and API key) as
 * public mutable fields and makes them Parcelable. Writing goes through JsonMapper.serializeDai,
 * and reading goes through the shared CREATOR.
 */
package app.ads.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.material.datepicker.s_2;
import com.jwplayer.pub.api.media.ads.dai.ImaDaiSettings;

import ads.vast.JsonMapper;

import java.util.Map;

public final class AdStreamConfig implements Parcelable {
    public String contentSourceId;
    public ImaDaiSettings.StreamType streamType;

    public String videoId;

    public String assetKey;

    public Map extras;
    public String apiKey;

    public AdStreamConfig() {}

    /**
     * This constructor leaves assetKey, extras and apiKey null.
     */
    public AdStreamConfig(String contentSourceId, ImaDaiSettings.StreamType streamType, String videoId) {
        this.contentSourceId = contentSourceId;
        this.streamType = streamType;
        this.videoId = videoId;
    }

    @Override public int describeContents() { return 0; }
    // Parcelled as a single JSON string.
    @Override public void writeToParcel(Parcel dest, int i) {
        dest.writeString(JsonMapper.serializeDai(this).toString());
    }

    public static final Creator<AdStreamConfig> CREATOR = new s_2(18);
}
