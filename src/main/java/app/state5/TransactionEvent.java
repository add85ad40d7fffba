package app.state5;

import com.jalronex.application.ui.base.events.BaseEvent;

/**
 * Event in wallet screen.
 */
public interface TransactionEvent extends BaseEvent {}
