package fiatterms

import app.ui.termsconditions.WalletChangeListener
import com.jalronex.domain.entities.data.wallet.FiatWalletId

/** The fiat terms sheet ("currency", "fiatWalletId", "tcUrl", "request_code"). */
typealias FiatTermsSheet = app.ui.termsconditions.FiatConfirmNetworkBottomSheet

/**
 * The host of the fiat terms sheet: told the sheet's "don't show again" box for [fiatWalletId] (as
 * accepted, the sheet's second value) and whether the sheet was confirmed (a dismissed sheet reports
 * both false).
 */
interface FiatTermsListener : WalletChangeListener {
    fun onFiatTermsResult(fiatWalletId: FiatWalletId, accepted: Boolean, confirmed: Boolean)

    override fun onFiatWalletChanged(id: FiatWalletId, isDefaultCurrencyVisible: Boolean, isIosByDefaultCurrencySelected: Boolean) =
        onFiatTermsResult(id, isDefaultCurrencyVisible, isIosByDefaultCurrencySelected)
}
