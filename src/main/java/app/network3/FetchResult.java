package app.network3;

import java.io.Closeable;

/**
 * A fetched response that its caller closes once read.
 */
public interface FetchResult extends Closeable {
}
