/*
 * Opens a GET connection for a URL and wraps it in an HttpResponse, which owns the connection from
 * then on and disconnects it on close.
 */
package app.network3;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public final class HttpFetcher implements Fetcher {
   @Override
   public final HttpResponse fetch(String url) throws IOException {
      HttpURLConnection connection = (HttpURLConnection)(new URL(url)).openConnection();
      connection.setRequestMethod("GET");
      connection.connect();
      return new HttpResponse(connection);
   }
}
