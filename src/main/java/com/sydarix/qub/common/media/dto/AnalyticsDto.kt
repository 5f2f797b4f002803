/*
 * Carries an analytics source type and an optional content id between Android components as a
 * Parcelable whose parcel code is written by hand. writeToParcel and Creator.createFromParcel must
 * keep the same field order, because a Parcel holds values by position and not by name.
 */
package com.sydarix.qub.common.media.dto

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.annotations.ClassMarker

@Keep
@ClassMarker
data class AnalyticsDto(
    val sourceType: String,
    val sourceContentId: String? = null,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(sourceType)
        out.writeString(sourceContentId)
    }

    class Creator : Parcelable.Creator<AnalyticsDto> {
        /**
         * Reads the fields in the order writeToParcel wrote them; the non-null assertion throws if
         * the first string is null.
         */
        override fun createFromParcel(parcel: Parcel): AnalyticsDto {
            return AnalyticsDto(
                parcel.readString()!!, parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<AnalyticsDto?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AnalyticsDto> = Creator()
    }

}
