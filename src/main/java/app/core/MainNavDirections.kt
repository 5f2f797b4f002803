/*
 * Builds NavDirections for the app's global navigation actions. Each companion factory returns
 * either an ActionOnlyNavDirections for a destination without arguments, or a private data class
 * that carries the arguments. Each data class pairs a fixed action id from R.id with an arguments
 * getter that builds a Bundle, keyed by the argument names the receiving fragment reads. Because
 * these are data classes, two directions with equal arguments compare equal. The two player
 * actions choose at runtime how to store AnalyticsDto: as Parcelable if possible, else as
 * Serializable, otherwise they throw when arguments is read.
 */
package app.core

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.sydarix.qub.common.media.dto.AnalyticsDto
import com.sydarix.tvaplus.R
import java.io.Serializable

/**
 * Abstract, so callers reach the factories through the companion, MainNavDirectionsFactory, rather
 * than through an instance.
 */
abstract class MainNavDirections {
    companion object MainNavDirectionsFactory {
        fun authWelcomeBack(
            shouldNavigateToHome: Boolean,
        ): NavDirections = ActionGlobalAuthWelcomeBackFragment(shouldNavigateToHome)

        fun channelDetails(slug: String, title: String): NavDirections =
            ActionGlobalChannelDetailsFragment(slug, title)

        /**
         * Destinations without arguments use ActionOnlyNavDirections, whose arguments bundle is
         * empty.
         */
        fun mainFragment(): NavDirections = ActionOnlyNavDirections(R.id.actionGlobalMainFragment)

        fun ottPage(slug: String): NavDirections = ActionGlobalOttPageFragment(slug)

        fun playerLive(
            slug: String,
            referenceId: String?,
            analyticsDto: AnalyticsDto,
        ): NavDirections = ActionGlobalPlayerLiveFragment(slug, referenceId, analyticsDto)

        fun playerVod(
            slug: String,
            videoTitle: String,
            analyticsDto: AnalyticsDto,
            containerSlug: String,
        ): NavDirections = ActionGlobalPlayerVodFragment(slug, videoTitle, analyticsDto, containerSlug)

        fun seeAll(slug: String): NavDirections = ActionGlobalSeeAllFragment(slug)

        fun shows(): NavDirections = ActionOnlyNavDirections(R.id.action_global_showsFragment)

        /**
         * Same key and type as authWelcomeBack but a different action id, so the same flag is sent
         * to a different destination.
         */
        fun signIn(shouldNavigateToHome: Boolean): NavDirections = ActionGlobalSignInFragment(shouldNavigateToHome)

        fun videoParent(slug: String): NavDirections = ActionGlobalVideoParent(slug)
    }

    private data class ActionGlobalAuthWelcomeBackFragment(val shouldNavigateToHome: Boolean) : NavDirections {
        /**
         * Fixed per class; NavController looks up this id in the navigation graph, so it must
         * match a global action declared there.
         */
        override val actionId: Int = R.id.actionGlobalAuthWelcomeBackFragment

        /**
         * A new Bundle is built on every read, so a caller can change the returned bundle without
         * affecting later reads.
         */
        override val arguments: Bundle
            get() {
                val bundle = Bundle()
                // The key string must match the argument name declared for the destination, or the
                // fragment will not find the value.
                bundle.putBoolean("shouldNavigateToHome", this.shouldNavigateToHome)
                return bundle
            }
    }

    private data class ActionGlobalChannelDetailsFragment(val slug: String, val title: String) : NavDirections {
        override val actionId: Int = R.id.action_global_channelDetailsFragment

        override val arguments: Bundle
            get() {
                val bundle = Bundle()
                bundle.putString("slug", this.slug)
                bundle.putString("title", this.title)
                return bundle
            }
    }

    private data class ActionGlobalOttPageFragment(val slug: String) : NavDirections {
        override val actionId: Int = R.id.action_global_ottPageFragment

        override val arguments: Bundle
            get() {
                val bundle = Bundle()
                bundle.putString("slug", this.slug)
                return bundle
            }
    }

