/*
 * ForgotPassword's companion, returning the shared ForgotPasswordSerializer.INSTANCE with no lazy
 * setup.
 */
package app.ui.result;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class ForgotPasscodeRouteCompanion {
    @NotNull
    public final KSerializer serializer() {
        return ForgotPasswordSerializer.INSTANCE;
    }
}
