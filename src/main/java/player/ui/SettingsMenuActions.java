/*
 * Settings contract: cast-settings toggle, menu opening and a visibility check.
 */
package player.ui;

public interface SettingsMenuActions {
    void setCastSettingsEnabled(boolean enabled);

    void openSettingsMenu();

    boolean isSettingsVisible();

    void openCastOrSettings();
}
