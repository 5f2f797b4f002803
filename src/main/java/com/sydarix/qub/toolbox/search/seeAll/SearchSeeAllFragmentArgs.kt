/*
 * Rebuilds the fragment's three navigation arguments from a Bundle, requiring each to be present
 * and non-null. fromBundle checks query, category and title in that order and throws
 * IllegalArgumentException at the first one that is absent or holds null. A returned instance
 * therefore always has all three strings, although empty strings still pass.
 */
package com.sydarix.qub.toolbox.search.seeAll

import android.os.Bundle
import androidx.annotation.Keep
import androidx.navigation.NavArgs

@Keep
data class SearchSeeAllFragmentArgs(
    val query: String,
    val category: String,
    val title: String
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SearchSeeAllFragmentArgs {
            // Sets the class loader before any read so the bundle's values are unparcelled with
            // this class's loader.
            bundle.classLoader = SearchSeeAllFragmentArgs::class.java.classLoader
            val __query : String?
            if (bundle.containsKey("query")) {
                __query = bundle.getString("query")
                if (__query == null) {
                    throw IllegalArgumentException("Argument \"query\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"query\" is missing and does not have an android:defaultValue")
            }

            val __category : String?
            if (bundle.containsKey("category")) {
                __category = bundle.getString("category")
                if (__category == null) {
                    throw IllegalArgumentException("Argument \"category\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"category\" is missing and does not have an android:defaultValue")
            }

            val __title : String?
            if (bundle.containsKey("title")) {
                __title = bundle.getString("title")
                if (__title == null) {
                    throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }

            // Reached only when all three checks passed, so the nullable locals are smart-cast to
            // String here.
            return SearchSeeAllFragmentArgs(__query, __category, __title)
        }
    }
}
