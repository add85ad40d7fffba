/*
 * Returns the serializer held in MessageContent.lazyDefault, building it on the first call and
 * reusing it afterwards.
 */
package app.conversation.model;

import kotlin.Lazy;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class ContentSerializerCompanion {

    @NotNull
    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) MessageContent.lazyDefault).getValue();
    }

}
