/*
 * Returns the serializer stored in ImageGatheringInteractor.serializer, the same field on each
 * call.
 */
package app.ui.screens;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class NodeSerializerHolder {
   @NotNull
   public final KSerializer serializer() {
      return ImageGatheringInteractor.serializer;
   }
}
