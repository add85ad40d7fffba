/*
 * Marker interface placing wallet event sources under UiEvent, with no members.
 */
package transaction.flow;

import effects.UiEvent;

public interface WalletEventSource extends UiEvent {
}
