/*
 * A resizable list of type arguments whose lookups and removals by object answer false or -1 for
 * any argument that is not a TypeArgumentMarker, without searching. Other list operations are
 * inherited unchanged from ArrayList.
 */
package typesystem;

import kotlin.reflect.jvm.internal.impl.types.model.TypeArgumentListMarker;
import kotlin.reflect.jvm.internal.impl.types.model.TypeArgumentMarker;

import java.util.ArrayList;

public final class ItemList extends ArrayList implements TypeArgumentListMarker {
   @Override
   public final boolean contains(Object element) {
      // Null or a non-marker becomes null here, so the next line returns false even if the list
      // holds null. Marker values use ArrayList's equals-based search.
      element = element instanceof TypeArgumentMarker ? (TypeArgumentMarker)element : null;
      return element != null ? super.contains(element) : false;
   }

   @Override
   public final int indexOf(Object element) {
      element = element instanceof TypeArgumentMarker ? (TypeArgumentMarker)element : null;
      // Returns -1 for null or non-marker input, so indexOf on a plain string is -1 even if that
      // string was added through the raw add.
      return element != null ? super.indexOf(element) : -1;
   }

   @Override
   public final int lastIndexOf(Object element) {
      element = element instanceof TypeArgumentMarker ? (TypeArgumentMarker)element : null;
      return element != null ? super.lastIndexOf(element) : -1;
   }

   @Override
   public final boolean remove(Object element) {
      element = element instanceof TypeArgumentMarker ? (TypeArgumentMarker)element : null;
      // Only removal by object is filtered. remove(int) by index is inherited unchanged.
      return element != null ? super.remove(element) : false;
   }

   public ItemList(int capacity) {
      super(capacity);
   }
}
