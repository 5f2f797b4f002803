/*
 * Immutable caption-track value that Android can pass between components in a Parcel. A y_2
 * builder supplies the fields: its a, d, e and c fields become name, type, label and selected. The
 * parcel creator refills a fresh y_2 in the same order that writeToParcel writes, so those two
 * methods must always change together.
 */
package captions;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.firebase.messaging.y_2;
import com.jwplayer.pub.api.media.captions.CaptionType;

import java.util.Objects;

/**
 * Caption descriptor of a playlist item's text track.
 */
public final class CaptionTrack implements Parcelable {

    public static final CaptionType DEFAULT_CAPTION_TYPE = CaptionType.CAPTIONS;
    public final String name;
    public final CaptionType captionType;
    public final String label;
    public final Boolean selected;

    public CaptionTrack(y_2 mediaItemBuilder) {
        name = (String) mediaItemBuilder.a;
        captionType = (CaptionType) mediaItemBuilder.d;
        label = (String) mediaItemBuilder.e;
        selected = (Boolean) mediaItemBuilder.c;
    }

    /**
     * A null captionType, which happens when the builder's d field was unset, reads as CAPTIONS
     * here. equals and hashCode still compare the raw field, so a track with a null type is not
     * equal to one with an explicit CAPTIONS type.
     */
    public final CaptionType getCaptionType() {
        CaptionType captionType = this.captionType;
        return captionType != null ? captionType : DEFAULT_CAPTION_TYPE;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof CaptionTrack) {
            CaptionTrack captionTrack = (CaptionTrack) obj;
            return Objects.equals(this.selected, captionTrack.selected) && Objects.equals(this.label, captionTrack.label) && Objects.equals(this.name, captionTrack.name) && Objects.equals(this.captionType, captionTrack.captionType);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Null fields hash as 0, so a track with every field null hashes to 77 * 11 * 11 * 11 =
        // 102487.
        return (((((Objects.hashCode(this.name) + 77) * 11) + Objects.hashCode(this.label)) * 11) + Objects.hashCode(this.selected)) * 11 + Objects.hashCode(this.captionType);
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        // writeValue tags the value's type, so a null captionType or selected comes back as null
        // after the round trip.
        dest.writeValue(captionType);
        dest.writeString(label);
        dest.writeValue(selected);
    }

    public static final Parcelable.Creator<CaptionTrack> CREATOR = new Parcelable.Creator<CaptionTrack>() {
        @Override
        public CaptionTrack createFromParcel(Parcel parcel) {
            y_2 builder = new y_2();
            builder.a = parcel.readString();
            // Reads must follow writeToParcel's order exactly: name, type, label, selected.
            builder.d = parcel.readValue(CaptionType.class.getClassLoader());
            builder.e = parcel.readString();
            builder.c = parcel.readValue(Boolean.class.getClassLoader());
            return new CaptionTrack(builder);
        }

        @Override
        public CaptionTrack[] newArray(int size) {
            return new CaptionTrack[size];
        }
    };
}
