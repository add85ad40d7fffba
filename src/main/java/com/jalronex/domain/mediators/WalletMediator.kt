/*
 * Declares the crypto wallet state: a list flow and a per-wallet flow, calls that create and sync
 * wallets, and display settings. hideBalance is read as a flow but written through setHideBalance.
 * The sorting, ElbeTra banner and zero-balance settings are plain var properties. The two
 * extensions at the end return the wallets and hideBalance flows unchanged.
 */
package com.jalronex.domain.mediators

import kotlinx.coroutines.flow.Flow
import com.jalronex.domain.entities.data.currency.Currency
import com.jalronex.domain.entities.data.sorting.SortingOption
import com.jalronex.domain.entities.data.wallet.WalletData

interface WalletMediator {
    val wallets: Flow<List<WalletData>>

    fun hasElbeTraAssets(): Flow<Boolean>

    fun getWallet(walletUuid: String): Flow<WalletData>

    suspend fun createWallet(walletUuid: String, currency: Currency.Crypto): WalletData?

    val hideBalance: Flow<Boolean>

    fun setHideBalance(hide: Boolean)

    var walletSortingOption: SortingOption

    suspend fun syncWallets()

    var hideElbeTraBanner: Boolean
    var hideZeroBalances: Boolean
}

/** The screens' call form of [WalletMediator.wallets]. */
fun WalletMediator.getWallets(): Flow<List<WalletData>> = wallets

/** The screens' call form of [WalletMediator.hideBalance]. */
fun WalletMediator.getHideBalance(): Flow<Boolean> = hideBalance
