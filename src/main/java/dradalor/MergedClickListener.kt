package dradalor

import android.view.View
import app.fiat.AddNewBankAccountClickedEvent
import app.fiat.FiatWalletFragment
import app.withdrawal.bankaccounts.WithdrawalBankAccountsFragment

/**
 * A merged click listener of the app, chosen by kind; no file holds its other cases.
 * Kind 8 ([DradaLorAdapter]'s add-account row): the bank accounts sheet's host, the fiat wallet
 * screen, is asked for a new bank account from the sheet, and the sheet closes.
 */
class MergedClickListener(private val kind: Int, private val receiver: Any) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            8 -> {
                val dialog = (receiver as DradaLorAdapter).listener
                val host = dialog.parentFragment as? WithdrawalBankAccountsFragment.OnActionListener
                    ?: dialog.requireActivity() as WithdrawalBankAccountsFragment.OnActionListener
                (host as FiatWalletFragment).sendEvent(AddNewBankAccountClickedEvent(true))
                dialog.dismiss()
            }
            else -> throw IllegalArgumentException("MergedClickListener kind $kind is not a project case")
        }
    }
}
