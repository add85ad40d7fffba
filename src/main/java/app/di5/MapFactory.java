/*
 * Builds a fresh unmodifiable map on each get by calling every entry's provider once, keeping the
 * key order of the map it was built from.
 */
package app.di5;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class MapFactory extends MapProviderBase {

    public static final int DEFAULT_SIZE;

    static {
        DEFAULT_SIZE = 0;
        InstanceFactory.of(Collections.emptyMap());
    }

    @Override
    public Object get() {
        int size = this.map.size();
        // Capacity leaves room for the load factor 0.75: 6 entries give 6 / 0.75 + 1 = 9, sizes
        // under 3 just add one, and sizes from 2^30 up use Integer.MAX_VALUE.
        LinkedHashMap linkedHashMap = new LinkedHashMap(size < 3 ? size + 1 : size < 1073741824 ? (int) ((size / 0.75f) + 1.0f) : Integer.MAX_VALUE);
        for (Map.Entry<Object, Provider2> entry : this.map.entrySet()) {
            linkedHashMap.put(entry.getKey(), entry.getValue().get());
        }
        return Collections.unmodifiableMap(linkedHashMap);
    }

    public MapFactory(LinkedHashMap linkedHashMap) {
        super(linkedHashMap);
    }
}
