/*
 * Delegates to AuthStart.Companion, returning whatever serializer it provides.
 */
package app.ui.result;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class PinRouteCompanion {
    @NotNull
    public final KSerializer serializer() {
        return AuthStart.Companion.serializer();
    }
}
