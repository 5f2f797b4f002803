/*
 * Opens DescriptionDialogFragment in a FragmentActivity with a title, a director, two cast names
 * and nulls in the second and last places, then checks which sections show. The sections fed null
 * are expected GONE, and the cast names are expected joined with a comma and a space. Clicking the
 * close button, then idling the looper again, must remove the fragment.
 */
package app.ui.description

import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.sydarix.tvaplus.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DescriptionDialogFragmentTest {

    @Test
    fun theDetailsPopupShowsOnlyTheSectionsGivenAndItsCloseButtonDismissesIt() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        DescriptionDialogFragment.newInstance("Le film", null, "A. Réalisateur", listOf("Une", "Deux"), null)
            .show(activity.supportFragmentManager, "description")
        // show() commits its transaction asynchronously, so the looper must run before
        // findFragmentByTag can see the dialog.
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = activity.supportFragmentManager.findFragmentByTag("description") as DescriptionDialogFragment
        val view = dialog.requireView()

        assertEquals("Le film", view.findViewById<TextView>(R.id.titleTextView)!!.text.toString())
        assertEquals(View.GONE, view.findViewById<View>(R.id.descriptionTextView)!!.visibility)
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.directorTitleTextView)!!.visibility)
        assertEquals("Une, Deux", view.findViewById<TextView>(R.id.castNameTextView)!!.text.toString())
        assertEquals(View.GONE, view.findViewById<View>(R.id.imageView)!!.visibility)

        view.findViewById<View>(R.id.closeButton)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(activity.supportFragmentManager.findFragmentByTag("description"))
    }
}
