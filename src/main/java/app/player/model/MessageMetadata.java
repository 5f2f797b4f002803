package app.player.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.material.datepicker.s_2;
import com.google.firebase.messaging.y_2;

import ads.vast.JsonMapper;

import java.util.List;

public final class MessageMetadata implements Parcelable {
    public static final Parcelable.Creator<MessageMetadata> CREATOR;
    public final String collapseKey;
    public final List items;
    public final String messageId;
    public final String sender;

    /**
     * Each field is cast from the builder, so a value of another type throws ClassCastException at
     * construction.
     */
    public MessageMetadata(final y_2 metadataBuilder) {
        this.sender = (String) metadataBuilder.a;
        this.messageId = (String) metadataBuilder.c;
        this.collapseKey = (String) metadataBuilder.d;
        this.items = (List) metadataBuilder.e;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(final Parcel parcel, final int flags) {
        // The whole object is written as one JSON string, so reading it back means parsing that
        // string.
        parcel.writeString(JsonMapper.serializeLink(this).toString());
    }

    static {
        new ShareTargets(0);
        CREATOR = new s_2(9);
    }
}
