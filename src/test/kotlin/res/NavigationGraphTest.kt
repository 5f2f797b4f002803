/*
 * Inflates the main navigation graph and checks its wiring: the start destination, and that each
 * generated MainNavDirections action is found from the main fragment and leads to a node of the
 * graph. It also checks that two side dialogs of the video parent screen stay inside its nested
 * graph, and that the live player has its two dialog actions.
 */
package res

import android.app.Application
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavGraph
import androidx.navigation.NavGraphNavigator
import androidx.navigation.NavInflater
import androidx.navigation.NavigatorProvider
import androidx.navigation.fragment.DialogFragmentNavigator
import androidx.navigation.fragment.FragmentNavigator
import app.core.MainNavDirections
import com.sydarix.qub.common.media.dto.AnalyticsDto
import com.sydarix.tvaplus.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NavigationGraphTest {
    /**
     * NavInflater needs a navigator for each kind of destination the graph declares, here nested
     * graphs, fragments and dialogs; inflation fails on a kind with no navigator.
     */
    private fun inflate(): NavGraph {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val provider = NavigatorProvider().apply {
            addNavigator(NavGraphNavigator(this))
            addNavigator(FragmentNavigator(activity, activity.supportFragmentManager, android.R.id.content))
            addNavigator(DialogFragmentNavigator(activity, activity.supportFragmentManager))
        }
        return NavInflater(activity, provider).inflate(R.navigation.main)
    }

    @Test
    fun splashStartsAndEveryNamedActionLeadsToADestination() {
        val graph = inflate()
        assertEquals(R.id.splashFragment, graph.startDestinationId)

        // The arguments only fill the directions' parameters; only actionId is read below.
        val analytics = AnalyticsDto("test")
        val main = graph.findNode(R.id.mainFragment)!!
        listOf(
            MainNavDirections.authWelcomeBack(true), MainNavDirections.channelDetails("s", "t"),
            MainNavDirections.mainFragment(), MainNavDirections.ottPage("s"),
            MainNavDirections.playerLive("s", null, analytics), MainNavDirections.playerVod("s", "t", analytics, "c"),
            MainNavDirections.seeAll("s"), MainNavDirections.shows(), MainNavDirections.signIn(false),
            MainNavDirections.videoParent("s"),
        ).forEach { directions ->
            val action = main.getAction(directions.actionId)
            // getAction also looks in the parent graph, so an action declared globally passes as
            // well as one on the main fragment.
            assertNotNull("action ${directions.actionId}", action)
            // findNode checks the graph's own nodes and its parents, not the children of nested
            // graphs, so each target must be top-level or a nested graph itself.
            assertNotNull(graph.findNode(action!!.destinationId))
        }

        // The side dialogs sit in the videoParent graph, whose view model they share.
        val videoParent = graph.findNode(R.id.videoParent) as NavGraph
        val parentScreen = videoParent.findNode(R.id.videoParentFragment)!!
        // Each dialog's parent must be the videoParent graph itself, not the top graph.
        listOf(
            R.id.action_videoParentFragment_to_showSeasonsSideDialog,
            R.id.action_videoParentFragment_to_videoParentSideDialog,
        ).forEach { assertEquals(videoParent, videoParent.findNode(parentScreen.getAction(it)!!.destinationId)!!.parent) }

        val live = graph.findNode(R.id.playerLiveFragment)!!
        assertNotNull(live.getAction(R.id.action_playerLiveFragment_to_epgDialog))
        assertNotNull(live.getAction(R.id.action_playerLiveFragment_to_playerSettingsDialog))
    }
}
