/*
 * Returns the shared CreatePasswordConfigSerializer.INSTANCE on every call, building nothing.
 */
package forgotpassword;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class EventSerializerHolder {
    @NotNull
    public final KSerializer serializer() {
        return CreatePasswordConfigSerializer.INSTANCE;
    }
}
