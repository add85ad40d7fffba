/*
 * Marker interface that adds nothing to UiEvent and only narrows the event type.
 */
package app.payment3;

import effects.UiEvent;

public interface ComponentEvent extends UiEvent {}
