/*
 * Acts on a StepData according to its step type. NAVIGATE hands the step's navigation target to
 * the controller. NOTIFICATIONS_SETTINGS opens the system notification settings for the host app.
 */
package app.content

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController as NavigationController
import app.player.PlayerSharedViewModel
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.toolbox.multicontent.navigation.StepType

object StepNavigator {

    /**
     * The notifications branch needs activity; when activity is null, the intent is built but
     * never started.
     */
    fun navigate(
        stepData: StepData,
        activity: FragmentActivity?,
        playerSharedViewModel: PlayerSharedViewModel?,
        navController: NavigationController,
        content: ContentDto? = null
    ) {
        when (stepData.stepType) {
            StepType.PLAY -> {
                // The arguments are read but not acted upon here
                stepData.stepArguments
            }

            StepType.NAVIGATE -> {
                navController.navigate(stepData.arguments)
            }

            StepType.EXTERNAL -> {
                // The arguments are read but not acted upon here
                stepData.stepArguments
            }

            StepType.NOTIFICATIONS_SETTINGS -> {
                val intent =
                    Intent("android.settings.APP_NOTIFICATION_SETTINGS").apply {
                        putExtra(
                            "android.provider.extra.APP_PACKAGE", activity?.packageName
                        )
                    }
                activity?.startActivity(intent)
            }

            else -> {
                // no op
            }
        }
    }

}
