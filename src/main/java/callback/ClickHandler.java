package callback;

/**
 * Receives the clicks of a binding's views, told apart by the source id the binding gave each.
 */
public interface ClickHandler {
    void _internalCallbackOnClick(int sourceId);
}
