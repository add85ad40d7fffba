/*
 * Returns AuthMethod's shared lazy serializer, which runs its initializer on the first call.
 */
package app.auth5;

import kotlin.Lazy;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class AuthMethodCompanion {
    @NotNull
    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) AuthMethod.serializerLazy).getValue();
    }
}
