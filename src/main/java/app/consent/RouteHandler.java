/*
 * Marker interface placing route handlers under UiEvent; adds no methods.
 */
package app.consent;

import effects.UiEvent;

public interface RouteHandler extends UiEvent {
}
