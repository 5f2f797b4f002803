/*
 * Maps parental rating codes to outline or filled box drawable resources; both tables use the same
 * twelve rating strings as keys. The JvmName makes Java callers reach the lookup as
 * ParentalRatingIcons.getParentalRatingIcon.
 */
@file:JvmName("ParentalRatingIcons")

package rating

import com.sydarix.tvaplus.R
import androidx.annotation.DrawableRes

private val outlineIcons = hashMapOf(
    "C" to R.drawable.ic_c_box_outline,
    "C8+" to R.drawable.ic_c8_box_outline,
    "G" to R.drawable.ic_g_box_outline,
    "E" to R.drawable.ic_e_box_outline,
    "PG" to R.drawable.ic_pg_box_outline,
    "8+" to R.drawable.ic_8_box_outline,
    "13+" to R.drawable.ic_13_box_outline,
    "13+V" to R.drawable.ic_13_v_box_outline,
    "16+" to R.drawable.ic_16_box_outline,
    "16+V" to R.drawable.ic_16_v_box_outline,
    "18+" to R.drawable.ic_18_box_outline,
    "18+V" to R.drawable.ic_18_v_box_outline
)

private val filledIcons = hashMapOf(
    "C" to R.drawable.ic_c_box_fill,
    "C8+" to R.drawable.ic_c8_box_fill,
    "G" to R.drawable.ic_g_box_fill,
    "E" to R.drawable.ic_e_box_fill,
    "PG" to R.drawable.ic_pg_box_fill,
    "8+" to R.drawable.ic_8_box_fill,
    "13+" to R.drawable.ic_13_box_fill,
    "13+V" to R.drawable.ic_13_v_box_fill,
    "16+" to R.drawable.ic_16_box_fill,
    "16+V" to R.drawable.ic_16_v_box_fill,
    "18+" to R.drawable.ic_18_box_fill,
    "18+V" to R.drawable.ic_18_v_box_fill
)

/**
 * Uses the outline table by default. Lookup is an exact, case-sensitive key match, so "PG" finds
 * an icon while "pg" or an unknown code returns null.
 */
@DrawableRes
fun getParentalRatingIcon(parentalRating: String, isOutline: Boolean = true): Int? {
    if (isOutline) {
        return outlineIcons[parentalRating]
    }
    return filledIcons[parentalRating]
}
