package handlers;

/**
 * One of the player's event handlers; HandlerChain collects them in a fixed order.
 */
public interface Handler {
}
