/*
 * Empty marker interface that places transaction events under BaseEvent.
 */
package ui.transaction;

import com.jalronex.application.ui.base.events.BaseEvent;

public interface TransactionEvent extends BaseEvent {
}
