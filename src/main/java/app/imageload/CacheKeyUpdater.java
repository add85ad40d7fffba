package app.imageload;

import java.security.MessageDigest;

/**
 * Interface to allow updating different types of cache keys with different types of data.
 *
 */
public interface CacheKeyUpdater {
  /**
   * Updates the given digest with the given value based on the given key.
   */
  void update(byte[] keyBytes, Object value, MessageDigest messageDigest);
}
