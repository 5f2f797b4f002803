package core.resources;

import core.disposables.Disposable;

/**
 * A store of disposables that DisposableHolder keeps.
 */
public interface DisposableStore {
   /**
    * Takes the item out of the store without disposing it; false when the store does not hold it.
    */
   boolean remove(Disposable d);
}
