package app.ui.events;

import effects.NavigationEvent;

/**
 * Marker type with no members of its own; it only narrows NavigationEvent, the effect type.
 */
public interface UiEvent extends NavigationEvent {
}
