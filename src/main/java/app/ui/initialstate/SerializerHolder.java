/*
 * Forwards serializer requests to the WithdrawalSuccess companion and returns its serializer
 * unchanged.
 */
package app.ui.initialstate;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class SerializerHolder {
    @NotNull
    public final KSerializer serializer() {
        return WithdrawalSuccess.Companion.serializer();
    }
}
