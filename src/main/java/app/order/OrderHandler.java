package app.order;

import effects.UiEvent;

/**
 * Marker type for order UI events; it adds no members.
 */
public interface OrderHandler extends UiEvent {
}
