/*
 * Abstract base for passcode flow states such as PasscodeCreate and PasscodeRepeat. Its serializer
 * is built lazily by SerializerProvider(4) and reached through Companion.
 */
package app.passcode;

import dto.SerializerProvider;

import kotlin.LazyKt;

import org.jetbrains.annotations.NotNull;

@kotlinx.serialization.Serializable
public abstract class PasscodeState {
    @NotNull
    public static final PasscodeStateSerializerCompanion Companion = new PasscodeStateSerializerCompanion();
    public static final Object serializersLazy = LazyKt.lazy(kotlin.LazyThreadSafetyMode.PUBLICATION, new SerializerProvider(4));
}
