package menus;

/**
 * The presenter of the cast menu (CastPresenter), as its route callback knows it.
 */
public interface CastMenu {
    void refreshDevices();
}
