/*
 * Marker interface that groups navigation events under UiEvent and declares nothing itself.
 */
package app.vpn;

import effects.UiEvent;

public interface NavigationEvent extends UiEvent {
}
