/*
 * Returns BackdropBaseState's lazy serializer, cast to KSerializer; the first call triggers
 * IndexedFactory(2).
 */
package forgotpassword;

import kotlin.Lazy;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class BackdropSerializerHolder {
    @NotNull
    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) BackdropBaseState.serializerDelegate).getValue();
    }
}
