/*
 * Builds pools that all share one static IndexedCallback. newPool wraps a FixedSizePool of the
 * given size and the factory in a j0_2.
 */
package app.pool;

import callbacks.IndexedCallback;

import com.facebook.j0_2;

import pools.FixedSizePool;

public abstract class Pools {
   public static final IndexedCallback sharedPool = new IndexedCallback(12);

   public static j0_2 newPool(int size, Factory factory) {
      FixedSizePool pool = new FixedSizePool(size);
      IndexedCallback callback = sharedPool;
      return new j0_2(pool, factory, callback, 13);
   }
}
