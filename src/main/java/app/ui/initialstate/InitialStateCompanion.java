/*
 * Returns the serializer held lazily by InitialState, which is built on the first call.
 */
package app.ui.initialstate;

import kotlin.Lazy;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class InitialStateCompanion {
    @NotNull
    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) InitialState.serializerLazy).getValue();
    }
}
