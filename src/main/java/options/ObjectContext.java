package options;

/**
 * The options an image request is loaded with, handed to the cache-key factories
 * ({@link cachekey.CacheKeyFactory}); the file keys read none of them.
 */
public interface ObjectContext {
}
