/*
 * Marker interface that places staking events under BaseEvent and has no members of its own.
 */
package app.ui.staking;

import com.jalronex.application.ui.base.events.BaseEvent;

public interface StakingEvent extends BaseEvent {
}
