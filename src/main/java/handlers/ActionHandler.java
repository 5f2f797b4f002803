package handlers;

/**
 * A handler of an ad action (auto-advance, mute, visibility) in HandlerChain.
 */
public interface ActionHandler extends Handler {
}
