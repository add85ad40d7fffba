/*
 * Marker interface that places terms destinations among UI events.
 */
package app.challenge;

import effects.UiEvent;

public interface TermsDestination extends UiEvent {
}
