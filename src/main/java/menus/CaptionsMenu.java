package menus;

/**
 * The presenter of the captions submenu (CaptionsPresenter), as the settings views know it.
 */
public interface CaptionsMenu {
}
