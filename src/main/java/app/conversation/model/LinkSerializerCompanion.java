/*
 * Hands out the serializer stored in BalanceTypeAValue.instance rather than building a new one.
 */
package app.conversation.model;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class LinkSerializerCompanion {

    @NotNull
    public final KSerializer serializer() {
        return BalanceTypeAValue.instance;
    }

}
