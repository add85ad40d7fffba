/*
 * A marker interface that places exchange screen events under BaseEvent; it declares no members.
 */
package exchange2;

import com.jalronex.application.ui.base.events.BaseEvent;

public interface ExchangeUiEvent extends BaseEvent {
}
