/*
 * Returns the PasswordScenario serializer, which the Lazy creates once on first access.
 */
package app.events11;

import kotlin.Lazy;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class StateSerializers {

    @NotNull
    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) PasswordScenario.lazySerializer).getValue();
    }
}
