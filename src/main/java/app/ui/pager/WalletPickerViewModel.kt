/*
 * Backs a wallet picker pager. It loads rates, the default fiat currency, wallets, a euro currency
 * and a feature toggle through the interactor's repositories and caches them in mutable lists.
 * Each ListRefreshEvent turns these caches into a filtered, ordered item list in the state. Every
 * load ends by dispatching ListRefreshEvent, so the list is rebuilt from whatever has arrived so
 * far. PageChanged updates the page counter and the balance for the shown item, and the selection
 * events emit the chosen wallet as a UI event. DataEvent must arrive before any event that reads
 * the picker mode.
 */
package app.ui.pager

import app.viewmodel5.launchWithSuccess
import app.viewmodel5.launchFlow
import com.jalronex.domain.mediators.getRatesForAllCurrencies
import com.jalronex.application.ui.base.events.BaseEvent
import app.currency.format.formatAmount
import app.support2.formatConvertedAmount
import app.currency.ui.getIcon as toBalanceIcon
import app.currency.ui.getIcon as toPagerIcon
import app.dispatchers.AppDispatchers
import app.mediator.WalletRateUseCase
import app.mediator.WalletRateUseCase as WalletRateUseCaseImpl
import domain.sorting.SortingComparator as WalletComparator
import effects.LoadingState
import app.viewmodel5.LogoutViewModel
import app.viewmodel5.executeUseCase
import app.wallet.formatWalletBalance as cryptoBalanceText
import app.wallet.formatWalletBalanceConverted as cryptoValueText
import app.wallet.formatFiatBalance as fiatBalanceText
import app.wallet.formatFiatBalanceConverted as fiatValueText
import com.jalronex.domain.entities.data.currency.Currency
import com.jalronex.domain.entities.data.featuretoggle.FeatureToggles
import com.jalronex.domain.entities.data.rate.RateData
import com.jalronex.domain.entities.data.sorting.SortingOption
import com.jalronex.domain.entities.data.wallet.FiatWalletData
import com.jalronex.domain.entities.data.wallet.FiatWalletId
import com.jalronex.domain.entities.data.wallet.WalletData
import com.jalronex.domain.enums.fiat.FiatCurrencyCode
import com.jalronex.domain.enums.wallet.WalletPickerMode
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import app.mediator.isEnabled
import app.mediator.subscribeToggle

