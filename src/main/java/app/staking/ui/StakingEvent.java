/*
 * Marker type placing staking events under BaseEvent, declaring nothing further.
 */
package app.staking.ui;

import com.jalronex.application.ui.base.events.BaseEvent;

public interface StakingEvent extends BaseEvent {
}
