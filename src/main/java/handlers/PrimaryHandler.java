package handlers;

/**
 * A handler that HandlerChain keeps in its own slot as well as in the chain. PlayerFactory hands
 * that slot to the ads factory as the player's source provider and to the related feed as its
 * error reporter, so it is one.
 */
public interface PrimaryHandler extends Handler, errors.ErrorReporter {
}
