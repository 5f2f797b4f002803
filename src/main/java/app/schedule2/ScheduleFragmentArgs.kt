/*
 * Rebuilds the schedule screen's navigation argument from a Bundle. It requires a non-null
 * familyType entry and throws IllegalArgumentException when the entry is missing or holds null.
 */
package app.schedule2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.sydarix.qub.common.media.dto.library.FamilyTypeEnum
import java.io.Serializable

data class ScheduleFragmentArgs(
    val familyType: FamilyTypeEnum,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ScheduleFragmentArgs {
            // Setting the class loader first lets the Bundle resolve FamilyTypeEnum when it
            // unpacks a parcelled or serialized value.
            bundle.classLoader = ScheduleFragmentArgs::class.java.classLoader

            @Suppress("KotlinConstantConditions", "UNCHECKED_CAST", "DEPRECATION")
            return ScheduleFragmentArgs(
                if (bundle.containsKey("familyType")) {
                    bundle.run {
                        when {
                            // This test depends only on the class and not on the bundle, so every
                            // call takes the same branch. A stored value of another type fails the
                            // cast.
                            Parcelable::class.java.isAssignableFrom(FamilyTypeEnum::class.java) || Serializable::class.java.isAssignableFrom(
                                FamilyTypeEnum::class.java
                            ) -> get(
                                "familyType"
                            ) as FamilyTypeEnum?
                            else -> throw UnsupportedOperationException(
                                "${FamilyTypeEnum::class.java.name} must implement Parcelable or Serializable or must be an Enum."
                            )
                        }
                    } ?: throw IllegalArgumentException("Argument \"familyType\" is marked as non-null but was passed a null value.")

                } else throw IllegalArgumentException("Required argument \"familyType\" is missing and does not have an android:defaultValue")
            )
        }
    }
}
