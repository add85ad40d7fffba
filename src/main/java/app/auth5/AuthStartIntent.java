/*
 * Marker interface grouping AuthStart intents under UiEvent, with no members.
 */
package app.auth5;

import effects.UiEvent;

public interface AuthStartIntent extends UiEvent {
}
