package handlers;

/**
 * A handler that HandlerChain keeps in its own slot as well as in the chain.
 */
public interface PrimaryHandler extends Handler {
}
