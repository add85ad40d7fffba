/*
 * Groups the wallet screen's inputs into one immutable value, and data class equality lets
 * consumers detect when any part has changed.
 */
package com.jalronex.domain.entities.screens.wallet

import com.jalronex.domain.entities.data.chart.ChartData
import com.jalronex.domain.entities.data.currency.Currency
import com.jalronex.domain.entities.data.profile.ProfileInfoData
import com.jalronex.domain.entities.data.rate.RateData
import com.jalronex.domain.entities.data.wallet.WalletData

/**
 * Unlike the fiat screen's Actual variant, rateData here is non-null.
 */
data class WalletScreenData(
    val profileInfoData: ProfileInfoData,
    val rateData: RateData,
    val currency: Currency.Fiat,
    val walletData: WalletData,
    val chartData: ChartData,
    val isEarnAvailable: Boolean
)
