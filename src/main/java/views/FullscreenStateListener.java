package views;

import androidx.lifecycle.LiveData;

/**
 * What the chapters control reads from its presenter (FullscreenPresenter): the current chapter's
 * title and whether one is shown, and the toggle it calls.
 */
public interface FullscreenStateListener {
    LiveData getFullscreenLiveData();

    LiveData getFullscreenIconLiveData();

    void onFullscreenToggle();
}
