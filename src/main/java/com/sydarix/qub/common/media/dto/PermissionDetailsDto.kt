/*
 * Carries twelve optional strings, each defaulting to an empty string, and converts them to and
 * from two other forms. toMap and fromMap use a key-value map keyed by the property names.
 * writeToParcel and the CREATOR's createFromParcel carry the same strings through an Android
 * Parcel by position. A new field therefore has to be added to all four methods in the same order.
 */
package com.sydarix.qub.common.media.dto

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import app.content.model.MapSerializable

@Keep
data class PermissionDetailsDto constructor(
    val lockTitle:String? = "",
    val lockImage:String? = "",
    val lockMessage:String? = "",
    val unlockMessage:String? = "",
    val unlockLink:String? = "",
    val helpText:String? = "",
    val helpLink:String? = "",
    val helpMessage:String? = "",
    val userStatusText:String? = "",
    val userStatusMessageLink:String? = "",
    val userStatusMessage:String? = "",
    val multiDeviceWarningMessage:String? = ""
) : MapSerializable, Parcelable {
    /**
     * Every field is written, null ones included, so the map always holds all twelve keys that
     * fromMap reads back.
     */
    override fun toMap(map: MutableMap<Any, Any?>) {
        map["lockTitle"] = lockTitle
        map["lockImage"] = lockImage
        map["lockMessage"] = lockMessage
        map["unlockMessage"] = unlockMessage
        map["unlockLink"] = unlockLink
        map["helpText"] = helpText
        map["helpLink"] = helpLink
        map["helpMessage"] = helpMessage
        map["userStatusText"] = userStatusText
        map["userStatusMessageLink"] = userStatusMessageLink
        map["userStatusMessage"] = userStatusMessage
        map["multiDeviceWarningMessage"] = multiDeviceWarningMessage

    }

    /**
     * Builds a fresh instance from the map and ignores the receiver's own values. Each value is
     * turned into text with toString, and a missing key or null value becomes "", so a field that
     * was null before toMap comes back as "" rather than null.
     */
    override fun fromMap(map: Map<Any, Any?>): PermissionDetailsDto {

        val lockTitle = map["lockTitle"]?.toString() ?: ""
        val lockImage = map["lockImage"]?.toString() ?: ""
        val lockMessage = map["lockMessage"]?.toString() ?: ""
        val unlockMessage = map["unlockMessage"]?.toString() ?: ""
        val unlockLink = map["unlockLink"]?.toString() ?: ""
        val helpText = map["helpText"]?.toString() ?: ""
        val helpLink = map["helpLink"]?.toString() ?: ""
        val helpMessage = map["helpMessage"]?.toString() ?: ""
        val userStatusText = map["userStatusText"]?.toString() ?: ""
        val userStatusMessageLink = map["userStatusMessageLink"]?.toString() ?: ""
        val userStatusMessage = map["userStatusMessage"]?.toString() ?: ""
        val multiDeviceWarningMessage = map["multiDeviceWarningMessage"]?.toString() ?: ""

        return PermissionDetailsDto(
            lockTitle,
            lockImage,
            lockMessage,
            unlockMessage,
            unlockLink,
            helpText,
            helpLink,
            helpMessage,
            userStatusText,
            userStatusMessageLink,
            userStatusMessage,
            multiDeviceWarningMessage

        )

    }

    /**
     * No file descriptors are written, so no special content flags are reported.
     */
    override fun describeContents() = 0

    /**
     * Writes in constructor order; createFromParcel reads positionally, so both lists must keep
     * the same order or values land in the wrong fields.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(lockTitle)
        writeString(lockImage)
        writeString(lockMessage)
        writeString(unlockMessage)
        writeString(unlockLink)
        writeString(helpText)
        writeString(helpLink)
        writeString(helpMessage)
        writeString(userStatusText)
        writeString(userStatusMessageLink)
        writeString(userStatusMessage)
        writeString(multiDeviceWarningMessage)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where Android looks for a
         * Parcelable's creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<PermissionDetailsDto> = PermissionDetailsCreator()
    }

    class PermissionDetailsCreator: Parcelable.Creator<PermissionDetailsDto> {
        /**
         * Each readString takes the next string in write order, and a null that was written comes
         * back as null, unlike the map path.
         */
        override fun createFromParcel(source: Parcel): PermissionDetailsDto = PermissionDetailsDto(
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString()
        )
        override fun newArray(size: Int): Array<PermissionDetailsDto?> = arrayOfNulls<PermissionDetailsDto?>(size)
    }

}
