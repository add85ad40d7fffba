/*
 * A marker interface that places exchange triggers under UiEvent; it declares no members.
 */
package exchange2;

import effects.UiEvent;

public interface ExchangeTrigger extends UiEvent {
}
