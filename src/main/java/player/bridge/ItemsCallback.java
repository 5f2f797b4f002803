/*
 * Receives a list of untyped items through a single onItems callback.
 */
package player.bridge;

import java.util.List;

public interface ItemsCallback
{
   void onItems(List items);
}
