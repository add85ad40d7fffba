/*
 * Fieldless AuthRoute singleton: any ForgotPasscode instance equals any other, hashCode is one
 * constant and toString prints the class name. The KSerializer is built on the first serializer()
 * call and then cached.
 */
package app.ui.result;

import app.serialization.SerializerInitializer;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

@kotlinx.serialization.Serializable
public final class ForgotPasscode extends AuthRoute {
    @NotNull
    public static final ForgotPasscode INSTANCE = new ForgotPasscode();
    /**
     * Built lazily with PUBLICATION mode, so concurrent first calls still settle on one published
     * serializer.
     */
    public static final Object $cachedSerializer = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SerializerInitializer(14));

    @Override
    public final boolean equals(Object other) {
        return this == other || (other instanceof ForgotPasscode);
    }

    @Override
    public final int hashCode() {
        return -1962628324;
    }

    @Override
    public final String toString() {
        return "ForgotPasscode";
    }

    @NotNull
    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) $cachedSerializer).getValue();
    }
}
