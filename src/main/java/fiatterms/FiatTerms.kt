package fiatterms

import app.ui.termsconditions.WalletChangeListener
import com.jalronex.domain.entities.data.wallet.FiatWalletId

/** The fiat terms sheet ("currency", "fiatWalletId", "tcUrl", "request_code"). */
typealias FiatTermsSheet = app.ui.termsconditions.FiatConfirmNetworkBottomSheet

/**
 * The host of the fiat terms sheet: told whether the terms of [fiatWalletId] were accepted and
 * whether the sheet was confirmed (a dismissed sheet reports both false).
 */
interface FiatTermsListener : WalletChangeListener {
    fun onFiatTermsResult(fiatWalletId: FiatWalletId, accepted: Boolean, confirmed: Boolean)

    override fun onFiatWalletChanged(id: FiatWalletId, isDefaultCurrencyVisible: Boolean, isIosByDefaultCurrencySelected: Boolean) =
        onFiatTermsResult(id, isDefaultCurrencyVisible, isIosByDefaultCurrencySelected)
}
