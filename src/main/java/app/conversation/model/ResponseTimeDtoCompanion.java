/*
 * Hands out the serializer stored in SuccessResult.instance rather than building a new one.
 */
package app.conversation.model;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class ResponseTimeDtoCompanion {

    @NotNull
    public final KSerializer serializer() {
        return SuccessResult.instance;
    }

}
