/*
 * Holds a map of cache entries that callers can read, replace wholesale or clear.
 */
package app.cache;

import java.util.Map;

public interface EntryStore {
    void clear();

    Map getEntries();

    void setEntries(Map map);
}
