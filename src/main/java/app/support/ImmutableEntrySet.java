/*
 * Immutable set of map entries backed by an interleaved key/value array, with membership answered
 * by the KeyedLookup map. Iteration and copying both go through an EntryList built lazily and
 * cached in asList, so they share one view.
 */
package app.support;

import java.util.Iterator;
import java.util.Map;

public final class ImmutableEntrySet extends ImmutableSetBase {

    public final transient Object[] entries;
    public final transient KeyedLookup map;
    public final transient int count;

    public ImmutableEntrySet(KeyedLookup map, Object[] entries) {
        this.map = map;
        this.entries = entries;
        this.count = 1;
    }

    @Override
    public final int copyInto(int offset, Object[] target) {
        // asList is created on first use and then reused. iterator() does the same, so whichever
        // is called first creates it.
        ImmutableListBase list = this.asList;
        if (list == null) {
            list = new EntryList(this);
            this.asList = list;
        }
        return list.copyInto(offset, target);
    }

    @Override
    public final boolean contains(Object object) {
        // Only Map.Entry objects can match. The entry's value must equal map.get(key), and a null
        // value never matches.
        if (!(object instanceof Map.Entry)) {
            return false;
        }
        Map.Entry entry = (Map.Entry) object;
        Object key = entry.getKey();
        Object value = entry.getValue();
        if (value == null || !value.equals(this.map.get(key))) {
            return false;
        }
        return true;
    }

    @Override
    public final Iterator iterator() {
        ImmutableListBase list = this.asList;
        if (list == null) {
            list = new EntryList(this);
            this.asList = list;
        }
        // Iteration starts at the first pair, index 0.
        return list.listIterator(0);
    }

    @Override
    public final int size() {
        return this.count;
    }
}
