/*
 * Click handler for the on-hold screen, where the action code picks the behaviour. Code 0 runs the
 * fragment's back-and-hide-keyboard, 1 shows a PanelContent in the child fragment manager, and any
 * other value opens the counterparty screen for the fragment's transaction ids.
 */
package app.event

import androidx.core.os.bundleOf
import counterparty.TransactionCounterpartyFragment
import app.support.setFragment
import app.support.showFragment
import ui.panel.PanelContent

/**
 * Click handlers of the on-hold screen, picked by [action].
 */
class TransactionScreenCallback(
    val fragment: TransactionDetailFragment,
    val action: Int,
) : () -> Unit {
    override fun invoke() {
        when (action) {
            0 -> fragment.onBackAndHideKeyboard()
            1 -> {
                val handler = PanelContent()
                handler.showFragment(fragment.childFragmentManager)
            }
            else -> {
                val transactionIds = fragment.transactionIds
                // Before the fragment has set its ids, this click does nothing.
                if (transactionIds != null) {
                    val screen = TransactionCounterpartyFragment()
                    screen.arguments = bundleOf("transaction_ids" to transactionIds)
                    fragment.requireActivity().setFragment(screen)
                }
            }
        }
    }
}
