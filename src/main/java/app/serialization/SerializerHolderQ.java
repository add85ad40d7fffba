/*
 * serializer() returns the ConfirmEvent2 singleton on each call, building and caching nothing.
 */
package app.serialization;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class SerializerHolderQ {
    @NotNull
    public final KSerializer serializer() {
        return ConfirmEvent2.INSTANCE;
    }
}
