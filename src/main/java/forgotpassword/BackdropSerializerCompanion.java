/*
 * Returns BackdropState's lazy serializer, cast to KSerializer; the first call on any thread
 * triggers IndexedFactory(6).
 */
package forgotpassword;

import kotlin.Lazy;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class BackdropSerializerCompanion {
    @NotNull
    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) BackdropState.serializerDelegate).getValue();
    }
}
