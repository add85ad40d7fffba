package signwallet

import ui.transaction.BackEvent3
import ui.transaction.TransactionEvent

/**
 * The sign-wallet screen's taps under the names its content sends them by. Sign is the view model's
 * BackEvent3 (reopen the cached sign link, or fetch and open it); Back is the toolbar's back tap.
 */
object TransactionSignWalletEvent {
    val SignClicked: TransactionEvent = BackEvent3
    val BackClicked: TransactionEvent = TransactionSignBackClicked
}

/** The sign-wallet screen's toolbar back tap: the view model hands it back to the screen, which goes back as the system's back does. */
data object TransactionSignBackClicked : TransactionEvent, ui.transaction.TransactionAction
