/*
 * Base for presenters bound to a UiGroup. It holds the group that getUiGroup returns, LiveData for
 * a level list and its selected level, and a visibility flag. Attaching resets the level list to
 * an empty list after the component setup, so subclasses see a non-null list until they replace
 * it.
 */
package player.ui2;

import androidx.lifecycle.MutableLiveData;

import app.events2.ControlsDispatcher;
import app.player.model.PlayerConfig;
import com.jwplayer.pub.api.UiGroup;
import player.ui.AdPauseController;
import player.ui.UiGroupProvider;
import quality.QualityLevel;

import java.util.ArrayList;
import java.util.List;

public abstract class UiGroupPresenter
        extends ComponentPresenter implements UiGroupProvider {

    public final UiGroup group;

    /**
     * These values are untyped LiveData, so subclasses cast them; QualityPresenter stores
     * QualityLevel lists and items in them.
     */
    public final MutableLiveData levels = new MutableLiveData<>();
    public final MutableLiveData selectedLevel = new MutableLiveData<>();

    @Override
    public final UiGroup getUiGroup() {
        return this.group;
    }

    public final MutableLiveData<Boolean> visibleFlag = new MutableLiveData<>();

    public UiGroupPresenter(ControlsDispatcher events, UiGroup group,
                            AdPauseController controller) {
        super(events, controller);
        this.group = group;
    }

    @Override
    public void onAttach(PlayerConfig config) {
        super.onAttach(config);
        // The list is replaced with an empty one on each attach, so hasMultipleLevels-style checks
        // see size 0 rather than null.
        levels.setValue(new ArrayList<>());
    }
}
