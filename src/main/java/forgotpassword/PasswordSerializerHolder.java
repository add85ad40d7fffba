/*
 * Returns the shared CreatePasswordSerializer.INSTANCE on every call, building nothing.
 */
package forgotpassword;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class PasswordSerializerHolder {
    @NotNull
    public final KSerializer serializer() {
        return CreatePasswordSerializer.INSTANCE;
    }
}
