/*
 * Supplies a collection of items through one getter.
 */
package app.json;

import java.util.Collection;

public interface ItemSource {
    Collection getItems();
}
