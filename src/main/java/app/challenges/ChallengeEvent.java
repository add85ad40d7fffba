/*
 * Marker for events sent from the challenges screen; it adds no members to BaseEvent.
 */
package app.challenges;

import com.jalronex.application.ui.base.events.BaseEvent;

public abstract interface ChallengeEvent extends BaseEvent {
}
