package captions;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.material.datepicker.s_2;
import com.google.firebase.messaging.y_2;
import com.jwplayer.pub.api.media.captions.CaptionType;

import java.util.Objects;

import ads.vast.JsonMapper;

/**
 * Caption descriptor that goes into a parcel as one JSON string, not field by field.
 */
public final class CaptionTrack implements Parcelable {

    public static final CaptionType DEFAULT_CAPTION_TYPE = CaptionType.CAPTIONS;
    public final String name;
    public final CaptionType captionType;
    public final String label;
    public final Boolean selected;

    /**
     * The builder's fields are cast when read, so a value of the wrong type throws
     * ClassCastException here.
     */
    public CaptionTrack(y_2 mediaItemBuilder) {
        name = (String) mediaItemBuilder.a;
        captionType = (CaptionType) mediaItemBuilder.d;
        label = (String) mediaItemBuilder.e;
        selected = (Boolean) mediaItemBuilder.c;
    }

    /**
     * A null type reads as CAPTIONS.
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
            // Compares the stored type, not getCaptionType(), so a null type and CAPTIONS are
            // unequal. hashCode uses the same four fields.
            return Objects.equals(this.selected, captionTrack.selected) && Objects.equals(this.label, captionTrack.label) && Objects.equals(this.name, captionTrack.name) && Objects.equals(this.captionType, captionTrack.captionType);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return (((((Objects.hashCode(this.name) + 77) * 11) + Objects.hashCode(this.label)) * 11) + Objects.hashCode(this.selected)) * 11 + Objects.hashCode(this.captionType);
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Flags are ignored; the whole track goes into a single string.
        dest.writeString(JsonMapper.serializeCaption(this).toString());
    }

    public static final Parcelable.Creator<CaptionTrack> CREATOR = new s_2(20);
}
