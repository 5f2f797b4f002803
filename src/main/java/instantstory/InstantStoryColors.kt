package instantstory

import android.content.Context
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.sydarix.tvaplus.R

// The color resource is looked up by name from the source code, with black for codes that have none
// (their header, spinner and button are tinted white by getDarkTextColor)
fun getSourceColor(context: Context, code: String): Int = ContextCompat.getColor(context,
    context.resources.getIdentifier("instant_stories_source_$code", "color", context.packageName)
        .takeIf { it != 0 } ?: R.color.black)

/**
 * The six listed codes get white, and every other code, unknown ones included, gets black. This
 * list must match the one in getDarkTextColor.
 */
@ColorRes
fun getLightTextColor(code: String) = when (code) {
    "silo57", "sb", "pss", "sdc", "tvan", "7jours" -> R.color.white
    else -> R.color.black
}

/**
 * This is the inverse of getLightTextColor for the same codes. usesLightText relies only on the
 * light variant.
 */
@ColorRes
fun getDarkTextColor(code: String) = when (code) {
    "silo57", "sb", "pss", "sdc", "tvan", "7jours" -> R.color.black
    else -> R.color.white
}

/**
 * @param code the source code of the instant story
 * @return whether the source uses a light text color
 */
fun usesLightText(code: String): Boolean = getLightTextColor(code) == R.color.white
