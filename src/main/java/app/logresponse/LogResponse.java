/*
 * Reads a JSON object and returns the first nextRequestWaitMillis value as a LogResponseValue,
 * skipping the fields before it. The value may be a JSON number or a numeric string such as
 * "5000". A missing field throws IOException, and the reader is closed in every case.
 */
package app.logresponse;

import android.util.JsonReader;
import android.util.JsonToken;

import com.google.auto.value.AutoValue;

import java.io.BufferedReader;
import java.io.IOException;

@AutoValue
public abstract class LogResponse {
  public abstract long getNextRequestWaitMillis();
  public static LogResponse parse(BufferedReader reader)
      throws IOException {
    JsonReader jsonReader = new JsonReader(reader);
    try {
      jsonReader.beginObject();
      while (jsonReader.hasNext()) {
        String name = jsonReader.nextName();
        if (name.equals("nextRequestWaitMillis")) {
          return jsonReader.peek() == JsonToken.STRING
              ? new LogResponseValue(Long.parseLong(jsonReader.nextString()))
              : new LogResponseValue(jsonReader.nextLong());
        } else {
          jsonReader.skipValue();
        }
      }
      throw new IOException("Response is missing nextRequestWaitMillis field.");
    } finally {
      jsonReader.close();
    }
  }
}