class WalletPickerViewModel(
    dispatchers: AppDispatchers, interactor: WalletRateUseCase
) : LogoutViewModel(
    dispatchers,
    interactor,
    WalletPickerCoinState(emptyList(), 0, false, false, BalanceInfo(), "")
) {

    /**
     * These hold the running euro-currency and toggle collections, so a repeated toggle event
     * cancels the old collection before starting another.
     */
    private var euroLoadJob: Job? = null
    private var micaLoadJob: Job? = null
    /**
     * Only DataEvent sets this. Reading it earlier throws, so handlers that check the mode must
     * run after DataEvent.
     */
    private lateinit var pickerMode: WalletPickerMode
    /**
     * Holds the latest non-null euro currency from the EuroToggleEvent collection. It backs the
     * placeholder EUR item and its zero balance.
     */
    private var userFiatCurrency: Currency.Fiat? = null
    /**
     * Holds the default currency from DefaultCurrencyEvent. get() compares wallet currencies with
     * it and formats converted amounts in it.
     */
    private var referenceFiatCurrency: Currency.Fiat? = null
    /**
     * Holds the latest value of the fiat-wallet toggle collected by MicaToggleEvent. The
     * placeholder item is only added while this is true.
     */
    private var euroWalletPresent = false

    /**
     * Index of the shown item. Each refresh resets it to 0, and PageChanged sets it.
     */
    private var selectedIndex = 0
    /**
     * The load events replace these caches wholesale. listItems is rebuilt from them on each
     * refresh and is indexed by page.
     */
    private val fiatWallets = mutableListOf<FiatWalletData>()
    private val cryptoWallets = mutableListOf<WalletData>()
    private val rates = mutableListOf<RateData>()
    private val listItems = mutableListOf<PagerItem>()

    /** The picked wallet goes to the picker screen (WalletPickerCoinFragment.handleScreenAction). */
    private fun sendResult(result: PagerScope) = emitUiEvent(result)

    /**
     * Current search text; a blank value matches every wallet.
     */
    private var searchQuery: String = ""
    /**
     * Fixed ordering, passed with the rates to the comparator that sorts crypto items.
     */
    private val sortingOption = SortingOption.ALPHABETICALLY_A_TO_Z

    /**
     * Collected eagerly in the view model scope, so value reads false until the first emission. It
     * gates the euro and toggle loads and the placeholder item.
     */
    private val euroEnabledState: StateFlow<Boolean> =
        (interactor as WalletRateUseCaseImpl).isEuroProductsEnabled()
            .stateIn(scope, SharingStarted.Eagerly, false)

    /**
     * Mirrors the delisting toggle as a Boolean, false until the toggle first emits.
     */
    private val usdcDelistedState: StateFlow<Boolean> =
        (interactor as WalletRateUseCaseImpl).featureFlagRepository
            .subscribeToggle(FeatureToggles.USDC_DELISTED_FLOW.key)
            .map { it.isEnabled }
            .stateIn(scope, SharingStarted.Eagerly, false)

    /**
     * Rates and the default currency load at construction. Wallets wait for DataEvent, which
     * dispatches WalletsLoadedEvent.
     */
    init {
        dispatchEvent(RatesLoadedEvent)
        dispatchEvent(DefaultCurrencyEvent)
    }

    /**
     * Builds the balance shown for a pager item. For the placeholder item it shows a zero amount
     * in the user currency. That amount is left out when the user currency equals the reference
     * currency. The converted zero is in the reference currency, or an empty string if none is
     * loaded.
     */
    operator fun get(coin: PagerItem): BalanceInfo =
        when (coin) {
            is CryptoWalletItem -> {
                // first throws when no wallet or rate matches. A refresh only lists crypto wallets
                // that have a rate whose source system code equals the currency code, so items
                // from the current list resolve.
                val wallet = cryptoWallets.first { it.uuid == coin.walletUuid }
                val currency = wallet.currency
                val rate = rates.first { it.sourceCurrency.systemCode == currency.code.value }
                BalanceInfo(
                    currency.toBalanceIcon(), currency.name, wallet.cryptoBalanceText(), wallet.cryptoValueText(rate)
                )
            }

            is FiatWalletItem -> when (val id = coin.fiatWalletId) {
                is FiatWalletId.Fake -> BalanceInfo(
                    userFiatCurrency?.toBalanceIcon(), userFiatCurrency?.name ?: "",
                    userFiatCurrency?.takeIf { !it.isSame(referenceFiatCurrency) }
                        ?.formatAmount(0.0),
                    referenceFiatCurrency?.formatConvertedAmount(0.0) ?: ""
                )

                is FiatWalletId.Actual -> {
                    // Actual wallets use the rate whose source code equals the wallet currency
                    // code; when no rate matches, null is passed. The primary balance is null when
                    // the wallet is already in the reference currency.
                    val fiatWallet = fiatWallets.first { it.uuid == id.fiatWalletUuid }
                    BalanceInfo(
                        fiatWallet.currency.toBalanceIcon(), fiatWallet.currency.name,
                        fiatWallet.takeIf { !it.currency.isSame(referenceFiatCurrency) }?.fiatBalanceText(),
                        fiatWallet.fiatValueText(rates.firstOrNull { it.sourceCurrency.code == fiatWallet.currency.code })
                    )
                }
            }
        }

    /**
     * Each load handler stores its data and then dispatches ListRefreshEvent, which does nothing
     * until crypto wallets exist.
     */
    override fun onEvent(event: BaseEvent) {
        when (event) {
            is DataEvent -> {
                // The mode must be stored before WalletsLoadedEvent runs, because that handler
                // reads it.
                pickerMode = event.mode
                dispatchEvent(WalletsLoadedEvent)
                // Runs with the euro-products flow and refreshes the list on success.
                executeUseCase(event, euroEnabledState)
                    .apply { enabled = false }
                    .launchWithSuccess { dispatchEvent(ListRefreshEvent) }
            }

            is EuroToggleEvent -> {
                // Skipped in SEND mode or while euro products are off. pickerMode is only read
                // once the flag is on, and from then on this needs DataEvent to have run first.
                if (euroEnabledState.value && pickerMode != WalletPickerMode.SEND) {
                    // Cancelling first keeps a single euro-currency collection even if the event
                    // is dispatched again.
                    euroLoadJob?.cancel()
                    euroLoadJob = executeUseCase(
                        event,
                        (interactor as WalletRateUseCaseImpl).currencyRepository.euro.filterNotNull()
                    ).apply { enabled = false }.launchFlow({
                        // Each non-null euro currency replaces the stored one and rebuilds the
                        // list, so the placeholder follows later changes.
                        userFiatCurrency = it as Currency.Fiat
                        dispatchEvent(ListRefreshEvent)
                    }, null)
                }
            }

            is MicaToggleEvent -> {
                // Uses the same gating as EuroToggleEvent.
                if (euroEnabledState.value && pickerMode != WalletPickerMode.SEND) {
                    micaLoadJob?.cancel()
                    // onEach stores the toggle value before the success callback refreshes, so
                    // that refresh sees the new value.
                    micaLoadJob = executeUseCase(
                        event,
                        (interactor as WalletRateUseCaseImpl).featureFlagRepository
                            .subscribeToggle(FeatureToggles.MICA_FIAT_WALLET.key)
                            .map { it.isEnabled }
                            .onEach { euroWalletPresent = it }
                    ).apply { enabled = false }.launchFlow({
                        dispatchEvent(ListRefreshEvent)
                    }, null)
                }
            }

            is DefaultCurrencyEvent -> executeUseCase(
                event, (interactor as WalletRateUseCaseImpl).currencyRepository.subscribeDefaultCurrency()
            ).apply { enabled = false }.launchWithSuccess {
                // A new default currency changes what get() shows and whether the placeholder is
                // built, so the list is rebuilt.
                referenceFiatCurrency = it
                dispatchEvent(ListRefreshEvent)
            }

            is WalletsLoadedEvent -> {
                // fails while DataEvent has not set the mode yet
                val mode = pickerMode
                // Both wallet lists are cleared and refilled before the refresh is dispatched.
                executeUseCase(
                    event, (interactor as WalletRateUseCaseImpl).walletRepository.getWallets()
                ).apply { enabled = false }.launchWithSuccess { wallets ->
                    cryptoWallets.clear()
                    cryptoWallets.addAll(wallets.cryptoWallets)
                    fiatWallets.clear()
                    fiatWallets.addAll(wallets.fiatWallets)
                    dispatchEvent(ListRefreshEvent)
                }
            }

            is RatesLoadedEvent -> executeUseCase(
                event, (interactor as WalletRateUseCaseImpl).rateRepository.getRatesForAllCurrencies()
            ).launchWithSuccess {
                // The whole rate list is replaced, not merged, and the cast expects the use case
                // to yield RateData items.
                rates.clear()
                rates.addAll(it as List<RateData>)
                dispatchEvent(ListRefreshEvent)
            }

            is SearchTextChangedEvent -> {
                // Repeating the same text skips the rebuild.
                if (event.text != searchQuery) {
                    searchQuery = event.text
                    dispatchEvent(ListRefreshEvent)
                }
            }

            is ListRefreshEvent -> {
                // No list is built, and loading is not turned off, until at least one crypto
                // wallet has loaded.
                if (cryptoWallets.isNotEmpty()) {
                    emitEffect(LoadingState(false))
                    listItems.clear()
                    // Rebuilding returns the selection to the first page.
                    selectedIndex = 0
                    val euro = userFiatCurrency
                    // a placeholder EUR wallet is offered while the user has no EUR wallet yet
                    if (euroEnabledState.value && euroWalletPresent &&
                        fiatWallets.none { it.currency.code.value == FiatCurrencyCode.EUR.systemCode } &&
                        euro != null && matchesSearch(euro)
                    )
                        // The resulting order is the placeholder, then fiat wallets in repository
                        // order, then sorted crypto wallets. For example, with euro products on,
                        // the toggle true, no EUR wallet and the query "eu", the loaded EUR
                        // currency becomes page 0.
                        listItems.add(
                            FiatWalletItem(
                                FiatWalletId.Fake(euro.code),
                                euro.toPagerIcon(),
                                euro.name
                            )
                        )
                    listItems.addAll(fiatWallets.asSequence().filter { matchesSearch(it.currency) }.map {
                        FiatWalletItem(
                            FiatWalletId.Actual(it.uuid), it.currency.toPagerIcon(), it.currency.name
                        )
                    })
                    // Crypto wallets use the same search rule as matchesSearch. Wallets without a
                    // rate for their code are dropped, and the rest are ordered by the comparator.
                    listItems.addAll(cryptoWallets.asSequence()
                        .filter {
                            searchQuery.isBlank() || it.currency.code.value.contains(searchQuery, true) ||
                                    it.currency.name.contains(searchQuery, true)
                        }
                        .filter { wallet -> rates.any { it.sourceCurrency.systemCode == wallet.currency.code.value } }
                        .sortedWith(WalletComparator(sortingOption, rates))
                        .map {
                            CryptoWalletItem(it.uuid, it.currency.toPagerIcon(), it.currency.name)
                        })

                    // A copy of listItems goes into the state, so later clears do not change the
                    // emitted list.
                    updateState { (it as WalletPickerCoinState).copy(items = listItems.toList(), currentPage = selectedIndex) }
                }
            }

            is PageChanged -> {
                // The counter is 1-based: page 0 of 12 items shows "01 / 12".
                selectedIndex = event.page
                updateState { (it as WalletPickerCoinState).copy(currentPage = selectedIndex, pageCounter = formatPageCounter(selectedIndex + 1)) }
                // The bound check keeps the previous balance when the index is past the list, such
                // as before the first refresh.
                if (selectedIndex < listItems.size) {
                    updateState { (it as WalletPickerCoinState).copy(balanceInfo = get(listItems[selectedIndex])) }
                }
            }

            is CryptoWalletSelectedEvent -> {
                // An unknown uuid sends no result.
                val wallet = cryptoWallets.firstOrNull { it.uuid == event.walletUuid }
                if (wallet != null)
                    sendResult(CryptoWalletResult(wallet))
            }

            is FiatWalletSelectedEvent -> {
                // An actual wallet carries its own currency; the placeholder carries the loaded
                // EUR currency. An unknown wallet or unloaded currency sends no result.
                val currency = when (val id = event.fiatWalletId) {
                    is FiatWalletId.Actual -> fiatWallets.firstOrNull { it.uuid == id.fiatWalletUuid }?.currency
                    is FiatWalletId.Fake -> userFiatCurrency
                }
                if (currency != null)
                    sendResult(
                        FiatWalletResult(
                            event.fiatWalletId,
                            currency
                        )
                    )
            }
        }
    }

    /**
     * Pads each number below 10 to two digits. For example, argument 3 with 12 items gives "03 /
     * 12", and 15 with 20 items gives "15 / 20". With no items, any argument below 10 gives "00 /
     * 00".
     */
    fun formatPageCounter(selectedIndex: Int): String {
        val size = listItems.size
        return "${
            if (selectedIndex < 10) {
                if (size == 0) "00" else "0$selectedIndex"
            } else {
                selectedIndex.toString()
            }
        } / ${
            if (size < 10) {
                "0$size"
            } else {
                size.toString()
            }
        }"
    }

    /**
     * True for a blank query or for a case-insensitive substring match on the code or the name;
     * for example, "eu" matches the code "EUR".
     */
    fun matchesSearch(it: Currency.Fiat) = searchQuery.isBlank() || it.code.value.contains(
        searchQuery,
        true
    ) || it.name.contains(
        searchQuery, true
    )

}
