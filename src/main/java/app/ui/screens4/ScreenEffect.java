/*
 * Marker type placing screen effects under UiEvent.
 */
package app.ui.screens4;

public interface ScreenEffect extends effects.UiEvent {
}
