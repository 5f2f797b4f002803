package instantstory

import com.sydarix.qub.toolbox.BaseViewModel
import dialog.ExclusiveContentDialogService
import preferences.PreferencesStore

/**
 * An object that controls whether the instant story tutorial screen should be displayed. Once it's
 * set to false, it will never be displayed again.
 */
class InstantStoryTutorialDialog(
    exclusiveContentDialogService: ExclusiveContentDialogService,
    private val propertiesService: PreferencesStore,

) : BaseViewModel(exclusiveContentDialogService) {

    /**
     * The default of true shows the tutorial while the key has never been written.
     */
    fun shouldShowTutorial(): Boolean =
        propertiesService.getBoolean("TUTORIAL_INSTANT_STORIES_SHOULD_BE_DISPLAYED", true)

    /**
     * This writes the same key that shouldShowTutorial reads, and nothing here sets it back to
     * true.
     */
    fun hideTutorial() {
        propertiesService.putBoolean("TUTORIAL_INSTANT_STORIES_SHOULD_BE_DISPLAYED", false)
    }
}
