package domain.sorting

import com.jalronex.domain.entities.data.rate.RateData
import com.jalronex.domain.entities.data.sorting.SortingOption
import com.jalronex.domain.entities.data.wallet.WalletData

/**
 * Orders crypto wallets by the option the user picked (the wallet overview and the wallet picker):
 * by currency name either way, by value (balance times the wallet currency's rate from [rates]; no
 * rate counts as 0) either way, or trade-only assets first. The price options do not apply to
 * wallets and keep the given order.
 */
class SortingComparator(
    private val option: SortingOption,
    private val rates: List<RateData>,
) : Comparator<WalletData> {

    override fun compare(first: WalletData, second: WalletData): Int = when (option) {
        SortingOption.ALPHABETICALLY_A_TO_Z -> first.currency.name.compareTo(second.currency.name, ignoreCase = true)
        SortingOption.ALPHABETICALLY_Z_TO_A -> second.currency.name.compareTo(first.currency.name, ignoreCase = true)
        SortingOption.VALUE_LOWEST_TO_HIGHEST -> valueOf(first).compareTo(valueOf(second))
        SortingOption.VALUE_HIGHEST_TO_LOWEST -> valueOf(second).compareTo(valueOf(first))
        SortingOption.TRADE_ONLY_FIRST -> second.currency.isElbeTra().compareTo(first.currency.isElbeTra())
        else -> 0
    }

    private fun valueOf(wallet: WalletData): Double =
        wallet.balance * (rates.firstOrNull { it.sourceCurrency.code == wallet.currency.code }?.rate ?: 0.0)
}
