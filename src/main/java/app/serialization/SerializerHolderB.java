/*
 * serializer() returns the NavigateBackAction singleton on each call, building and caching
 * nothing.
 */
package app.serialization;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class SerializerHolderB {
    @NotNull
    public final KSerializer serializer() {
        return NavigateBackAction.INSTANCE;
    }
}
