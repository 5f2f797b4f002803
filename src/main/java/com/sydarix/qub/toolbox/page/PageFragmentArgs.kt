/*
 * Reads the four optional page arguments from a Bundle into an immutable value. A present key is
 * read with getString, and an absent key becomes null.
 */
package com.sydarix.qub.toolbox.page

import android.os.Bundle
import androidx.navigation.NavArgs

data class PageFragmentArgs(
    val slug: String?,
    val title: String?,
    val linkType: String?,
    val imageUrl: String?
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PageFragmentArgs {
            // Sets the bundle's class loader to this class's loader before any value is read.
            bundle.classLoader = PageFragmentArgs::class.java.classLoader
            val __slug : String?
            if (bundle.containsKey("slug")) {
                __slug = bundle.getString("slug")
            } else {
                __slug = null
            }
            val __title : String?
            if (bundle.containsKey("title")) {
                __title = bundle.getString("title")
            } else {
                __title = null
            }
            val __linkType : String?
            if (bundle.containsKey("linkType")) {
                __linkType = bundle.getString("linkType")
            } else {
                __linkType = null
            }
            val __imageUrl : String?
            if (bundle.containsKey("imageUrl")) {
                __imageUrl = bundle.getString("imageUrl")
            } else {
                __imageUrl = null
            }
            // Example: a bundle holding only slug "news" yields PageFragmentArgs("news", null,
            // null, null).
            return PageFragmentArgs(__slug, __title, __linkType, __imageUrl)
        }
    }
}
