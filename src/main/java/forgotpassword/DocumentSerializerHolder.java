/*
 * Returns the shared OtpConfigSerializer.INSTANCE on every call; nothing is built or cached here.
 */
package forgotpassword;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class DocumentSerializerHolder {
    @NotNull
    public final KSerializer serializer() {
        return OtpConfigSerializer.INSTANCE;
    }
}
