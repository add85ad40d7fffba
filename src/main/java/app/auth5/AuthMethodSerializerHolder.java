/*
 * serializer() returns the OtpSerializer singleton on each call, building and caching nothing.
 */
package app.auth5;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class AuthMethodSerializerHolder {
    @NotNull
    public final KSerializer serializer() {
        return OtpSerializer.INSTANCE;
    }
}
