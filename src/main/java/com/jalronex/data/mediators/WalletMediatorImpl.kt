/*
 * Joins the crypto currency list from one repository with wallet data from another, and passes
 * wallet preferences straight through to the wallet repository. Wallet flows subscribe again each
 * time the currency list emits, while one-shot calls use only the list's first value. Syncing
 * reads the first emitted feature toggle value before it starts the repository sync.
 */
package com.jalronex.data.mediators

import com.jalronex.domain.entities.data.currency.Currency
import com.jalronex.domain.entities.data.sorting.SortingOption
import com.jalronex.domain.entities.data.wallet.WalletData
import com.jalronex.domain.mediators.WalletMediator
import app.dispatchers.AppDispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import app.rates2.CryptoCurrencyRepository
import repositories.FeatureToggleRepository
import app.rates2.WalletRepository

class WalletMediatorImpl(
    dispatchers: AppDispatchers,
    private val cryptoCurrencyRepository: CryptoCurrencyRepository,
    private val walletRepository: WalletRepository,
    private val featureToggleRepository: FeatureToggleRepository,
) : BaseMediatorImpl(
    dispatchers = dispatchers
), WalletMediator {

  override var walletSortingOption get() = walletRepository.sortingOption
    set(value) = storeWalletSortingOption(value)
  /**
   * Read-only here: changes go through setHideBalance, not a property setter.
   */
  override val hideBalance get() = walletRepository.hideBalance
  override var hideElbeTraBanner get() = walletRepository.hideElbeTraBanner
    set(value) = storeHideElbeTraBanner(value)
  override var hideZeroBalances get() = walletRepository.hideZeroBalances
    set(value) = storeHideZeroBalances(value)

  /**
   * flatMapLatest cancels the previous wallet observation whenever a new currency list arrives, so
   * only the newest list drives emissions.
   */
  override val wallets get() = cryptoCurrencyRepository.cryptoCurrencies
    .flatMapLatest {
      walletRepository.observeCryptoCurrencies(it)
    }

  override suspend fun createWallet(walletUuid: String, currency: Currency.Crypto): WalletData? {
    // first() suspends until the currency flow emits once. Later list updates don't affect this
    // call.
    val cryptoList = cryptoCurrencyRepository.cryptoCurrencies.first()
    return walletRepository.refreshWallet(walletUuid, cryptoList, currency)
  }

  override fun getWallet(walletUuid: String) = cryptoCurrencyRepository.cryptoCurrencies
    .flatMapLatest {
      walletRepository.observeWallet(walletUuid, it)
    }

  /**
   * Emits true if at least one wallet's currency is TRADE_ONLY. An empty wallet list emits false.
   */
  override fun hasElbeTraAssets() = wallets
    .map { list ->
      list.any { it.currency.type == Currency.Crypto.Type.TRADE_ONLY }
    }

  override suspend fun syncWallets() {
    // The toggle is read once per sync call and passed on as a plain Boolean.
    val canUseElbeTraBuy = featureToggleRepository.observeElbeTra().first()
    walletRepository.runSync(canUseElbeTraBuy)
  }

  private fun storeWalletSortingOption(value: SortingOption) {
    walletRepository.sortingOption = value
  }

  override fun setHideBalance(hide: Boolean) {
    walletRepository.setHideBalance(hide)
  }

  private fun storeHideElbeTraBanner(hidden: Boolean) {
    walletRepository.hideElbeTraBanner = hidden
  }

  private fun storeHideZeroBalances(hide: Boolean) {
    walletRepository.hideZeroBalances = hide
  }
}
