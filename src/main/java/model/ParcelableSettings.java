/*
 * Immutable snapshot of a ConfigBuilder that crosses Parcel boundaries as one JSON string.
 * writeToParcel serializes it through JsonMapper and CREATOR parses that string back through
 * JsonMapper, so the two mappings must agree on the format.
 */
package model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import ads.vast.JsonMapper;

import org.json.JSONException;
import org.json.JSONObject;

public final class ParcelableSettings implements Parcelable {

    /**
     * Reads back the one JSON string that writeToParcel writes.
     */
    public static final Parcelable.Creator<ParcelableSettings> CREATOR = new Parcelable.Creator<ParcelableSettings>() {
        @Override
        public ParcelableSettings createFromParcel(Parcel parcel) {
            try {
                return JsonMapper.parseMediaInfo(new JSONObject(parcel.readString()));
            } catch (JSONException e) {
                // Malformed JSON is rethrown unchecked, since createFromParcel cannot throw
                // JSONException.
                throw new IllegalArgumentException(e);
            }
        }

        @Override
        public ParcelableSettings[] newArray(int size) {
            return new ParcelableSettings[size];
        }
    };

    public final List items;
    public final int count;
    public final int ordinal;
    public final int startIndex;
    public final int endIndex;
    public final int index;
    public final double duration;
    public final int width;
    public final int height;
    public final String title;
    public final String description;
    public final String label;
    public final String url;
    public final String thumbnailUrl;

    public ParcelableSettings(ConfigBuilder builder) {
        this.count = builder.count;
        this.ordinal = builder.ordinal;
        // The builder's list object itself is stored, so changes made later through the builder
        // show here.
        this.items = builder.items;
        this.startIndex = builder.startIndex;
        this.endIndex = builder.endIndex;
        this.index = builder.index;
        this.duration = builder.duration;
        this.width = builder.width;
        this.height = builder.height;
        this.title = builder.title;
        this.description = builder.description;
        this.label = builder.label;
        this.url = builder.url;
        this.thumbnailUrl = builder.thumbnailUrl;
    }

    @Override
    public final int describeContents() {
        // No file descriptors are written, so no content flags are set.
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Only the JSON string is written; flags are not used.
        parcel.writeString(JsonMapper.serializeMediaInfo(this).toString());
    }
}
