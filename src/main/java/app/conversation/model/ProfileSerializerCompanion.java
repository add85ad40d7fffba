package app.conversation.model;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class ProfileSerializerCompanion {

    @NotNull
    public final KSerializer serializer() {
        // Returns UserMerge's plugin serializer; every call yields the same instance.
        return UserMerge.Companion.serializer();
    }

}
