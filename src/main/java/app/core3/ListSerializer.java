/*
 * Returns the shared PasswordEnterSerializer.INSTANCE as its kotlinx KSerializer on every call.
 */
package app.core3;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class ListSerializer {
    @NotNull
    public final KSerializer serializer() {
        return PasswordEnterSerializer.INSTANCE;
    }
}
