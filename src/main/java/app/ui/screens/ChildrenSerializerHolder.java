/*
 * Returns the serializer stored in Action.serializer, the same field on each call.
 */
package app.ui.screens;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class ChildrenSerializerHolder {
   @NotNull
   public final KSerializer serializer() {
      return Action.serializer;
   }
}
