/*
 * Hands out PasscodeState's lazily built serializer. The first call creates it, and later calls
 * reuse the stored value.
 */
package app.passcode;

import kotlin.Lazy;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class PasscodeStateSerializerCompanion {
    @NotNull
    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) PasscodeState.serializersLazy).getValue();
    }
}
