/*
 * Marker event type adding nothing to BaseEvent.
 */
package app.staking.modify;

import com.jalronex.application.ui.base.events.BaseEvent;

public interface AmountChipEvent
extends BaseEvent {
}
