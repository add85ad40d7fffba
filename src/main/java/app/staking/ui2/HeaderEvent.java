package app.staking.ui2;

import com.jalronex.application.ui.base.events.BaseEvent;

/**
 * Base type so that header events are handled as BaseEvent.
 */
public interface HeaderEvent extends BaseEvent {
}
