/*
 * Hands out the serializer stored in SendViewModel.instance rather than building a new one.
 */
package app.conversation.model;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class TagSerializerCompanion {

    @NotNull
    public final KSerializer serializer() {
        return SendViewModel.instance;
    }

}
