package app.state5;

import effects.UiEvent;

/**
 * Actions for adding and updating transaction state in the wallet screen.
 */
public interface TransactionsAction extends UiEvent {}
