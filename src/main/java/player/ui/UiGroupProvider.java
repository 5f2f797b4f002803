package player.ui;

import androidx.lifecycle.n0_2;

import com.jwplayer.pub.api.UiGroup;

/**
 * Implemented by UI components that are identified by a UiGroup.
 */
public interface UiGroupProvider {

    /**
     * Get the {@link UiGroup} of this component
     */
    UiGroup getUiGroup();

    n0_2 getLiveData();
}
