/*
 * Marker type extending UiEvent that declares no members of its own.
 */
package app.ui.picker;

import effects.UiEvent;

public interface AppPickerEntry extends UiEvent {
}
