package app.passcode;

import dto.SerializerProvider;

import kotlin.LazyKt;

import org.jetbrains.annotations.NotNull;

@Yq.h_2
public abstract class PasscodeState {
    @NotNull
    public static final PasscodeStateSerializerCompanion Companion = new PasscodeStateSerializerCompanion();
    public static final Object serializersLazy = LazyKt.a(kotlin.n_2.PUBLICATION, new SerializerProvider(4));
}
