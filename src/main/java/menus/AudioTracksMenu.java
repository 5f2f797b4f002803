package menus;

/**
 * The presenter of the audio tracks submenu (AudioTracksPresenter), as the settings views know it.
 */
public interface AudioTracksMenu {
}
