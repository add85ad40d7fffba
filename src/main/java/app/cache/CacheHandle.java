/*
 * Exposes three things for one cache: an entry store, a data store and a key.
 */
package app.cache;

public interface CacheHandle {
    EntryStore getEntryStore();

    ds.DataStore getStore();

    String getKey();
}
