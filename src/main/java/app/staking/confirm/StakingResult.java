package app.staking.confirm;

import effects.UiEvent;

/**
 * Marker type that narrows UiEvent for staking outcomes: the staking confirm screen's effects.
 */
public interface StakingResult extends UiEvent {
}
