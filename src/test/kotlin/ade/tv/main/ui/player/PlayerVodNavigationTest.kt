/*
 * Checks the navigation code generated for the VOD player: the action id, and the arguments read
 * back into the args class. It also checks that the args class refuses a bundle that lacks its
 * container slug. It runs under Robolectric with a bare Application, so no app setup or dependency
 * container is started.
 */
package ade.tv.main.ui.player

import android.app.Application
import com.sydarix.qub.common.media.dto.AnalyticsDto
import com.sydarix.tvaplus.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PlayerVodNavigationTest {
    @Test
    fun vodActionCarriesSlugTitleAnalyticsAndContainerToThePlayerArgs() {
        val analytics = AnalyticsDto("carousel", "c1")
        val directions = PlayerVodFragmentDirections.actionToVodFragment("show-1", "Episode 1", analytics, "season-2")

        assertEquals(R.id.action_global_playerVodFragment, directions.actionId)
        assertEquals(
            PlayerVodFragmentArgs("show-1", "Episode 1", analytics, "season-2"),
            PlayerVodFragmentArgs.fromBundle(directions.arguments),
        )

        // fromBundle must throw IllegalArgumentException when the bundle has no containerSlug key,
        // so that argument has to stay required.
        val withoutContainer = directions.arguments.apply { remove("containerSlug") }
        assertThrows(IllegalArgumentException::class.java) { PlayerVodFragmentArgs.fromBundle(withoutContainer) }
    }
}
