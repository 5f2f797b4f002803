/*
 * Parcelable input for one video ad request: slug, content typology and ad unit.
 */
package app.videoads

import android.os.Parcelable
import com.sydarix.qub.common.media.dto.TypologyEnum
import kotlinx.parcelize.Parcelize

@Parcelize
data class VideoAdParameters(
    val slug: String,
    val typology: TypologyEnum,
    val adUnit: String
) : Parcelable
