package listener;

/**
 * Receives the clicks of a binding's views, told apart by the source id the binding gave each.
 */
public interface ClickListener {
    void onClick(int sourceId);
}
