/*
 * Declares read access to string values by key, with dirty and loaded flags, a raw key set and
 * two-argument change listeners.
 */
package app.collections;

import java.util.Set;

import kotlin.jvm.functions.Function2;

public interface KeyValueStore {

    String get(String key);

    boolean isEmpty();

    boolean isDirty();

    boolean isLoaded();

    Set keys();

    void addOnChangeListener(Function2 listener);

}
