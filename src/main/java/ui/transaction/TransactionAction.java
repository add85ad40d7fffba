/*
 * Empty marker: TransactionAction types, such as DefaultTransactionAction, are UiEvent instances.
 */
package ui.transaction;

import effects.UiEvent;

public interface TransactionAction extends UiEvent {
}
