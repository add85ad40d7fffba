/*
 * An abstract serializable base that carries one raw string. Its serializer is built lazily by
 * SerializerInitializer(0) in PUBLICATION mode. The second constructor also takes the serializer's
 * seen mask and stores the string the same way.
 */
package dto;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import org.jetbrains.annotations.NotNull;

import app.serialization.SerializerInitializer;

import kotlinx.serialization.Serializable;

@Serializable
public abstract class StringValueBase {
    @NotNull
    public static final StringValueBaseCompanion Companion = new StringValueBaseCompanion();
    public static final Object serializerDelegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SerializerInitializer(0));
    public final String rawValue;

    public StringValueBase(String rawValue) {
        this.rawValue = rawValue;
    }

    public StringValueBase(String rawValue, int seen) {
        this.rawValue = rawValue;
    }
}
