/*
 * Marker interface for exchange screen events under UiEvent, with no members.
 */
package app.exchange10;

import effects.UiEvent;

public interface ExchangeScreenEvents extends UiEvent {
}
