/*
 * Builds fragment_main on a set-up Robolectric activity and records every item id and animation
 * state the real MainMenuView reports, in arrival order. The single test is a sequence in which
 * each step starts from the state the one before left. Activation, clicks, a silent selection from
 * code and a focus request must therefore keep this order.
 */
package mainmenu

import android.app.Application
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.sydarix.pfu.tvessentials.widget.menu.MainMenuView
import com.sydarix.pfu.tvessentials.widget.menu.MainMenuView.AnimationState
import com.sydarix.tvaplus.R
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The main menu of fragment_main, as MainMenuFragment drives it: a click selects one item, tells
 * the listener and folds the menu; focus coming back lands on the selected item and unfolds it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MainMenuViewTest {
    @Test
    fun clickSelectsOneItemAndFoldsTheMenuFocusUnfoldsItOnTheSelectedItem() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Inflated without a parent, then set as the content view, so the menu sits in the
        // activity's window; the later focus request relies on that.
        val root = LayoutInflater.from(activity).inflate(R.layout.fragment_main, null)
        activity.setContentView(root)
        val menu = root.requireViewById<MainMenuView>(R.id.menu)
        val selected = mutableListOf<Int>()
        val states = mutableListOf<AnimationState>()
        menu.setEventListener(object : MainMenuView.EventListener2 {
            override fun onItemSelected(itemId: Int) { selected += itemId }
            override fun onAnimationStateChanged(state: AnimationState) { states += state }
        })
        val home = menu.requireViewById<View>(R.id.menuItemHome)
        val search = menu.requireViewById<View>(R.id.menuItemSearch)
        val homeLabel = home.requireViewById<TextView>(R.id.text)

        // Activation alone unfolds the menu, so the fold caused by the clicks below can be seen.
        menu.isActivated = true
        assertEquals(AnimationState.EXPAND, states.last())
        assertEquals(View.VISIBLE, homeLabel.visibility)

        home.performClick()
        search.performClick()
        // Both clicks are reported, in click order, though the second moves the selection away
        // from the first.
        assertEquals(listOf(R.id.menuItemHome, R.id.menuItemSearch), selected)
        assertTrue(search.isSelected)
        assertFalse(home.isSelected)
        assertEquals(AnimationState.COLLAPSE, states.last())
        // Once folded, the item labels are GONE, not just hidden.
        assertEquals(View.GONE, homeLabel.visibility)

        // Selecting from the code (a deep link to search, for example) tells no one.
        menu.setSelectedItem(R.id.menuItemHome)
        assertTrue(home.isSelected)
        assertFalse(search.isSelected)
        // Still two reports: setSelectedItem moved the selection without calling onItemSelected.
        assertEquals(2, selected.size)

        menu.requestFocus()
        // The focus goes to home, the item setSelectedItem just chose, not to search, the last one
        // clicked.
        assertTrue(home.hasFocus())
        // The unfold after focus is checked only after 50 ms of the main looper have run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        assertEquals(AnimationState.EXPAND, states.last())
        assertTrue(menu.isActivated)
    }
}
