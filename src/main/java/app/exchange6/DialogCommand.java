/*
 * Marker interface that makes dialog commands UiEvents without adding members.
 */
package app.exchange6;

import effects.UiEvent;

public interface DialogCommand extends UiEvent {
}
