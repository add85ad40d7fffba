package app.fiat

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import app.sheet2.BaseBottomSheetFragment
import com.jalronex.application.databinding.BottomSheetFiatWithdrawAddNewBankAccountBinding
import com.jalronex.application.ui.base.events.BaseEvent

/**
 * The add-bank-account sheet (the view model's AddBankAccountAction): a bank account is added by a
 * deposit from it. Deposit (BottomSheetClickListener kind 0) sends [FiatWithdrawBecomeTrusted] to the
 * parent; closed any other way, the parent gets [AddBankInfoSheetDismissedEvent].
 */
class FiatWithdrawAddNewBankAccountBottomSheet :
    BaseBottomSheetFragment(BottomSheetFiatWithdrawAddNewBankAccountBinding::inflate) {

    /** The parent that takes the sheet's events (the fiat wallet screen). */
    interface OnActionListener {
        fun sendEvent(event: BaseEvent)
    }

    /** Set by the deposit button before it dismisses, so the dismissal sends nothing more. */
    var isActionPending = false

    override val binding: BottomSheetFiatWithdrawAddNewBankAccountBinding?
        get() = super.binding as BottomSheetFiatWithdrawAddNewBankAccountBinding?

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.apply {
            addBankAccountDeposit.setOnClickListener(BottomSheetClickListener(this@FiatWithdrawAddNewBankAccountBottomSheet, 0))
            addBankAccountClose.setOnClickListener(BottomSheetClickListener(this@FiatWithdrawAddNewBankAccountBottomSheet, 1))
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (!isActionPending) (parentFragment as OnActionListener).sendEvent(AddBankInfoSheetDismissedEvent.INSTANCE)
    }
}
