/*
 * Supplies the serializer for ExchangeSuccess by delegating straight to that class's companion
 * object.
 */
package app.ui.initialstate;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class ZeroStateSerializerHolder {
    @NotNull
    public final KSerializer serializer() {
        return ExchangeSuccess.Companion.serializer();
    }
}
