/*
 * A memberless UiEvent subtype for screen content events.
 */
package app.ui.screens3;

import effects.UiEvent;

public interface ScreenContent extends UiEvent {}
