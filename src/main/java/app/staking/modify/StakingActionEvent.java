/*
 * Marker type extending UiEvent with no members of its own.
 */
package app.staking.modify;

import effects.UiEvent;

public interface StakingActionEvent
extends UiEvent {
}
