/*
 * Delegates to AuthPassword.Companion, returning whatever serializer it provides.
 */
package app.ui.result;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class OtpRouteCompanion {
    @NotNull
    public final KSerializer serializer() {
        return AuthPassword.Companion.serializer();
    }
}
