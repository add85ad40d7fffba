/*
 * Bottom sheet that asks the user to confirm removing a bank account. It inflates its layout
 * through WithdrawConfirmBankAccountRemovalBottomSheetInflater and wires its confirm and cancel
 * buttons to BankAccountRemovalClickListener, which reports the choice and dismisses the sheet.
 * The caller must supply a "wallet_id" string argument, or onViewCreated throws.
 */
package app.fiat

import android.os.Bundle
import android.view.View
import com.jalronex.application.databinding.BottomSheetWithdrawConfirmBankAccountRemovalBinding
import app.sheet2.BaseBottomSheetFragment

class WithdrawConfirmBankAccountRemovalBottomSheet :
    BaseBottomSheetFragment(WithdrawConfirmBankAccountRemovalBottomSheetInflater) {

    /** The base's binding, as this sheet's layout binds it. */
    override val binding: BottomSheetWithdrawConfirmBankAccountRemovalBinding?
        get() = super.binding as BottomSheetWithdrawConfirmBankAccountRemovalBinding?

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The same id goes to both listeners and becomes the event's ibanUuid.
        val walletId = requireArguments().getString("wallet_id")!!

        binding!!.apply {
            // Action 1 confirms and action 0 declines, because the listener treats only 0 as a
            // refusal.
            removeConfirm.setOnClickListener(
                BankAccountRemovalClickListener(
                    this@WithdrawConfirmBankAccountRemovalBottomSheet,
                    walletId,
                    1
                )
            )

            removeCancel.setOnClickListener(
                BankAccountRemovalClickListener(
                    this@WithdrawConfirmBankAccountRemovalBottomSheet,
                    walletId,
                    0
                )
            )
        }
    }
}
