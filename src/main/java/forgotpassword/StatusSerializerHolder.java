/*
 * Returns the shared OtpSerializer.INSTANCE on every call, building nothing.
 */
package forgotpassword;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class StatusSerializerHolder {
    @NotNull
    public final KSerializer serializer() {
        return OtpSerializer.INSTANCE;
    }
}
