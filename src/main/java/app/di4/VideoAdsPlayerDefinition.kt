/*
 * Koin definition that builds a VideoAdsPlayer from the Android context registered with Koin and
 * two dependencies resolved by type.
 */
package app.di4

import com.sydarix.qub.toolbox.ad.video.adVideoPlayer.VideoAdsPlayer
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object VideoAdsPlayerDefinition : Function2<Scope, ParametersHolder, VideoAdsPlayer> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): VideoAdsPlayer {
        // androidContext throws if Koin was started without an Android context.
        return VideoAdsPlayer(
            scope.androidContext(), scope.get(), scope.get()
        )
    }
}
