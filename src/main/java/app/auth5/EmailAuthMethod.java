/*
 * Singleton AuthMethod for email, which AuthStartLambda uses as the child stack's initial
 * configuration. Its own serializer comes lazily from AuthMethodSerializers.emailAuthMethod,
 * created once in PUBLICATION mode.
 */
package app.auth5;

import kotlin.jvm.functions.Function0;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.LazyKt;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

import kotlinx.serialization.Serializable;

@Serializable
public final class EmailAuthMethod extends AuthMethod {
    @NotNull
    public static final EmailAuthMethod INSTANCE = new EmailAuthMethod();
    public static final Object serializerLazy11 = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, (Function0<KSerializer<EmailAuthMethod>>) AuthMethodSerializers::emailAuthMethod);

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Any EmailAuthMethod equals any other, so an instance other than INSTANCE still compares
        // equal.
        if (!(o instanceof EmailAuthMethod)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A fixed hash keeps every instance hashing alike, which matches equals.
        return 218132167;
    }

    @NotNull
    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) serializerLazy11).getValue();
    }

    @Override
    public final String toString() {
        // The class has no fields, so this constant is its whole string form.
        return "Email";
    }
}
