package counterparty;

import com.jalronex.application.ui.base.events.BaseEvent;

/**
 * Marker interface with no members; transfer actions are delivered as BaseEvent.
 */
public interface TransferActionEvent extends BaseEvent {
}
