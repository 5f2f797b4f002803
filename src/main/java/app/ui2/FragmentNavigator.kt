/*
 * Defines a one-method navigation contract whose destination id is annotated as a drawable
 * resource and whose title is annotated as a string resource.
 */
package app.ui2

import androidx.fragment.app.FragmentManager as x0_2
import androidx.annotation.StringRes as c1_2
import androidx.annotation.DrawableRes as v_2

interface FragmentNavigator {
    fun navigate(
        @v_2 destinationId: Int,
        @c1_2 titleStringId: Int,
        fragmentManager: x0_2,
    )
}
