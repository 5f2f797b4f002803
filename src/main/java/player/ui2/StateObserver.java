/*
 * Forwards LiveData changes to a ControlsController, with the type fixed at construction choosing
 * the reaction. Types 0 through 3 only make the controller recompute its UI groups. Type 4 stores
 * the value in currentItemLive and type 6 stores it in titleLive. Those two, type 5 and any other
 * type then set playlistLive true and deactivate the controller.
 */
package player.ui2;

import androidx.lifecycle.Observer;

import quality.QualityLevel;

public final class StateObserver implements Observer {
    public final ControlsController target;
    public final int type;
    public StateObserver(ControlsController target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onChanged(Object value) {
        switch (type) {
            case 0:
                target.refreshUiGroups();
                break;
            case 1:
                target.refreshUiGroups();
                break;
            case 2:
                target.refreshUiGroups();
                break;
            case 3:
                target.refreshUiGroups();
                break;
            case 4:
                // The cast needs a QualityLevel for type 4 and a String for type 6; any other
                // non-null value throws ClassCastException.
                target.currentItemLive.setValue((QualityLevel) value);
                target.playlistLive.setValue(Boolean.TRUE);
                target.setActiveState(Boolean.FALSE);
                break;
            case 5:
                target.playlistLive.setValue(Boolean.TRUE);
                target.setActiveState(Boolean.FALSE);
                break;
            case 6:
                target.titleLive.setValue((String) value);
                target.playlistLive.setValue(Boolean.TRUE);
                target.setActiveState(Boolean.FALSE);
                break;
            default:
                target.playlistLive.setValue(Boolean.TRUE);
                target.setActiveState(Boolean.FALSE);
        }
    }
}
