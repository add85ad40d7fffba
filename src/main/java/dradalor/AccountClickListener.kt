/*
 * Handles clicks on a bank account row in the withdrawal accounts dialog. Action 0 opens a removal
 * confirmation sheet for that account, and any other action sends an account-changed event. Both
 * then dismiss the dialog.
 */
package dradalor

import android.view.View
import app.fiat.FiatWalletFragment
import app.fiat.WithdrawConfirmBankAccountRemovalBottomSheet
import app.fiat.WithdrawalBankAccountChangedEvent
import app.support2.BundleUtils
import app.withdrawal.bankaccounts.WithdrawalBankAccountsFragment as WithdrawalBankAccountsDialog
import app.withdrawal.bankaccounts.WithdrawalBankAccountsFragment.OnActionListener
import app.support.showFragment

internal class AccountClickListener(
    private val adapter: DradaLorAdapter, private val item: IbanItem, private val action: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> {
                val dialog: WithdrawalBankAccountsDialog = adapter.listener
                val ibanUuid = item.uuid
                // Takes the listener from the parent fragment when it implements OnActionListener,
                // otherwise from the activity. The cast throws if the activity does not implement
                // it either.
                val actionListener: OnActionListener = dialog.parentFragment as? OnActionListener
                    ?: dialog.requireActivity() as OnActionListener
                // Both branches require the listener to be a FiatWalletFragment, otherwise a
                // ClassCastException is thrown.
                val fiatWalletFragment = actionListener as FiatWalletFragment
                val removalSheet = WithdrawConfirmBankAccountRemovalBottomSheet()
                // The account uuid reaches the sheet under the wallet_id key.
                removalSheet.arguments = BundleUtils.create(Pair("wallet_id", ibanUuid))
                val fragmentManager = fiatWalletFragment.childFragmentManager
                showFragment(removalSheet, fragmentManager)
                dialog.dismiss()
            }

            else -> {
                val dialog: WithdrawalBankAccountsDialog = adapter.listener
                val ibanUuid = item.uuid
                val actionListener: OnActionListener = dialog.parentFragment as? OnActionListener
                    ?: dialog.requireActivity() as OnActionListener
                val fiatWalletFragment = actionListener as FiatWalletFragment
                fiatWalletFragment.sendEvent(WithdrawalBankAccountChangedEvent(ibanUuid))
                dialog.dismiss()
            }
        }
    }


}
