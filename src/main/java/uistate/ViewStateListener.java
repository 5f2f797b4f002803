package uistate;

/**
 * The presenter of the control bar (PlayerViewModel), as its view knows it.
 */
public interface ViewStateListener {
}
