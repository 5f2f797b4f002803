/*
 * Stores distinct objects in a power-of-two array using linear probing. add mixes the hash, walks
 * forward until it finds a free slot or an equal element, and doubles the table at 75% load.
 * backshiftDelete closes the gap left by a removal by shifting later chain entries back, so probes
 * never stop early at a hole. A null element cannot be added, because its hashCode is called.
 */
package reactive.internal;

/**
 * An open-addressing with linear probing hash set of objects.
 */
public final class ObjectHashSet {

    public Object[] table;

    public int mask;

    public int size;

    public int threshold;
    
    public ObjectHashSet() {
        // smallest power of two above 15
        int capacity = 1 << 32 - Integer.numberOfLeadingZeros(15);
        mask = capacity - 1;
        threshold = (int) ((float)capacity * 0.75f);
        table = new Object[capacity];
    }

    private static int mix(int x) {
        // The multiply spreads the hash bits, and folding the upper 16 bits into the lower ones
        // lets small masks still use high-bit information.
        final int h = x * -1640531527;
        return h ^ h >>> 16;
    }

    private static int index(Object key, int mask) {
        return mix(key.hashCode()) & mask;
    }

    public void add(Object value) {
        Object[] set = table;
        int mask = this.mask;
        int index = index(value, mask);
        Object e = set[index];
        if (e != null) {
            if (e.equals(value)) {
                return;
            }
            for (;;) {
                index = index + 1 & mask;
                e = set[index];
                if (e == null) {
                    break;
                }
                if (e.equals(value)) {
                    return;
                }
            }
        }
        set[index] = value;
        // The table grows after the insert once size reaches the threshold; for example, the 12th
        // element in a 16-slot table doubles it to 32 slots with a threshold of 24.
        if (++size >= threshold) {
            rehash();
        }
    }

    private void rehash() {
        Object[] oldTable = this.table;
        int cursor = oldTable.length;
        int capacity = cursor << 1;
        int mask = capacity - 1;
        Object[] table = new Object[capacity];
        
        int n = size;
        // The loop copies exactly size entries, scanning the old table downward. The empty
        // do-while skips null slots, and no equals checks are needed because the entries are
        // already distinct.
        while (n-- != 0) {
            do {
            } while (oldTable[--cursor] == null);
            int index = index(oldTable[cursor], mask);
            if (table[index] != null) {
                do {
                    index = index + 1 & mask;
                } while (table[index] != null);
            }
            table[index] = oldTable[cursor];
        }
        
        this.mask = mask;
        this.threshold = (int)(capacity * 0.75f);
        this.table = table;
    }
    
    public void backshiftDelete(int index, int mask, Object[] table) {
        // index must hold the element being removed, and mask and table must match each other.
        // size drops before the shifting starts.
        size--;
        for (;;) {
            int next = index + 1 & mask;
            for (;;) {
                Object curr = table[next];
                if (curr == null) {
                    table[index] = null;
                    return;
                }
                
                int slot = index(curr, mask);
                // The entry at next may fill the hole only if its home slot lies outside the
                // cyclic range (index, next]. The first branch covers the unwrapped case and the
                // second covers wrap-around. For example, with a hole at 3 and an entry at 4 whose
                // home is 2, the entry moves into 3.
                if (index <= next ? index >= slot || slot > next : index >= slot && slot > next) {
                    table[index] = curr;
                    index = next;
                    break;
                }
                next = next + 1 & mask;
            }
        }
    }

}
