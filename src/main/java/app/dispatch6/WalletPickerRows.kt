package app.dispatch6

import app.support.CurrencyUiModel
import com.jalronex.domain.entities.data.currency.CurrencyCode
import com.jalronex.domain.entities.data.wallet.FiatWalletData
import com.jalronex.domain.entities.data.wallet.FiatWalletId

/*
 * The picker list's rows under the names WalletPickerViewModel builds them by: the row's id, its
 * currency icon, the currency name, the balance (null where the wallet is in the base currency)
 * and the balance in the base currency.
 */

/** A fiat wallet's row ([FiatWallet]). */
internal fun FiatWalletItem(
    id: FiatWalletId,
    icon: CurrencyUiModel,
    title: String,
    subtitle: String?,
    firstWalletItem: String,
): FiatWallet = FiatWallet(id, icon, title, subtitle, firstWalletItem)

/** A crypto wallet's row ([CryptoWallet]). */
internal fun CryptoWalletItem(
    id: String,
    icon: CurrencyUiModel,
    title: String,
    subtitle: String,
    firstWalletItem: String,
): CryptoWallet = CryptoWallet(id, icon, title, subtitle, firstWalletItem)

/** A loaded fiat wallet's id: the actual wallet's uuid. */
internal val FiatWalletData.id: FiatWalletId get() = FiatWalletId.Actual(uuid)

/** Whether the currency code's text contains [other] (the picker's search). */
internal fun CurrencyCode.contains(other: String, ignoreCase: Boolean): Boolean = value.contains(other, ignoreCase)
