/*
 * Marker type for one-off effects that are both BaseEffect and UiEvent.
 */
package app.convert;

import effects.BaseEffect;

public interface Effect extends BaseEffect, effects.UiEvent {
}
