/*
 * Read-only list view over an ImmutableEntrySet that turns its interleaved key/value array into
 * Map.Entry objects on demand. size follows the set's count.
 */
package app.support;

import java.util.AbstractMap;
import java.util.Objects;

import app.support2.ParcelReader;

public final class EntryList extends ImmutableListBase {

    public final ImmutableEntrySet backing;

    public EntryList(ImmutableEntrySet backing) {
        this.backing = backing;
    }

    @Override
    public final Object get(int index) {
        ImmutableEntrySet backing = this.backing;
        ParcelReader.checkIndex(index, backing.count);
        Object[] entries = backing.entries;
        // Keys and values are stored interleaved: key at 2*index, value right after it
        int i = index + index;
        // For index 2, the key is entries[4] and the value is entries[5].
        Object key = entries[i];
        // A null key or value throws NullPointerException here instead of producing an entry.
        Objects.requireNonNull(key);
        Object value = entries[i + 1];
        Objects.requireNonNull(value);
        // Each call builds a fresh immutable entry; nothing is cached.
        return new AbstractMap.SimpleImmutableEntry<>(key, value);
    }

    @Override
    public final int size() {
        return this.backing.count;
    }
}
