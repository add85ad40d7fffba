/*
 * Returns the serializer held in ContentBase.lazySerializer, building it on the first call and
 * reusing it afterwards.
 */
package app.conversation.model;

import kotlin.Lazy;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class MenuSerializerCompanion {

    @NotNull
    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) ContentBase.lazySerializer).getValue();
    }

}
