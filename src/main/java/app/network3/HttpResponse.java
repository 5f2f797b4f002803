/*
 * Wraps an opened HttpURLConnection as a FetchResult. Success is judged from the status code, and
 * failures get a readable text built from the error body. close disconnects, so status and error
 * details must be read before it.
 */
package app.network3;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;

public final class HttpResponse implements FetchResult {
   public final HttpURLConnection connection;

   public HttpResponse(HttpURLConnection connection) {
      this.connection = connection;
   }

   public final String getErrorMessage() {
      try {
         // Returns null for a 2xx status. Otherwise the text holds the URL, the status code and
         // each line of the error stream, each followed by a newline.
         if(this.isSuccessful()) {
            return null;
         }

         StringBuilder message = (new StringBuilder()).append("Unable to fetch ").append(this.connection.getURL()).append(". Failed with ").append(this.connection.getResponseCode()).append("\n");
         BufferedReader reader = new BufferedReader(new InputStreamReader(this.connection.getErrorStream()));
         StringBuilder body = new StringBuilder();
         try {
            String line;
            do {
               line = reader.readLine();
               if(line == null) {
                  break;
               }

               body.append(line);
               body.append('\n');
            } while(true);
         } finally {
            try {
               reader.close();
            } catch (Exception ignored) {
            }
         }

         return message.append(body.toString()).toString();
      } catch (IOException e) {
         com.airbnb.lottie.utils.Logger.warning("get error failed ", e);
         return e.getMessage();
      }
   }

   public final boolean isSuccessful() {
      boolean successful = false;

      try {
         // Integer division maps 200 through 299 to 2. An IOException leaves the result false.
         if(this.connection.getResponseCode() / 100 == 2) {
            successful = true;
         }
      } catch (IOException e) {
      }

      return successful;
   }

   @Override
   public final void close() {
      this.connection.disconnect();
   }
}
