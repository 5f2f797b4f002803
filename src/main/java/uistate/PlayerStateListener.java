package uistate;

/**
 * The presenter of the ad break state (AdBreakViewModel), as its view knows it.
 */
public interface PlayerStateListener {
}
