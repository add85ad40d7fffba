/*
 * handles says whether a source is supported under given Options; decode turns it into a resource
 * of a requested size.
 */
package app.imageload;

import app.auth.start.ClearErrorEvent;

import java.io.IOException;

public interface ResourceDecoder {
  boolean handles(Object source, Options options) throws IOException;

  ClearErrorEvent decode(Object source, int width, int height, Options options)
      throws Exception;
}
