/*
 * Declares a blocking fetch that turns a URL into an HttpResponse.
 */
package app.network3;

import java.io.IOException;

public interface Fetcher {
   HttpResponse fetch(String url) throws IOException;
}
