/*
 * Holds the key-to-provider map behind a read-only view for subclasses; the view is not a copy, so
 * it reflects later changes made through the LinkedHashMap passed in.
 */
package app.di5;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class MapProviderBase implements Provider2 {
    public final Map<Object, Provider2> map;

    public MapProviderBase(LinkedHashMap linkedHashMap) {
        this.map = Collections.unmodifiableMap(linkedHashMap);
    }
}
