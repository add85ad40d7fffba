/*
 * An abstract serializable base whose serializer is built lazily by SerializerInitializer(1) on
 * first use; in PUBLICATION mode racing threads may each build one, but every caller then sees the
 * first value stored.
 */
package dto;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import org.jetbrains.annotations.NotNull;

import app.serialization.SerializerInitializer;

import kotlinx.serialization.Serializable;

@Serializable
public abstract class SerializerHolder {
    @NotNull
    public static final SerializerHolderCompanion Companion = new SerializerHolderCompanion();
    public static final Object serializerDelegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SerializerInitializer(1));
}
