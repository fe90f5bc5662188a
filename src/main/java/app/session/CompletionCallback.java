/*
 * Callback that receives a finished request's URL, status, error, response bytes and headers.
 */
package app.session;

import java.io.IOException;
import java.util.Map;

public interface CompletionCallback {
  void onComplete(String url, int statusCode, IOException error,
      byte[] response, Map headers);
}
