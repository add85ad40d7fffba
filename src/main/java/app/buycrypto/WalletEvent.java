/*
 * Marker interface extending BaseEvent that adds no members of its own.
 */
package app.buycrypto;

import com.jalronex.application.ui.base.events.BaseEvent;

public interface WalletEvent extends BaseEvent {

}
