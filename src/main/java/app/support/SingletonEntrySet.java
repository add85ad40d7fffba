/*
 * Set view whose elements come from keys, for both copying and iteration, while membership is
 * decided by map.get.
 */
package app.support;

import java.util.Iterator;

public final class SingletonEntrySet extends ImmutableSetBase {

    public final transient BoundsCheck keys;
    public final transient KeyedLookup map;

    public SingletonEntrySet(KeyedLookup map, BoundsCheck keys) {
        this.map = map;
        this.keys = keys;
    }

    @Override
    public final int copyInto(int offset, Object[] target) {
        return this.keys.copyInto(offset, target);
    }

    @Override
    public final boolean contains(Object object) {
        // An object counts as present when map.get returns non-null for it, whatever keys holds.
        return this.map.get(object) != null;
    }

    @Override
    public final Iterator iterator() {
        return this.keys.listIterator(0);
    }

    @Override
    public final int size() {
        return 1;
    }
}
