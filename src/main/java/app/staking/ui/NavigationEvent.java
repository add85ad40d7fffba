/*
 * Marker type placing navigation events under UiEvent, with no members.
 */
package app.staking.ui;

import effects.UiEvent;

public interface NavigationEvent extends UiEvent {
}
