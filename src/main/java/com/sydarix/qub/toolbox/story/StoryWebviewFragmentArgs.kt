/*
 * Rebuilds the story screen's navigation arguments from a Bundle, where storySlug is required and
 * non-null and bypassEmbargo is optional.
 */
package com.sydarix.qub.toolbox.story

import android.os.Bundle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class StoryWebviewFragmentArgs(
    val storySlug: String,
    val bypassEmbargo: String?,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): StoryWebviewFragmentArgs {
            bundle.setClassLoader(StoryWebviewFragmentArgs::class.java.classLoader)
            // A missing key and a key holding null both throw IllegalArgumentException, each with
            // its own message.
            if (!bundle.containsKey("storySlug")) {
                throw IllegalArgumentException("Required argument \"storySlug\" is missing and does not have an android:defaultValue")
            }
            val storySlug = bundle.getString("storySlug") ?: throw IllegalArgumentException(
                "Argument \"storySlug\" is marked as non-null but was passed a null value."
            )
            // A missing key gives null, the same as a stored null.
            val bypassEmbargo = if (bundle.containsKey("bypassEmbargo")) {
                bundle.getString("bypassEmbargo")
            } else null
            return StoryWebviewFragmentArgs(storySlug, bypassEmbargo)
        }
    }
}
