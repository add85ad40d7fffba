/*
 * Marker interface grouping sell VPN intents under UiEvent, with no members.
 */
package app.sell.state;

import effects.UiEvent;

public interface VpnIntent extends UiEvent {
}
