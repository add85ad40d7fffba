/*
 * Serializable singleton whose readResolve makes Java deserialization return the shared
 * Random2.DEFAULT rather than a fresh DefaultRandom.
 */
package app.random;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;

public final class DefaultRandom implements Serializable {

    private static final long serialVersionUID = 0L;

    @NotNull
    public static final DefaultRandom INSTANCE = new DefaultRandom();

    private final Object readResolve() {
        return Random2.DEFAULT;
    }
}
