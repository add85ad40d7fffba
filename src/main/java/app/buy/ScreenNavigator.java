/*
 * Empty UiEvent subtype that adds no members to UiEvent.
 */
package app.buy;

import effects.UiEvent;

public interface ScreenNavigator extends UiEvent {
}
