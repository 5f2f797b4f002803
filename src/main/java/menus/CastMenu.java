package menus;

/**
 * The presenter of the cast menu (CastPresenter), as the settings views know it.
 */
public interface CastMenu {
}
