/*
 * Handles clicks on wallet list views and picks the action by the kind number given at
 * construction. It uses the host adapter's listener for strings, the child fragment manager and
 * events.
 */
package app.actions3

import android.view.View
import androidx.core.os.bundleOf
import app.fiat.AddNewBankAccountClickedEvent
import app.fiat.CurrencyRepository
import app.iban.infosheet.BottomSheetInfoContent
import app.support.showFragment
import com.jalronex.application.R

class WalletClickListener(val host: WalletItemAdapter, val kind: Int): View.OnClickListener {

    @Override
    override fun onClick(v: View?) {
        when(kind) {
            // Shows an info bottom sheet with the IBAN activation title and explanation, using the
            // listener's child fragment manager.
            0 -> {
                val handler = host.listener
                val s = handler.getString(R.string.fiat_wallet_iban_activation)
                val s2 = handler.getString(R.string.fiat_wallet_iban_activation_info)
                val infoFragment = BottomSheetInfoContent()
                infoFragment.arguments = bundleOf(
                    "title_string" to s,
                    "desc_string" to s2
                )
                infoFragment.showFragment(handler.childFragmentManager)
            }
            1 -> {
                host.listener.sendEvent(CurrencyRepository)
            }
            else -> {
                host.listener.sendEvent(AddNewBankAccountClickedEvent(false))
            }
        }
    }
}
