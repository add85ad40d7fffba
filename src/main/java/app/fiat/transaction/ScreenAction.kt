package app.fiat.transaction

import effects.UiEvent

/**
 * The fiat transaction details screen's actions, handled by TransactionDetailFragment.
 */
sealed interface ScreenAction : UiEvent

/** Goes back from the details screen, hiding the keyboard. */
data object NavigateBackAction : ScreenAction

/** Shares the transaction's details as text. */
data object BackAction : ScreenAction
