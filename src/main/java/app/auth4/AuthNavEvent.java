/*
 * A marker type that marks auth navigation events as UI events.
 */
package app.auth4;

import effects.UiEvent;

public interface AuthNavEvent extends UiEvent {
}
