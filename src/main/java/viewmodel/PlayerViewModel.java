package viewmodel;

/**
 * What every presenter of the player's UI groups is: the registry keeps one for each UiGroup.
 */
public interface PlayerViewModel {
}