    private data class ActionGlobalPlayerLiveFragment(
        val slug: String,
        val referenceId: String?,
        val analyticsDto: AnalyticsDto,
    ) : NavDirections {
        override val actionId: Int = R.id.action_global_playerLiveFragment

        override val arguments: Bundle
            get() {
                val bundle = Bundle()
                bundle.putString("slug", this.slug)
                // referenceId may be null. putString still stores the key with a null value, so
                // for example playerLive("news", null, dto) gives a bundle that contains
                // referenceId mapped to null.
                bundle.putString("referenceId", this.referenceId)
                when {
                    // The test checks the declared class AnalyticsDto, not the runtime object, so
                    // every call takes the same branch. Parcelable wins when both interfaces
                    // apply; if AnalyticsDto implements only Serializable, this test fails and
                    // putSerializable is used.
                    Parcelable::class.java.isAssignableFrom(AnalyticsDto::class.java) -> {
                        bundle.putParcelable("analyticsDto", this.analyticsDto as Parcelable)
                    }
                    Serializable::class.java.isAssignableFrom(AnalyticsDto::class.java) -> {
                        bundle.putSerializable("analyticsDto", this.analyticsDto as Serializable)
                    }
                    else -> {
                        // Reached only when AnalyticsDto implements neither interface. It fires
                        // when arguments is read, for example inside NavController.navigate, not
                        // when the direction object is created.
                        throw UnsupportedOperationException(
                            AnalyticsDto::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum.",
                        )
                    }
                }
                return bundle
            }
    }

    private data class ActionGlobalPlayerVodFragment(
        val slug: String,
        val videoTitle: String,
        val analyticsDto: AnalyticsDto,
        val containerSlug: String,
    ) : NavDirections {
        override val actionId: Int = R.id.action_global_playerVodFragment

        override val arguments: Bundle
            get() {
                val bundle = Bundle()
                bundle.putString("slug", this.slug)
                bundle.putString("videoTitle", this.videoTitle)
                when {
                    // Same Parcelable-then-Serializable choice as the live player action, under
                    // the same analyticsDto key.
                    Parcelable::class.java.isAssignableFrom(AnalyticsDto::class.java) -> {
                        bundle.putParcelable("analyticsDto", this.analyticsDto as Parcelable)
                    }
                    Serializable::class.java.isAssignableFrom(AnalyticsDto::class.java) -> {
                        bundle.putSerializable("analyticsDto", this.analyticsDto as Serializable)
                    }
                    else -> {
                        throw UnsupportedOperationException(
                            AnalyticsDto::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum.",
                        )
                    }
                }
                // Written after the analyticsDto step; if that step throws, no bundle is returned
                // at all, so a caller never sees a partial one.
                bundle.putString("containerSlug", this.containerSlug)
                return bundle
            }
    }

    private data class ActionGlobalSeeAllFragment(val slug: String) : NavDirections {
        override val actionId: Int = R.id.action_global_seeAllFragment

        override val arguments: Bundle
            get() {
                val bundle = Bundle()
                bundle.putString("slug", this.slug)
                return bundle
            }
    }

    private data class ActionGlobalSignInFragment(val shouldNavigateToHome: Boolean) : NavDirections {
        /**
         * Differs from the welcome-back action only in this action id.
         */
        override val actionId: Int = R.id.action_global_signInFragment

        override val arguments: Bundle
            get() {
                val bundle = Bundle()
                bundle.putBoolean("shouldNavigateToHome", this.shouldNavigateToHome)
                return bundle
            }
    }

    private data class ActionGlobalVideoParent(val slug: String) : NavDirections {
        override val actionId: Int = R.id.action_global_video_parent

        override val arguments: Bundle
            get() {
                val bundle = Bundle()
                // Only the slug is passed. ottPage, seeAll and videoParent share this one-key
                // bundle layout and differ only in action id.
                bundle.putString("slug", this.slug)
                return bundle
            }
    }
}
