/*
 * Stateless singleton body marker for content with no bytes. contentLength always reports zero,
 * any two EmptyContent objects are equal, and hashCode returns one fixed constant so that equality
 * and hashing agree.
 */
package app.coroutines4;

import app.body.BodyMarker;

public final class EmptyContent extends BodyMarker {
    public static final EmptyContent INSTANCE = new EmptyContent();

    @Override // app.body.BodyMarker
    public final Long contentLength() {
        return 0L;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EmptyContent)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return 1450860306;
    }

    public final String toString() {
        return "EmptyContent";
    }
}
