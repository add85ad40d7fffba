/*
 * Returns the single shared KSerializer instance held by EntrySerializer.
 */
package app.serializers;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class EntrySerializers {
    @NotNull
    public final KSerializer serializer() {
        return EntrySerializer.INSTANCE;
    }
}
