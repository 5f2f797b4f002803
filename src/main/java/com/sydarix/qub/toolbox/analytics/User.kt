package com.sydarix.qub.toolbox.analytics

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * Class that holds information about the user that is tracking the data to segment.
 *
 * @property segmentAnonymousId Anonymous ID that identifies a user before they have logged in.
 * @property qubConnectId The QubConnect ID of a user.
 */
@Keep
data class User(val segmentAnonymousId: String = "",
                val qubConnectId: String = ""
): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * SegmentTrackingObject embeds these two strings inline after brand, so their order must match
     * createFromParcel.
     */
    override fun writeToParcel(out: Parcel, p1: Int) {
        with(out) {
            writeString(segmentAnonymousId)
            writeString(qubConnectId)
        }
    }

    companion object CREATOR : Parcelable.Creator<User> {
        override fun createFromParcel(parcel: Parcel): User {
            // Both strings are non-null when written, so the non-null assertions hold.
            return User(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<User?> {
            return arrayOfNulls(size)
        }
    }
}
