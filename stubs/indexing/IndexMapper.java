package indexing;

import android.util.SparseIntArray;

/**
 * Stand-in for the JW Player SDK's index map (not served here): which text track each caption
 * index stands for.
 */
public final class IndexMapper extends SparseIntArray {
}
