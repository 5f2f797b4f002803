package events;

/**
 * Stand-in for the JW Player SDK's related-feed item event (not served here): the playlist item
 * that plays next.
 */
public final class ItemEvent {
    public final Object item;

    public ItemEvent(int kind, Object item, String mode) {
        this.item = item;
    }
}
