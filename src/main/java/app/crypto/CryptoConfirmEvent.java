/*
 * Marker interface for crypto and fiat confirmation events, built on BaseEvent.
 */
package app.crypto;

import com.jalronex.application.ui.base.events.BaseEvent;

public interface CryptoConfirmEvent extends BaseEvent {
}
