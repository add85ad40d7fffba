/*
 * Holds a single ScreenState, fixed at construction in a public final field.
 */
package app.ui.picker;

import app.state2.ScreenState;

public final class PickerHandlerHolder {
   public final ScreenState handler;

   public PickerHandlerHolder(ScreenState handler) {
      this.handler = handler;
   }
}
