package handlers;

/**
 * Marks a handler that HandlerChain also keeps in its list of optional handlers.
 */
public interface OptionalHandler extends Handler {
}
