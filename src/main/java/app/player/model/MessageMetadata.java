/*
 * Immutable Parcelable holding a sender, a message id, a collapse key and a list of items. The
 * constructor reads these from fields a, c, d and e of a y_2 builder. CREATOR rebuilds that
 * builder from the parcel and calls the same constructor, so a parcelled copy and a directly built
 * one take the same path.
 */
package app.player.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.firebase.messaging.y_2;

import java.util.List;

public final class MessageMetadata implements Parcelable {
    public static final Parcelable.Creator<MessageMetadata> CREATOR;
    public final String collapseKey;
    public final List items;
    public final String messageId;
    public final String sender;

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
        parcel.writeString(sender);
        parcel.writeString(messageId);
        parcel.writeString(collapseKey);
        // CREATOR reads these back in this exact order: three strings, then the list. Changing one
        // side means changing the other.
        parcel.writeList(items);
    }

    static {
        new ShareTargets(0);
        CREATOR = new Parcelable.Creator<MessageMetadata>() {
            @Override
            public MessageMetadata createFromParcel(Parcel parcel) {
                y_2 builder = new y_2();
                builder.a = parcel.readString();
                builder.c = parcel.readString();
                builder.d = parcel.readString();
                // The list is read with this class's loader so that the element classes written by
                // writeList can be resolved again.
                builder.e = parcel.readArrayList(MessageMetadata.class.getClassLoader());
                return new MessageMetadata(builder);
            }

            @Override
            public MessageMetadata[] newArray(int size) {
                return new MessageMetadata[size];
            }
        };
    }
}
