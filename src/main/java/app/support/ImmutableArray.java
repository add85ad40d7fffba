/*
 * Fixed-size read-only list over an array whose first length slots are live. copyInto, get and
 * size use length rather than elements.length. EMPTY is one shared zero-length instance.
 */
package app.support;

import java.util.Objects;

import app.support2.ParcelReader;

public final class ImmutableArray extends ImmutableListBase {

    public static final ImmutableArray EMPTY = new ImmutableArray(0, new Object[0]);
    public final transient Object[] elements;
    public final transient int length;

    public ImmutableArray(int length, Object[] elements) {
        this.elements = elements;
        this.length = length;
    }

    @Override
    public final int copyInto(int offset, Object[] target) {
        Object[] source = this.elements;
        int len = this.length;
        System.arraycopy(source, 0, target, offset, len);
        return offset + len;
    }

    @Override
    public final int length() {
        return this.length;
    }

    /**
     * The live elements always begin at index 0 of internalArray.
     */
    @Override
    public final int offset() {
        return 0;
    }

    @Override
    public final Object[] internalArray() {
        return this.elements;
    }

    @Override
    public final Object get(int index) {
        // The index is checked against length, not the array size, and a null slot throws
        // NullPointerException.
        ParcelReader.checkIndex(index, this.length);
        Object obj = this.elements[index];
        Objects.requireNonNull(obj);
        return obj;
    }

    @Override
    public final int size() {
        return this.length;
    }
}
