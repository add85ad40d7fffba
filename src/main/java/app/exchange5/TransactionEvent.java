/*
 * Marker interface that adds no members to BaseEvent and groups transaction events.
 */
package app.exchange5;

import com.jalronex.application.ui.base.events.BaseEvent;

public interface TransactionEvent extends BaseEvent {}
