/*
 * Marker for challenge-screen UI effects; it adds nothing beyond UiEvent.
 */
package app.challenges;

import effects.UiEvent;

public abstract interface ChallengeEffect extends UiEvent {
}
