/*
 * Returns the shared PasscodeEnterSerializer.INSTANCE as its kotlinx KSerializer on every call.
 */
package app.core3;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class ModelSerializer {
    @NotNull
    public final KSerializer serializer() {
        return PasscodeEnterSerializer.INSTANCE;
    }
}
