/*
 * Converts wallet data between network, repository and database forms, plus a total-balance
 * summary. The database and repository shapes share the same five fields, so those two mappings
 * are exact inverses. The network mapping renames currencyCode and network and derives the
 * address.
 */
package com.jalronex.data.mappers

import com.jalronex.domain.entities.data.currency.CurrencyCode
import com.jalronex.domain.entities.data.wallet.RpWalletData
import com.jalronex.domain.entities.data.wallet.TotalBalancesData
import com.jalronex.domain.entities.database.wallet.DbWalletData
import com.jalronex.domain.entities.network.wallet.NwTotalBalancesData
import com.jalronex.domain.entities.network.wallet.NwWalletData

class WalletMapper {

    /**
     * assetPnl becomes a map from currency code to daily PnL. If two entries share a code,
     * associate keeps the last one.
     */
    fun map(data: NwTotalBalancesData) =
        TotalBalancesData(
            currencyCode = CurrencyCode(data.currencyCode),
            assetPnl = data.assetPnl.associate { pnl -> pnl.currencyCode to pnl.dailyPnl },
            totalDailyPnl = data.totalDailyPnl,
            changePercent = data.changePercent,
            totalBalance = data.totalBalance,
            totalBalanceDashboard = data.totalBalanceDashboard,
            totalDailyPnlDashboard = data.totalDailyPnlDashboard,
            changePercentDashboard = data.changePercentDashboard,
        )

    fun map(nwWalletData: NwWalletData): RpWalletData = nwWalletData.run {
        // A null placeholder flag counts as not a placeholder, so the address is blanked only when
        // the flag is exactly true. A missing address also becomes an empty string.
        RpWalletData(
            uuid = uuid,
            balance = balance,
            // Placeholder wallets have no usable address
            address = if (placeholder != true) address ?: "" else "",
            cryptoCurrencyCode = currencyCode,
            cryptoCurrencyNetwork = network
        )
    }

    fun map(dbWalletData: DbWalletData): RpWalletData = dbWalletData.run {
        RpWalletData(
            uuid = uuid,
            balance = balance,
            address = address,
            cryptoCurrencyCode = cryptoCurrencyCode,
            cryptoCurrencyNetwork = cryptoCurrencyNetwork
        )
    }

    fun map(walletData: RpWalletData): DbWalletData = walletData.run {
        DbWalletData(
            uuid = uuid,
            balance = balance,
            address = address,
            cryptoCurrencyCode = cryptoCurrencyCode,
            cryptoCurrencyNetwork = cryptoCurrencyNetwork
        )
    }
}
