/*
 * Hands out the serializer stored in CurrencyUiModel.instance rather than building a new one.
 */
package app.conversation.model;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class GroupSerializerCompanion {

    @NotNull
    public final KSerializer serializer() {
        return CurrencyUiModel.instance;
    }

}
