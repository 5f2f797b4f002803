/*
 * Builds a navigation action that carries a radio block's id, slug, title and picture to the
 * radio-block destination. The companion factory passes all four values into
 * ActionNavigationToRadioBlock. That class exposes them as Bundle arguments and bases both
 * equality and hashing on all four, so two actions with the same values are interchangeable as map
 * keys or in comparisons.
 */
package com.sydarix.qub.toolbox

import android.os.Bundle
import annotations.Keep2
import androidx.navigation.NavDirections as Link
import com.sydarix.tvaplus.R

@Keep2
abstract class RadioBlockDirections private constructor() {
    companion object {

        /**
         * The id and slug are required, while the title and picture may be null.
         */
        fun radioBlockAction(
            radioBlockId: String,
            radioBlockSlug: String,
            radioBlockTitle: String?,
            radioBlockPicture: String?
        ): Link = ActionNavigationToRadioBlock(radioBlockId, radioBlockSlug, radioBlockTitle, radioBlockPicture)
    }

    class ActionNavigationToRadioBlock(
        private val radioBlockId: String,
        private val radioBlockSlug: String,
        private val radioBlockTitle: String?,
        private val radioBlockPicture: String?
    ) : Link {
        override val actionId: Int = R.id.actionNavigationToRadioBlock

        /**
         * A new Bundle is created on each read. A null title or picture is still written under its
         * key, as a null value.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("radioBlockId", this.radioBlockId)
                result.putString("radioBlockSlug", this.radioBlockSlug)
                result.putString("radioBlockTitle", this.radioBlockTitle)
                result.putString("radioBlockPicture", this.radioBlockPicture)
                return result
            }

        /**
         * Combines the four fields in declaration order with the multiplier 31 and counts a null
         * title or picture as 0. This keeps the hash consistent with equals, which compares the
         * same four fields.
         */
        override fun hashCode(): Int {
            var result = radioBlockId.hashCode()
            result = 31 * result + radioBlockSlug.hashCode()
            result = 31 * result + (radioBlockTitle?.hashCode() ?: 0)
            result = 31 * result + (radioBlockPicture?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String = "ActionNavigationToRadioBlock(radioBlockId=$radioBlockId, " +
            "radioBlockSlug=$radioBlockSlug, radioBlockTitle=$radioBlockTitle, radioBlockPicture=$radioBlockPicture)"

        /**
         * Compares the fields in the same order as hashCode, using null-aware inequality. Two
         * actions whose titles are both null therefore match on that field.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is ActionNavigationToRadioBlock) {
                return false
            }
            if (radioBlockId != other.radioBlockId) {
                return false
            }
            if (radioBlockSlug != other.radioBlockSlug) {
                return false
            }
            if (radioBlockTitle != other.radioBlockTitle) {
                return false
            }
            if (radioBlockPicture != other.radioBlockPicture) {
                return false
            }
            return true
        }
    }
}
