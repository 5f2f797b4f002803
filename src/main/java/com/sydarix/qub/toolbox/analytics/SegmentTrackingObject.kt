package com.sydarix.qub.toolbox.analytics

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * Class that holds the required properties for sending data to segment.
 *
 * @property app Class that holds information about the app that is tracking data to segment.
 * @property user Class that holds information about the user that is tracking the data to segment.
 * @property brand Website brand or language
 */
@Keep
data class SegmentTrackingObject(val app: App = App(),
                                 val brand: String = "",
                                 val user: User = User()
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The nested objects are written inline rather than as Parcelables, so the stream holds App's
     * three strings, then brand, then User's two strings.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        with (out) {
            app.writeToParcel(out, flags)
            writeString(brand)
            user.writeToParcel(out, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<SegmentTrackingObject> {
        override fun createFromParcel(parcel: Parcel): SegmentTrackingObject {
            // App's creator consumes its three strings before brand is read, so any change to the
            // write order shifts every later field.
            return SegmentTrackingObject(App.CREATOR.createFromParcel(parcel), parcel.readString()!!,
                User.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<SegmentTrackingObject?> {
            return arrayOfNulls(size)
        }
    }

}
