/*
 * Static guards that throw on null values, with messages built from the class name or caller text.
 * A helper that always throws for an unknown field index is also here, along with a static
 * AsyncEvent reference.
 */
package app.http2;

import config.AsyncEvent;

import errors.UnknownFieldIndexException;

public abstract class Preconditions {
    public static AsyncEvent platform;

    public static void checkFieldSet(Class<?> cls, Object obj) {
        if (obj == null) {
            throw new IllegalStateException(cls.getCanonicalName() + " must be set");
        }
    }

    public static void checkNotNull(Object obj, String str) {
        if (obj == null) {
            throw new NullPointerException(str);
        }
    }

    public static void checkNonNullReturn(Object obj) {
        if (obj == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
    }

    /**
     * Always throws; the message is built from the index by OutlinedStrings.prefixed.
     */
    public static final void throwUnknownFieldIndex(int i) {
        throw new UnknownFieldIndexException(app.text.OutlinedStrings.prefixed(i, "An unknown field for index "));
    }
}
