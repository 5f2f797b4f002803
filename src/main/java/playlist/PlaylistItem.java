/*
 * Holds one playlist entry's texts, timing, sources, tracks, ad and DRM settings as public fields,
 * filled from a builder. Parceling keeps only the eight texts, the start time and the duration.
 * writeToParcel writes them, and CREATOR reads them back in the same order into a fresh builder,
 * so every other field of a recreated item comes from that builder's defaults.
 */
package playlist;

import android.os.Parcel;
import android.os.Parcelable;

import app.ads.model.AdStreamConfig;
import app.playlist.PlaylistItemBuilder;

import java.util.List;
import java.util.Map;

import drm.DrmLicense;

/**
 * One item of the player's playlist, built from a PlaylistItemBuilder (the source URL is its file);
 * adStreamConfig holds the item's IMA DAI stream settings. PlayerConfig parcels its playlist as a
 * typed list of these, with their texts and times.
 */
public class PlaylistItem implements Parcelable {
    /**
     * Reads must follow writeToParcel's order exactly: eight strings, then a double, then an int.
     * A swap would shift every later value into the wrong field.
     */
    public static final Parcelable.Creator<PlaylistItem> CREATOR = new Parcelable.Creator<PlaylistItem>() {
        @Override
        public PlaylistItem createFromParcel(Parcel parcel) {
            PlaylistItemBuilder builder = new PlaylistItemBuilder();
            builder.sourceUrl = parcel.readString();
            builder.description = parcel.readString();
            builder.title = parcel.readString();
            builder.image = parcel.readString();
            builder.mediaId = parcel.readString();
            builder.guid = parcel.readString();
            builder.feedId = parcel.readString();
            builder.recommendations = parcel.readString();
            builder.startTime = parcel.readDouble();
            builder.duration = parcel.readInt();
            // Rebuilding through the constructor maps sourceUrl back to file, which writeToParcel
            // wrote first.
            return new PlaylistItem(builder);
        }

        @Override
        public PlaylistItem[] newArray(int size) {
            return new PlaylistItem[size];
        }
    };
    public List tracks;
    public String title;
    public String description;
    public String file;
    public String url;
    public String image;
    public String mediaId;
    public String guid;
    public String feedId;
    public String recommendations;
    public double startTime;
    public int duration;
    public List sources;
    public List adSchedule;
    public List externalMetadata;
    public Map httpHeaders;
    public Map sourceOptions;
    public AdStreamConfig adStreamConfig;
    public DrmLicense drmLicense;
    public Object widevineConfig;

    /**
     * Lists and maps are taken by reference, so later changes to the builder's collections show in
     * the item. The constructor never sets url, sourceOptions, drmLicense or widevineConfig, so
     * they stay null.
     */
    public PlaylistItem(PlaylistItemBuilder builder) {
        this.file = builder.sourceUrl;
        this.description = builder.description;
        this.title = builder.title;
        this.image = builder.image;
        this.mediaId = builder.mediaId;
        this.guid = builder.guid;
        this.feedId = builder.feedId;
        this.recommendations = builder.recommendations;
        this.sources = builder.sources;
        this.tracks = builder.tracks;
        this.adSchedule = builder.adSchedule;
        this.externalMetadata = builder.externalMetadata;
        this.httpHeaders = builder.httpHeaders;
        this.adStreamConfig = builder.adStreamConfig;
        this.startTime = builder.startTime;
        this.duration = builder.duration;
    }

    public List getTracks() {
        return tracks;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so there are no content flags.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A null text is written as a null string and read back as null.
        for (String text : new String[]{file, description, title, image, mediaId, guid, feedId, recommendations}) {
            parcel.writeString(text);
        }
        parcel.writeDouble(startTime);
        parcel.writeInt(duration);
    }
}
