/*
 * Delegates to AuthPasscode.Companion, returning whatever serializer it provides.
 */
package app.ui.result;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class PhoneNumberRouteCompanion {
    @NotNull
    public final KSerializer serializer() {
        return AuthPasscode.Companion.serializer();
    }
}
