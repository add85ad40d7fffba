/*
 * Marker interface with no members, placed under the UI event contract.
 */
package app.buy.ui;

import effects.UiEvent;

public interface SessionEvents extends UiEvent {
}
