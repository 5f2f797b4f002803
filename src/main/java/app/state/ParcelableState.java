/*
 * State that travels through a Parcel as one JSON string, with CREATOR an s_2 built with 14.
 */
package app.state;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.material.datepicker.s_2;

import app.util2.MiscUtils;
import app.statecore.StateBase;
import app.statecore.StateFactoryBase;
import app.statemodel.Stateful;

public final class ParcelableState extends StateBase implements Parcelable, Stateful {
    public static final Parcelable.Creator<ParcelableState> CREATOR = new s_2(14);

    public ParcelableState(StateFactoryBase stateFactoryBase, int i) {
        super(stateFactoryBase, i);
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        // The flags argument is ignored; the whole object goes through the JSON config from
        // MiscUtils.createMessagingConfig and is written as a single string.
        parcel.writeString(MiscUtils.createMessagingConfig().toJson(this).toString());
    }
}
