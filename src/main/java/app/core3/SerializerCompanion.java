/*
 * Reads SerializableHolder's lazy field and casts it to KSerializer, so the serializer is built on
 * first call and reused afterwards.
 */
package app.core3;

import kotlin.Lazy;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class SerializerCompanion {
    @NotNull
    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) SerializableHolder.lazySerializer).getValue();
    }
}
