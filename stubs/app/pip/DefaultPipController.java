package app.pip;

/**
 * Stand-in for an internal class of the JW Player SDK (not served here): the picture-in-picture
 * controller a player is built with; a TV player has no picture-in-picture.
 */
public class DefaultPipController implements PipController {
}
