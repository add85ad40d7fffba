/*
 * Describes one option by a non-empty key, a default value and the CacheKeyUpdater that writes key
 * and value into a disk cache digest; identity depends on the key alone.
 */
package app.imageload;

import android.text.TextUtils;

import app.login.LoginCallbackHandler;

/**
 * An option identified by its key, with a default value and an updater that writes its value
 * into cache keys.
 */
public final class Option {

  public static final LoginCallbackHandler EMPTY_UPDIC =
      new LoginCallbackHandler();

  public final String key;
  public final Object value;
  public final CacheKeyUpdater updater;
  /**
   * Filled lazily by Options.updateDiskCacheKey with the UTF-8 key bytes; volatile, so once
   * stored, the array is visible to other threads.
   */
  public volatile byte[] keyBytes;

  public Option(String key, Object value, CacheKeyUpdater updater) {
    if (TextUtils.isEmpty(key)) {
      throw new IllegalArgumentException("Must not be null or empty");
    }
    this.key = key;
    this.value = value;
    this.updater = updater;
  }

    /**
     * Takes value before key, the reverse of the constructor, and always uses EMPTY_UPDIC as the
     * updater.
     */
    public static Option of(Object value, String key) {
       return new Option(key, value, EMPTY_UPDIC);
    }

  @Override
  public boolean equals(Object o) {
    // Compares keys only, so options that share a key but differ in default or updater are equal
    // and occupy one slot in Options.values.
    if (o instanceof Option) {
      Option other = (Option) o;
      return key.equals(other.key);
    }
    return false;
  }

  @Override
  public int hashCode() {
    return key.hashCode();
  }

  @Override
  public String toString() {
    return "Option{" + "key='" + key + '\'' + '}';
  }
}
