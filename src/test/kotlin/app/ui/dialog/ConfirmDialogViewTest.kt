/*
 * Builds ConfirmDialogView from the application context with two lambdas that record their
 * answers, then clicks the positive button and the negative button in turn.
 */
package app.ui.dialog

import android.app.Application
import android.widget.Button
import com.sydarix.tvaplus.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ConfirmDialogViewTest {

    /** The continue-watching prompt: its yes button continues, its no button exits. */
    @Test
    fun yesContinuesAndNoExits() {
        val answers = mutableListOf<String>()
        val view = ConfirmDialogView(RuntimeEnvironment.getApplication(), null, { answers += "continue" }, { answers += "exit" })
        val yes = view.requireViewById<Button>(R.id.positiveButton)
        val no = view.requireViewById<Button>(R.id.negativeButton)
        // The label comes from the view's resources, so this also checks the French text it sets.
        assertEquals("Oui", yes.text)
        yes.performClick()
        no.performClick()
        // The order of answers shows that each button calls only its own lambda, and only once.
        assertEquals(listOf("continue", "exit"), answers)
    }
}
