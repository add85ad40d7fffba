package app.imageload;

import java.io.IOException;

/** A class for signifying specific status codes for HTTP responses. */
public final class HttpStatusException extends IOException {
  private static final long serialVersionUID = 1L;

  /**
   * The message is the URL followed by the status, e.g. "<url>, status code: 404". The original
   * exception is kept as the cause.
   */
  public HttpStatusException(int statusCode, IOException originalException, String url) {
    super(url + ", status code: " + statusCode, originalException);
  }
}
