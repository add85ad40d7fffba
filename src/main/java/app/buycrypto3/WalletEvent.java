/*
 * Marker type for buycrypto3 events; it adds no members to BaseEvent.
 */
package app.buycrypto3;

import com.jalronex.application.ui.base.events.BaseEvent;

public interface WalletEvent extends BaseEvent {
}
