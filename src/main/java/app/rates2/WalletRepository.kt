package app.rates2

import app.holder.TaggedHolder
import app.state4.PredicateAdapter
import app.state4.ListEventHolder as WalletCache
import app.auth.password.lambda.ActionHandler as DaoCall
import com.jalronex.domain.entities.data.currency.Currency
import com.jalronex.domain.entities.data.wallet.RpWalletData
import com.jalronex.domain.entities.data.wallet.WalletData
import app.repository.OperationRepository
import marks.SettingsSource as SocketRemoteDataSource
import app.support.runOnDatabase as performSuspending
import domain.AccountRepository
import repositories.ProfileRepository
import app.wallet.flow.WalletFlow as MergedFlow
import pelvaVex.StartOnceFlow as SharedFlowBuilder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import app.storage.WalletPreferenceStorage
import kotlinx.coroutines.CoroutineScope as AppScope
import app.repository.OperationRepository as OperationDataSourceImpl
import app.repository.WalletEventsRepositoryImpl
import app.repository.WalletRepository as WalletLocalDataSource
import app.storage.PreferenceStorage
import com.jalronex.domain.entities.data.sorting.SortingOption
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.mapNotNull

class WalletRepository(
  val walletLocalDataSource: WalletLocalDataSource,
  val operationDataSource: OperationRepository,
  val eventsDataSource: WalletEventsRepositoryImpl,
  val profileRepository: ProfileRepository,
  val walletCache: WalletCache,
  val socketRemoteDataSource: SocketRemoteDataSource,
  val preferenceStorage: PreferenceStorage,
  val walletStorage: WalletPreferenceStorage,
) : TaggedHolder(17), AccountRepository {
  
  /**
   * Wallet updates from the first flow of walletCache, shared in the repository's app scope. The
   * wallets' load (the socket topic of the signed-in profile) starts when it is first collected, not
   * when the repository is built (the welcome screen builds it before the sign-in stores the profile).
   */
  val walletsFlow = SharedFlowBuilder(
    (walletCache.events as Flow<List<RpWalletData>?>).filterNotNull(),
    scope as AppScope,
    WalletRefreshLaunchCollector(this, null) as suspend CoroutineScope.() -> Unit
  )
  
  /**
   * Both flows are built only on first access and then reused.
   */
  val balanceLazy = lazy(RateSourceFunction(this, 0)) as Lazy<Flow<com.jalronex.domain.entities.data.wallet.TotalBalancesData?>>
  
  private val cryptoFlowLazy = lazy(RateSourceFunction(this, 1))
  
  override suspend fun refreshWallet(
    walletUuid: String,
    cryptoCurrencies: List<Currency.Crypto>,
    crypto: Currency.Crypto
  ): WalletData? {
    val profileUuid = (profileRepository as ProfileRepositoryImpl).getProfileUuid()
    val address = (operationDataSource as OperationDataSourceImpl).initWallet(
      walletUuid,
      profileUuid,
      crypto.network,
      crypto.code.value
    )
    // The address is already fetched by now; with no local wallet it is dropped and null returned.
    val localWallet = walletLocalDataSource.getWalletByCode(walletUuid) ?: return null
    val wallet = localWallet.copy(address = address)
    
    val dbWallet = walletLocalDataSource.walletMapper.map(wallet)
    val dao = walletLocalDataSource.walletDao
    // The database is written before the cache, so the cache never holds a wallet the database
    // lacks.
    performSuspending(dao.db, DaoCall(20, dao, dbWallet), false, true)
    
    // Replace the cached entry of this wallet with the updated one.
    val wallets = ArrayList(walletCache.currentList() as List<RpWalletData>)
    // Dropping any stale copy before adding keeps a single entry for this wallet, now last in the
    // list.
    wallets.removeIf(PredicateAdapter({ other: Any? -> (other as RpWalletData).uuid == wallet.uuid }, 1))
    wallets.add(wallet)
    walletCache.events.emit(wallets)
    // Still null when no given crypto matches the wallet's code and network.
    return matchWallet(wallet, cryptoCurrencies)
  }
  
  override fun observeWallets(cryptoCurrencies: List<Currency.Crypto>): MergedFlow {
    return MergedFlow(cryptoFlowLazy.value as Flow<*>, this, cryptoCurrencies, 6)
  }
  
  companion object {
    /**
     * A crypto matches only on both code value and network, so one code on two networks resolves
     * by network. The first match wins; no match gives null.
     */
    fun matchWallet(wallet: RpWalletData, cryptos: List<Currency.Crypto>): WalletData? {
      val matchedCrypto = cryptos.firstOrNull {
        it.code.value == wallet.cryptoCurrencyCode && it.network == wallet.cryptoCurrencyNetwork
      }
      return if (matchedCrypto != null) {
        WalletData(wallet.uuid, wallet.balance, wallet.address, matchedCrypto)
      } else {
        null
      }
    }
  }

  /** The mediators' name for [observeWallets]: the stored wallets matched to [cryptoCurrencies]. */
  fun observeCryptoCurrencies(cryptoCurrencies: List<Currency.Crypto>): Flow<List<WalletData>> =
    observeWallets(cryptoCurrencies) as Flow<List<WalletData>>

  // The wallet screens' settings, kept in the preferences (the wallet mediator's names).

  /** How the wallet list is sorted; alphabetical until one is chosen. */
  var sortingOption: SortingOption
    get() = SortingOption.fromId(walletStorage.getInt("wallet_sorting_option") ?: -1, SortingOption.ALPHABETICALLY_A_TO_Z)
    set(value) = walletStorage.storeValue("wallet_sorting_option", value.id.toString())

  private val hideBalanceState by lazy { MutableStateFlow(preferenceStorage.getBoolean("hide_balance") == true) }

  /** Whether the balances are hidden, as it changes. */
  val hideBalance: Flow<Boolean> get() = hideBalanceState

  fun setHideBalance(hide: Boolean) {
    preferenceStorage.putBoolean("hide_balance", hide)
    hideBalanceState.value = hide
  }

  var hideElbeTraBanner: Boolean
    get() = walletStorage.getBoolean("hide_elbe_tra_banner") == true
    set(value) = walletStorage.putBoolean("hide_elbe_tra_banner", value)

  var hideZeroBalances: Boolean
    get() = walletStorage.getBoolean("hide_zero_balances") == true
    set(value) = walletStorage.putBoolean("hide_zero_balances", value)

  /** The stored wallet [walletUuid], matched to [cryptoCurrencies], each time it changes. */
  fun observeWallet(walletUuid: String, cryptoCurrencies: List<Currency.Crypto>): Flow<WalletData> =
    observeCryptoCurrencies(cryptoCurrencies).mapNotNull { wallets -> wallets.find { it.uuid == walletUuid } }

  /** The events socket the profile's wallet list arrives on (the socket source also parses it). */
  val walletsDataSource: app.repository.RateRepositoryImpl2
    get() = socketRemoteDataSource as app.repository.RateRepositoryImpl2

  /** Bumped by the currency picker after it drops the balance topic: the topic is observed again, in the new currency. */
  val balanceTopicRequests = MutableStateFlow(0)

  /** The socket's wallet list failed: the wallets already published stay as they are. */
  fun onWalletsError(error: Throwable) {
    android.util.Log.w("WalletRepository", "wallet list update failed", error)
  }

  /** A wallet list from the socket: stored on the device first, then handed to [onLoaded]. */
  suspend fun updateWallets(wallets: List<RpWalletData>, onLoaded: suspend (List<RpWalletData>) -> Unit) {
    app.repository.RpWalletSaver(wallets, walletLocalDataSource)()
    onLoaded(wallets)
  }

  /** A stored wallet list is published to the wallet cache. */
  suspend fun onWalletsLoaded(wallets: List<RpWalletData>) {
    walletCache.events.emit(wallets)
  }

  /**
   * The wallet list is synced with the server: the profile's crypto wallets are fetched one by one,
   * stored on the device and published. canUseElbeTraBuy (the trade-only coins' buy toggle, which
   * the buy screens read) does not change which wallets the list holds.
   */
  suspend fun runSync(@Suppress("UNUSED_PARAMETER") canUseElbeTraBuy: Boolean) {
    val profileUuid = profileRepository.getProfileUuid()
    val walletUuids = operationDataSource.getCryptoWalletUuids2(profileUuid)
    val wallets = walletUuids.map { eventsDataSource.getWallet(it, profileUuid) }
    updateWallets(wallets, ::onWalletsLoaded)
  }
}
