/*
 * Marker interface that extends UiEvent and adds no members of its own.
 */
package app.events.base;

import effects.UiEvent;

public interface ExtendedListener extends UiEvent
{
}
