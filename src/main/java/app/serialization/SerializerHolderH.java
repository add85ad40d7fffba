/*
 * serializer() returns the ImageGatheringInteractor singleton on each call, building and caching
 * nothing.
 */
package app.serialization;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class SerializerHolderH {
    @NotNull
    public final KSerializer serializer() {
        return ImageGatheringInteractor.INSTANCE;
    }
}
