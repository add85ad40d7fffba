package app.state5;

import effects.UiEvent;
import com.jalronex.application.ui.base.events.BaseEvent;

/**
 * Actions for adding and updating transaction state in the wallet screen.
 */
public interface TransactionsAction extends UiEvent, BaseEvent {}
