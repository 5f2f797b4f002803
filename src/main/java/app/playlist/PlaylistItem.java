package app.playlist;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One item of the player's playlist, built from a PlaylistItemBuilder; PlayerConfig parcels its
 * playlist as a typed list of these.
 */
public final class PlaylistItem implements Parcelable {
    public static final Parcelable.Creator<PlaylistItem> CREATOR = new Parcelable.Creator<PlaylistItem>() {
        @Override
        public PlaylistItem createFromParcel(Parcel parcel) {
            PlaylistItemBuilder builder = new PlaylistItemBuilder();
            builder.sourceUrl = parcel.readString();
            builder.description = parcel.readString();
            return new PlaylistItem(builder);
        }

        @Override
        public PlaylistItem[] newArray(int size) {
            return new PlaylistItem[size];
        }
    };
    public final String sourceUrl;
    public final String description;

    public PlaylistItem(PlaylistItemBuilder builder) {
        this.sourceUrl = builder.sourceUrl;
        this.description = builder.description;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(sourceUrl);
        parcel.writeString(description);
    }
}
