/*
 * Reads the see-all screen's three navigation arguments from a Bundle. For each key, a missing key
 * and a null value both throw IllegalArgumentException naming that argument.
 */
package com.sydarix.qub.toolbox.library.seeAll

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.sydarix.qub.common.media.dto.ContentOwnerEnum
import java.io.Serializable

data class LibrarySeeAllFragmentArgs(
    val owner : ContentOwnerEnum,
    val mediaTypes: Array<String>,
    val title: String) : NavArgs {

companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): LibrarySeeAllFragmentArgs {
        // Set before any read, so the owner value is deserialized with this app's class loader.
        bundle.setClassLoader(LibrarySeeAllFragmentArgs::class.java.classLoader)
        if (!bundle.containsKey("owner")) {
            throw IllegalArgumentException("Required argument \"owner\" is missing and does not have an android:defaultValue")
        }
        // Runtime guard: bundle.get can only return the owner if its type is Parcelable or
        // Serializable; otherwise UnsupportedOperationException is thrown.
        if (!Parcelable::class.java.isAssignableFrom(ContentOwnerEnum::class.java)
            && !Serializable::class.java.isAssignableFrom(ContentOwnerEnum::class.java)) {
            throw UnsupportedOperationException(ContentOwnerEnum::class.java.name +
                " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The cast is to a nullable type so that a stored null reaches the elvis throw. A value of
        // another type fails the cast with ClassCastException.
        val owner = bundle.get("owner") as ContentOwnerEnum?
            ?: throw IllegalArgumentException("Argument \"owner\" is marked as non-null but was passed a null value.")
        if (!bundle.containsKey("mediaTypes")) {
            throw IllegalArgumentException("Required argument \"mediaTypes\" is missing and does not have an android:defaultValue")
        }
        // Bundle's typed getters return null for a value of the wrong type, so a non-array value
        // here is reported as a null value.
        val mediaTypes = bundle.getStringArray("mediaTypes")
            ?: throw IllegalArgumentException("Argument \"mediaTypes\" is marked as non-null but was passed a null value.")
        if (!bundle.containsKey("title")) {
            throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
        }
        val title = bundle.getString("title")
            ?: throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
        return LibrarySeeAllFragmentArgs(owner, mediaTypes, title)
    }
}
}
