/*
 * Contract for building a string cache key from data and an ObjectContext.
 */
package cachekey;

import options.ObjectContext;

public interface CacheKeyFactory {
   String createKey(Object key, ObjectContext options);
}
