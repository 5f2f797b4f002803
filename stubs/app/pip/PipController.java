package app.pip;

/**
 * Stand-in for an internal interface of the JW Player SDK (not served here): the player's
 * picture-in-picture controller.
 */
public interface PipController {
}
