package collect;

import java.util.ArrayList;
import java.util.List;

/**
 * An empty list of the given capacity, with the element it was made for, if any.
 */
public final class ListHolder {
    public final List items;

    public ListHolder(int capacity, Object first) {
        items = new ArrayList(capacity);
        if (first != null) {
            items.add(first);
        }
    }
}
