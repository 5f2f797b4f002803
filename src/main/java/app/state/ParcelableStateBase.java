/*
 * Abstract Parcelable state whose constructor passes null to StateBase, with CREATOR an s_2 built
 * with 15.
 */
package app.state;

import android.os.Parcelable;

import com.google.android.material.datepicker.s_2;

import app.statecore.StateBase;

public abstract class ParcelableStateBase extends StateBase implements Parcelable {
    public static final Parcelable.Creator<ParcelableStateBase> CREATOR = new s_2(15);

    protected ParcelableStateBase() {
        super(null);
    }
}
