/*
 * Maps Option keys to chosen values and doubles as a cache key: equality, hash code and the disk
 * digest all come from the values map.
 */
package app.imageload;

import app.util.HashCachingArrayMap;

import java.security.MessageDigest;

/**
 * A set of option values that also serves as a cache key.
 *
 */
public final class Options implements Key2 {

  public final HashCachingArrayMap values = new HashCachingArrayMap(0);


  @Override
  public void updateDiskCacheKey(MessageDigest messageDigest) {
    // Passes each entry to its option's updater in map order, so the same options stored in
    // another order give a different digest.
    for (int i = 0; i < values.size; i++) {
      Option option = (Option) values.keyAt(i);
      Object value = values.valueAt(i);
      CacheKeyUpdater updater = option.updater;

      // Caches the key's UTF-8 bytes on the Option itself, so later digests for that option skip
      // the encoding step.
      if (option.keyBytes == null) {
        option.keyBytes = option.key.getBytes(CHARSET);
      }
      updater.update(option.keyBytes, value, messageDigest);
    }
  }

  public Object getOptionValue(Option option) {
    // Falls back to the option's default when no entry exists for it.
    return values.containsKey(option) ? values.get(option) : option.value;
  }

  @Override
  public boolean equals(Object o) {
    if (o instanceof Options) {
      Options other = (Options) o;
      return values.equals(other.values);
    }
    return false;
  }

  @Override
  public int hashCode() {
    return values.hashCode();
  }

  @Override
  public String toString() {
    return "Options{" + "values=" + values + '}';
  }
}
