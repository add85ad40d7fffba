/*
 * Marker interface placing auth state types under UiEvent; declares nothing.
 */
package app.ui.result;

import effects.UiEvent;

public interface AuthState extends UiEvent {
}
