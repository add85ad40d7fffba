/*
 * Returns the serializer held in EventBase.lazySerializer, building it on the first call and
 * reusing it afterwards.
 */
package app.conversation.model;

import kotlin.Lazy;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class EventSerializerCompanion {

    @NotNull
    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) EventBase.lazySerializer).getValue();
    }

}
