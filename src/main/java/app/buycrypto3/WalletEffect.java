/*
 * Marker type for buycrypto3 effects; it adds no members to UiEvent.
 */
package app.buycrypto3;

import effects.UiEvent;

public interface WalletEffect extends UiEvent {
}
