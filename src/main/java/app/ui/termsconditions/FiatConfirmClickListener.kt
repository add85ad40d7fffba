/*
 * Handles the sheet's two buttons by kind. Kind 0 only dismisses. Any other value marks the sheet
 * confirmed, dismisses it, then reports the wallet id and the current don't-show flag with a final
 * true.
 */
package app.ui.termsconditions

import android.view.View
import com.jalronex.domain.entities.data.wallet.FiatWalletId

class FiatConfirmClickListener(
    private val fragment: FiatConfirmNetworkBottomSheet,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View) = when (kind) {
        0 -> fragment.dismiss()
        else -> {
            // Must be set before dismiss so that onDismiss sees it and skips its cancel callback.
            fragment.confirmed = true
            fragment.dismiss()
            val listener = fragment.listener
            // The request code is read but not passed on.
            fragment.requireArguments().getInt("request_code")
            listener.onFiatWalletChanged(
                        fragment.requireArguments().getSerializable("fiatWalletId") as FiatWalletId,
                (fragment.getViewModel().stateFlow.value as FiatConfirmNetworkState).dontShowChecked,
                true
            )
        }
    }
}
