/*
 * A source with a serializable payload, an emptiness test and bulk addition.
 */
package app.json;

import java.util.Collection;

public interface ThumbnailSource {
    JsonSerializable getSource();

    boolean isEmpty();

    boolean addAll(Collection collection);
}
