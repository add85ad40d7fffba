/*
 * Declares an empty subtype of UiEvent, adding no members of its own.
 */
package app.core3;

import effects.UiEvent;

public interface CoreMarkerEvent extends UiEvent {
}
