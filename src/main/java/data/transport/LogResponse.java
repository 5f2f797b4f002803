/*
 * Reads the wait time that the server asks for before the next request from a JSON response body.
 * It keeps that value as an immutable object with equals, hashCode and toString defined over it.
 */
package data.transport;

import android.support.v4.media.session.StringBuilderHelper;
import android.util.JsonReader;
import android.util.JsonToken;

import java.io.BufferedReader;
import java.io.IOException;

public final class LogResponse {
    public final long nextRequestWaitMillis;

    public LogResponse(long nextRequestWaitMillis) {
        this.nextRequestWaitMillis = nextRequestWaitMillis;
    }

    public static LogResponse parse(BufferedReader bufferedReader) throws IOException {
        final JsonReader jsonReader = new JsonReader(bufferedReader);
        try {
            jsonReader.beginObject();
            while (jsonReader.hasNext()) {
                // Returns on the first nextRequestWaitMillis key and reads nothing after it, while
                // every other key's value is skipped. For example,
                // {"a":1,"nextRequestWaitMillis":"500"} skips a and yields 500.
                if (jsonReader.nextName().equals("nextRequestWaitMillis")) {
                    long nextLong;
                    // The value may arrive as a JSON string or as a number; a string that is not a
                    // whole number makes Long.parseLong throw NumberFormatException.
                    if (jsonReader.peek() == JsonToken.STRING) {
                        nextLong = Long.parseLong(jsonReader.nextString());
                    } else {
                        nextLong = jsonReader.nextLong();
                    }
                    return new LogResponse(nextLong);
                }
                jsonReader.skipValue();
            }
            // Reached when the object ends without the key, including for an empty object {}.
            throw new IOException("Response is missing nextRequestWaitMillis field.");
        } finally {
            // Closing the JsonReader also closes the BufferedReader passed in, both on return and
            // on any exception.
            jsonReader.close();
        }
    }

    @Override
    public final boolean equals(final Object o) {
        if (o == this) return true;
        if (o instanceof LogResponse) {
            final LogResponse logResponse = (LogResponse) o;
            return this.nextRequestWaitMillis == logResponse.nextRequestWaitMillis;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return (int) (0xF4243 ^ (this.nextRequestWaitMillis ^ this.nextRequestWaitMillis >>> 32));
    }

    @Override
    public final String toString() {
        return StringBuilderHelper.appendAndBuild(new StringBuilder("LogResponse{nextRequestWaitMillis="), this.nextRequestWaitMillis, "}");
    }
}
