/*
 * Marker interface placing wallet events under BaseEvent, with no members of its own.
 */
package transaction.flow;

import com.jalronex.application.ui.base.events.BaseEvent;

public interface WalletEvent extends BaseEvent {
}
