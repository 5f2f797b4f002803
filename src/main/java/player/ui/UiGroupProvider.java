package player.ui;

import androidx.lifecycle.MutableLiveData;

import com.jwplayer.pub.api.UiGroup;

/**
 * Implemented by UI components that are identified by a UiGroup.
 */
public interface UiGroupProvider {

    /**
     * Get the {@link UiGroup} of this component
     */
    UiGroup getUiGroup();

    MutableLiveData getLiveData();
}
