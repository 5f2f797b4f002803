package app.ui2

import androidx.fragment.app.x0_2
import h1.c1_2
import h1.v_2

interface FragmentNavigator {
    /**
     * Both IDs are plain Ints, so passing them in swapped order still compiles.
     */
    fun navigate(
        @v_2 destinationId: Int,
        @c1_2 titleStringId: Int,
        fragmentManager: x0_2,
    )
}
