/*
 * Builds a navigation action that carries a FamilyTypeEnum value to the schedule destination. The
 * arguments getter stores the value as a Parcelable or a Serializable under "familyType",
 * depending on which interface the FamilyTypeEnum class implements, and throws if it implements
 * neither. Equality and hashing rest on familyType alone.
 */
package com.sydarix.qub.toolbox

import android.os.Bundle
import android.os.Parcelable
import annotations.Keep2
import androidx.navigation.NavDirections as Link
import com.sydarix.qub.common.media.dto.library.FamilyTypeEnum
import com.sydarix.tvaplus.R
import java.io.Serializable

@Keep2
abstract class ScheduleDirections private constructor() {
    companion object {
        fun scheduleAction(familyType: FamilyTypeEnum): Link = ActionNavigationToSchedule(familyType)
    }

    class ActionNavigationToSchedule(
        private val familyType: FamilyTypeEnum
    ) : Link {
        override val actionId: Int = R.id.actionNavigationToSchedule

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The branch is chosen from the declared class, not from the runtime value, so
                // every read takes the same branch. Parcelable is tried before Serializable.
                if (Parcelable::class.java.isAssignableFrom(FamilyTypeEnum::class.java)) {
                    result.putParcelable("familyType", this.familyType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(FamilyTypeEnum::class.java)) {
                    result.putSerializable("familyType", this.familyType as Serializable)
                } else {
                    // The exception is thrown from the getter each time arguments is read, not
                    // when the action is built.
                    throw UnsupportedOperationException(
                        "${FamilyTypeEnum::class.java.name} must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                return result
            }

        /**
         * Matches equals, which also compares only familyType.
         */
        override fun hashCode(): Int {
            return familyType.hashCode()
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionNavigationToSchedule) return false
            if (familyType != other.familyType) return false
            return true
        }

        override fun toString(): String {
            return "ActionNavigationToSchedule(familyType=$familyType)"
        }
    }
}
