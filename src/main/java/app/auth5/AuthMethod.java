/*
 * Base type for auth methods, whose Companion hands out a serializer from
 * AuthMethodSerializers.authMethod, built on first use; PUBLICATION mode lets racing threads build
 * it but publishes one value.
 */
package app.auth5;

import kotlin.jvm.functions.Function0;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

import kotlinx.serialization.Serializable;

public abstract class AuthMethod {
    @NotNull
    public static final AuthMethodCompanion Companion = new AuthMethodCompanion();
    public static final Object serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, (Function0<KSerializer<AuthMethod>>) AuthMethodSerializers::authMethod);
}
