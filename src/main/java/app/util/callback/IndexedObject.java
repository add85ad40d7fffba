/*
 * An immutable pairing of an int index with any object, which may be null.
 */
package app.util.callback;

public final class IndexedObject {
    public final int index;
    public final Object object;

    public IndexedObject(int index, Object object) {
        this.index = index;
        this.object = object;
    }

}
