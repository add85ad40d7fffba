/*
 * Marker interface for verification-flow UI events that declares no members of its own.
 */
package app.exchange8;

import effects.UiEvent;

public interface GetVerifiedEvent extends UiEvent {
}
