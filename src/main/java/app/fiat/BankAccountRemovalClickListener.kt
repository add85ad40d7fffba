/*
 * Turns a tap on a button of the bank-account removal sheet into a
 * WithdrawalBankAccountRemoveConfirmedEvent and then closes the sheet. The host that receives the
 * event is the sheet's parent fragment when it implements BankAccountRemovalActionListener, and
 * the sheet's activity otherwise. In either case the host must also be a FiatWalletFragment, or
 * the cast throws.
 */
package app.fiat

import android.view.View

class BankAccountRemovalClickListener(
    val fragment: WithdrawConfirmBankAccountRemovalBottomSheet,
    val ibanUuid: String,
    val action: Int,
) : View.OnClickListener {

    // Action 0 declines the removal, any other value confirms it
    override fun onClick(v: View?) {
        // Both branches send the same event with the same ibanUuid and differ only in isConfirmed.
        when (action) {
            0 -> {
                ((fragment.parentFragment as? BankAccountRemovalActionListener
                    ?: fragment.requireActivity() as BankAccountRemovalActionListener) as FiatWalletFragment).sendEvent(
                        WithdrawalBankAccountRemoveConfirmedEvent(
                            ibanUuid = ibanUuid,
                            isConfirmed = false
                        )
                    )
                fragment.dismiss()
            }

            else -> {
                ((fragment.parentFragment as? BankAccountRemovalActionListener
                    ?: fragment.requireActivity() as BankAccountRemovalActionListener) as FiatWalletFragment).sendEvent(
                        WithdrawalBankAccountRemoveConfirmedEvent(
                            ibanUuid = ibanUuid,
                            isConfirmed = true
                        )
                    )
                fragment.dismiss()
            }
        }
    }
}
