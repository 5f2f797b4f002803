/*
 * Parcelable tracking payload with a platform label and an optional anonymous id.
 */
package com.sydarix.googlecast

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class CastTrackingObject(
        val platform: String = "Android",
        val anonymousId: String? = "") : Parcelable
