/*
 * Empty marker extending BaseEvent; IbanCopyClickedEvent implements it.
 */
package app.welrazo;

import com.jalronex.application.ui.base.events.BaseEvent;

public interface WalletEvent extends BaseEvent {
}
