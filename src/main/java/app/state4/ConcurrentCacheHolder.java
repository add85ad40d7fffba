/*
 * Holds one untyped ConcurrentHashMap as a cache, final so the map itself is never replaced.
 */
package app.state4;

import java.util.concurrent.ConcurrentHashMap;

public final class ConcurrentCacheHolder {
    public final ConcurrentHashMap cache = new ConcurrentHashMap();
}
