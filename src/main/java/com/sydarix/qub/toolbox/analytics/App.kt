package com.sydarix.qub.toolbox.analytics

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * Class that holds information about the app that is tracking the data to segment.
 *
 * @property name Name of the app
 * @property version App version
 * @property platform Platform of the device that's being tracked
 *
 */
@Keep
data class App(val name: String = "",
               val version: String = "",
               val platform: String = ""): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Fields are written in constructor order, and createFromParcel reads them back in that same
     * order, so both sides must change together.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        with (out) {
            writeString(name)
            writeString(version)
            writeString(platform)
        }
    }

    companion object CREATOR : Parcelable.Creator<App> {
        override fun createFromParcel(parcel: Parcel): App {
            // Every field is non-null when written, so each readString() here yields a non-null
            // value.
            return App(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<App?> {
            return arrayOfNulls(size)
        }
    }
}
