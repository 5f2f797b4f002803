package click;

/**
 * Receives the clicks of a binding's views, told apart by the source id the binding gave each.
 */
public interface ClickListener {
    void _internalCallbackOnClick(int sourceId);
}
