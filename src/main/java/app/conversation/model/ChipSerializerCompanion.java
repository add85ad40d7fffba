/*
 * Hands out the serializer stored in AppUserDtoCompanion.instance rather than building a new one.
 */
package app.conversation.model;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class ChipSerializerCompanion {

    @NotNull
    public final KSerializer serializer() {
        return AppUserDtoCompanion.instance;
    }

}
