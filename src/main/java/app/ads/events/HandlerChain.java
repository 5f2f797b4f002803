/*
 * Gathers eighteen player handlers in a fixed order and appends every one to the list the caller
 * passes in. It also keeps, in its own list, those that implement OptionalHandler. The primary,
 * secondary and tertiary handlers are additionally stored in dedicated fields, so callers can
 * reach them directly as well as through the shared list.
 */
package app.ads.events;

import java.util.ArrayList;

import handlers.ActionHandler;
import handlers.Handler;
import handlers.OptionalHandler;
import handlers.PrimaryHandler;
import handlers.SecondaryHandler;
import handlers.TertiaryHandler;

public final class HandlerChain {

    /**
     * Holds the constructor's handlers that are OptionalHandler instances, in the order they were
     * added.
     */
    public final ArrayList optionalHandlers;
    public final PrimaryHandler primarySource;
    public final SecondaryHandler secondarySource;
    public final TertiaryHandler tertiarySource;

    public HandlerChain(
            Handler preRollHandler, Handler APSGestureHandler, PrimaryHandler primary, Handler adPlayHandler, Handler adRequestHandler, Handler adPauseHandler,
            Handler adTimeHandler, SecondaryHandler secondary, TertiaryHandler tertiary, ActionHandler adAutoHandler, ActionHandler adMuteHandler, ActionHandler adVisibilityHandler,
            Handler adBreakStartHandler, Handler viewableHandler, Handler qualityListHandler, Handler volumeHandler, Handler currentItemHandler, Handler positionHandler,
            ArrayList adViewHandler) {
        // The order of the adds below is the order in which handlers reach adViewHandler and
        // optionalHandlers, so reordering them changes both lists.
        ArrayList handlers = new ArrayList();
        this.primarySource = primary;
        this.secondarySource = secondary;
        this.tertiarySource = tertiary;
        ArrayList optionalChain = new ArrayList();
        handlers.add(preRollHandler);
        handlers.add(APSGestureHandler);
        handlers.add(primary);
        handlers.add(adPlayHandler);
        handlers.add(adRequestHandler);
        handlers.add(adPauseHandler);
        handlers.add(adTimeHandler);
        handlers.add(secondary);
        handlers.add(tertiary);
        handlers.add(adAutoHandler);
        handlers.add(adMuteHandler);
        handlers.add(adVisibilityHandler);
        handlers.add(adBreakStartHandler);
        handlers.add(viewableHandler);
        handlers.add(qualityListHandler);
        handlers.add(volumeHandler);
        handlers.add(currentItemHandler);
        handlers.add(positionHandler);

        // every handler goes into the caller's list; optional ones are also kept here
        for (Handler processor : (ArrayList<Handler>) handlers) {
            // adViewHandler is mutated in place and must be non-null. Entries it already held stay
            // ahead of the eighteen appended here.
            adViewHandler.add(processor);
            // instanceof is false for null, so a null handler is still appended to adViewHandler
            // but never to the optional list.
            if (processor instanceof OptionalHandler) {
                optionalChain.add(processor);
            }
        }

        this.optionalHandlers = optionalChain;
    }
}
