/*
 * Merges single-element providers and collection providers into one unmodifiable set on each get.
 * Collection providers are called first, so their sizes plus one per single provider can size the
 * HashSet; then the singles are added, then every collection's elements. Null elements throw, and
 * duplicates collapse into one entry.
 */
package app.di5;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

public final class SetFactory implements Provider2 {
    public final List collectionProviders;
    public final List singleProviders;

    public static final int DEFAULT_SIZE;

    static {
        DEFAULT_SIZE = 0;
        InstanceFactory.of(Collections.emptySet());
    }

    @Override
    public Object get() {
        int size = this.singleProviders.size();
        ArrayList arrayList = new ArrayList(this.collectionProviders.size());
        int size2 = this.collectionProviders.size();
        for (int i = 0; i < size2; i++) {
            // Each collection provider is called exactly once; the collection is kept so its
            // elements can be added after the singles.
            Collection collection = (Collection) ((Provider2) this.collectionProviders.get(i)).get();
            size += collection.size();
            arrayList.add(collection);
        }
        // Example: 2 singles and collections of 3 and 4 give size 9, so the capacity is 9 / 0.75 +
        // 1 = 13.
        HashSet hashSet = new HashSet(size < 3 ? size + 1 : size < 1073741824 ? (int) ((size / 0.75f) + 1.0f) : Integer.MAX_VALUE);
        int size3 = this.singleProviders.size();
        for (int i2 = 0; i2 < size3; i2++) {
            Object obj = ((Provider2) this.singleProviders.get(i2)).get();
            // getClass throws NullPointerException on a null element, so the set never holds null.
            obj.getClass();
            hashSet.add(obj);
        }
        int size4 = arrayList.size();
        for (int i3 = 0; i3 < size4; i3++) {
            for (Object obj2 : (Collection) arrayList.get(i3)) {
                obj2.getClass();
                hashSet.add(obj2);
            }
        }
        return Collections.unmodifiableSet(hashSet);
    }

    public SetFactory(List singleProviders, List collectionProviders) {
        this.singleProviders = singleProviders;
        this.collectionProviders = collectionProviders;
    }
}
