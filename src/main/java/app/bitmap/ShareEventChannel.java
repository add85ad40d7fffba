/*
 * A marker interface that adds no members to UiEvent.
 */
package app.bitmap;

import effects.UiEvent;

public interface ShareEventChannel extends UiEvent {
}
