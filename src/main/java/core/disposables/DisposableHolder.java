/*
 * Collects disposables so they can be released together, guarding its state with the object lock.
 * Items live in obj, a collection created on the first add and dropped on dispose. The volatile
 * disposed flag is read once without the lock as a fast path and read again inside it. Once the
 * flag is set, add disposes each incoming item and returns false, and remove finds nothing.
 * dispose detaches the collection under the lock, then disposes the items outside it and rethrows
 * non-fatal failures after every item has been tried.
 */
package core.disposables;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import core.resources.DisposableStore;

import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.Exceptions;
import reactive.internal.ObjectHashSet;

public final class DisposableHolder implements Disposable, DisposableStore {

   // 0 keeps the items in an open-addressing hash set, any other value in a linked list
   public final int kind;
   /**
    * Null until the first successful add and again after dispose; holds an ObjectHashSet for kind
    * 0, else a LinkedList.
    */
   public Object obj;
   /**
    * Only ever switches from false to true, and only under the lock.
    */
   public volatile boolean disposed;

   public DisposableHolder(int kind) {
      this.kind = kind;
   }

   /**
    * Removes the given item without disposing it.
    */
   @Override
   public boolean remove(Disposable d) {
      int what = kind;
      boolean result = true;
      switch (what) {
         case 0: {
            // Null is rejected before the disposed check, so it throws even on a disposed holder.
            if (d == null)
               throw new NullPointerException("Disposable item is null");
            if (!disposed) {
               synchronized (this) {
                  if (!disposed) {
                     ObjectHashSet set = (ObjectHashSet) obj;
                     if (set != null) {
                        Object[] table = set.table;
                        int mask = set.mask;
                        // Spreads the hash code, folds its high 16 bits into the low ones, then
                        // masks to the table size; with mask 15 the start slot is always between 0
                        // and 15.
                        int hash = d.hashCode() * -1640531527;
                        int index = (hash ^ hash >>> 16) & mask;
                        Object entry = table[index];
                        if (entry != null) {
                           if (entry.equals(d)) {
                              set.backshiftDelete(index, mask, table);
                              return result;
                           }
                           // linear probing until an empty slot ends the search
                           while (true) {
                              // Steps to the next slot, wrapping with the mask: with mask 15, slot
                              // 15 moves to slot 0.
                              index = index + 1 & mask;
                              entry = table[index];
                              if (entry == null) {
                                 break;
                              }
                              if (entry.equals(d)) {
                                 set.backshiftDelete(index, mask, table);
                                 return result;
                              }
                           }
                        }
                     }
                  }
               }
            }
            // Reached when the holder is disposed, holds no set yet, or does not contain the item.
            result = false;
            break;
         }
         default: {
            if (d == null)
               throw new NullPointerException("Disposable item is null");
            if (!disposed) {
               synchronized (this) {
                  if (!disposed) {
                     List<Disposable> list = (List) obj;
                     // List.remove matches by equals and takes out only the first equal element.
                     if (list != null && list.remove(d)) {
                        break;
                     }
                  }
               }
            }
            result = false;
            break;
         }
      }
      return result;
   }

   /**
    * Returns true once d is stored. On a disposed holder, d is disposed at once instead, so it is
    * not left open, and false is returned.
    */
   public boolean add(Disposable d) {
      int what = kind;
      boolean result = false;
      switch (what) {
         case 0: {
            if (!disposed) {
               synchronized (this) {
                  if (!disposed) {
                     ObjectHashSet set = (ObjectHashSet) obj;

                     if (set == null) {
                        set = new ObjectHashSet();
                        obj = set;
                     }
                     set.add(d);
                     return true;
                  }
               }
            }
            d.dispose();
            break;
         }
         default: {
            if (!disposed) {
               synchronized (this) {
                  if (!disposed) {
                     List<Disposable> list = (List) obj;

                     if (list == null) {
                        list = new LinkedList();
                        obj = list;
                     }
                     list.add(d);
                     return true;
                  }
               }
            }
            d.dispose();
            break;
         }
      }
      return result;
   }


   /**
    * Disposes c only if remove took it out of this holder; an absent item or a disposed holder
    * gives false and leaves c untouched. Both kinds follow the same steps.
    */
   public boolean removeAndDispose(Disposable c) {
      int what = kind;
      boolean result = false;
      switch (what) {
         case 0: {
            if (remove(c)) {
               c.dispose();
               result = true;
            }
            break;
         }
         default: {
            if (remove(c)) {
               c.dispose();
               result = true;
            }
            break;
         }
      }
      return result;
   }


   @Override
   public void dispose() {
      int what = kind;
      switch (what) {
         case 0: {
            if (!disposed) {
               ObjectHashSet d;
               // Detaches the set under the lock so that item disposal runs without holding it; a
               // second caller sees disposed and returns.
               synchronized (this) {
                  if (disposed) return;

                  this.disposed = true;
                  d = (ObjectHashSet) this.obj;
                  this.obj = null;
               }
               if (d != null) {
                  List<Throwable> errors = null;

                  Object[] table = d.table;
                  int n = table.length;

                  // Walks every table slot; the instanceof test skips empty ones.
                  for (int i = 0; i < n; ++i) {
                     Object element = table[i];

                     if (element instanceof Disposable) {
                        try {
                           ((Disposable) element).dispose();
                        } catch (Throwable e) {
                           // Fatal errors are thrown right away, leaving later items undisposed;
                           // other errors are collected.
                           Exceptions.throwIfFatal(e);
                           if (errors == null) {
                              errors = new ArrayList<>();
                           }

                           errors.add(e);
                        }
                     }
                  }

                  // A single failure is rethrown through Exceptions.propagate. Several failures
                  // are wrapped together in CompositeException.
                  if (errors != null) {
                     if (errors.size() == 1) {
                        throw Exceptions.propagate(errors.get(0));
                     }
                     throw new CompositeException(errors);
                  }
               }
            }
            break;
         }
         default: {
            if (!disposed) {
               List<Disposable> d;
               synchronized (this) {
                  if (disposed) return;

                  this.disposed = true;
                  d = (List) this.obj;
                  this.obj = null;
               }
               if (d != null) {
                  List<Throwable> errors = null;
                  // Items are disposed in insertion order.
                  for (Disposable element : d) {
                     try {
                        element.dispose();
                     } catch (Throwable e) {
                        Exceptions.throwIfFatal(e);
                        if (errors == null) {
                           errors = new ArrayList<>();
                        }
                        errors.add(e);
                     }
                  }

                  if (errors != null) {
                     if (errors.size() == 1) {
                        throw Exceptions.propagate(errors.get(0));
                     } else {
                        throw new CompositeException(errors);
                     }
                  }
               }
            }
         }
      }
   }
}
