package player.ui;

/**
 * A component that AdPauseController shows and hides with the controls: TrackPresenter registers
 * itself while attached.
 */
public interface VisibilityTarget {
    void show();

    void hide();
}
