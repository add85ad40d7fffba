/*
 * Marker interface with no members, tying events to effects.UiEvent.
 */
package app.binding;

import effects.UiEvent;

public interface WalletEvent extends UiEvent {
}
