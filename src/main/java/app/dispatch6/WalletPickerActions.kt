/*
 * Runs one of several view-model updates on a single incoming value, with the integer given at
 * construction choosing which. The updates store a base or fiat currency, turn the fiat section on
 * or off, test a search match, or replace the crypto, rate or fiat list. Most cases then dispatch
 * ReloadEvent so the screen rebuilds from the updated fields.
 */
package app.dispatch6

import com.jalronex.domain.entities.data.currency.Currency
import com.jalronex.domain.entities.data.wallet.FiatWalletData

class WalletPickerActions(
    private val owner: WalletPickerViewModel,
    private val switchCase: Int
) : (Any?) -> Any {
    /**
     * Returns Unit except in case 3, which returns the Boolean from matchesSearch. The value is
     * cast to whatever each case expects, so a value of the wrong class throws ClassCastException.
     */
    override fun invoke(it: Any?): Any {
        when (switchCase) {
            0 -> {
                val currency = it as Currency.Fiat

                owner.baseCurrency = currency
                owner.dispatchEvent(ReloadEvent)
            }

            1 -> {
                it as Boolean

                if (it) {
                    owner.dispatchEvent(CryptoSelectEvent)
                    owner.dispatchEvent(FiatWalletsEvent)
                } else {
                    // Turning fiat off clears the chosen fiat currency and the fiat list before
                    // reloading, so no stale fiat rows stay visible.
                    owner.fiatCurrency = null
                    owner.showFiatWallets = false
                    owner.fiatWallets.clear()
                    owner.dispatchEvent(ReloadEvent)
                }
            }

            2 -> {
                val currency = it as Currency.Fiat

                owner.fiatCurrency = currency
                owner.dispatchEvent(ReloadEvent)
            }

            3 -> {
                val wallet = it as FiatWalletData

                return owner.matchesSearch(wallet.currency)
            }

            4 -> {
                it as List<CryptoWallet>

                owner.cryptoWallets.clear()
                owner.cryptoWallets.addAll(it)
                owner.dispatchEvent(ReloadEvent)
            }

            5 -> {
                it as List<Rates>

                owner.rates.clear()
                owner.rates.addAll(it)
                owner.dispatchEvent(ReloadEvent)
            }

            else -> {
                // Any switchCase outside 0 to 5 lands here. This case also makes the fiat section
                // visible again after case 1 hid it.
                it as List<FiatWallet>

                owner.fiatWallets.clear()
                owner.fiatWallets.addAll(it)
                owner.showFiatWallets = true
                owner.dispatchEvent(ReloadEvent)
            }
        }
        return Unit
    }
}
