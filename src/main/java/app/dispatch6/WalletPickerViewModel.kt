/*
 * Builds the wallet picker's fiat and crypto rows from loaded wallets, rates, the default
 * currency, the EUR currency, the search text and the sort option. Init requests the default
 * currency and rates. A DataEvent then sets the mode, loads wallets and reads the fiat-wallet
 * flag, which can start the EUR currency and fiat-wallet streams. Each loader callback stores its
 * data in the fields below and dispatches ReloadEvent. ReloadEvent rebuilds both lists from
 * whatever has arrived so far, so the loads may finish in any order. Selections and sort requests
 * leave as screen actions.
 */
package app.dispatch6

import app.viewmodel5.launchWithSuccess
import app.viewmodel5.launchFlow
import com.jalronex.domain.mediators.getEuro
import com.jalronex.domain.mediators.getRatesForAllCurrencies
import com.jalronex.application.ui.base.events.BaseEvent
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.onEach
import app.currency.ui.getIcon
import app.currency2.CurrencyFormatter
import app.dispatchers.AppDispatchers
import app.mediator.WalletRateUseCase
import app.viewmodel5.BaseViewModel
import app.state.BaseState
import app.viewmodel5.LogoutViewModel
import app.wallet.formatWalletBalance
import app.wallet.formatWalletBalanceConverted
import com.jalronex.domain.entities.data.currency.Currency
import com.jalronex.domain.entities.data.rate.RateData
import com.jalronex.domain.entities.data.sorting.SortingOption
import com.jalronex.domain.entities.data.wallet.FiatWalletData
import com.jalronex.domain.entities.data.wallet.FiatWalletId
import com.jalronex.domain.entities.data.wallet.WalletData
import com.jalronex.domain.enums.crypto.CryptoCurrencyCode
import com.jalronex.domain.enums.fiat.FiatCurrencyCode
import com.jalronex.domain.enums.wallet.WalletPickerMode
import domain.sorting.SortingComparator
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

class WalletPickerViewModel(
    dispatchers: AppDispatchers,

    override val interactor: WalletRateUseCase
) : LogoutViewModel(
    dispatchers,
    interactor,
    initState = WalletPickerListState(null, emptyList(), null, null),
) {

    /**
     * Set only by DataEvent. The LoadWalletsEvent, CryptoSelectEvent and FiatWalletsEvent handlers
     * read it, so reading it before any DataEvent throws.
     */
    private lateinit var mode: WalletPickerMode

    /**
     * The EUR currency from getEuro. It backs the placeholder row and the currency for a Fake fiat
     * id.
     */
    private var fiatCurrency: Currency.Fiat? = null
    /**
     * The user's default currency. ReloadEvent does nothing until it is set.
     */
    private var baseCurrency: Currency.Fiat? = null

    /**
     * Written by the onEach on the fiat-wallet flag flow, as each value passes through.
     */
    private var showFiatWallets: Boolean = false

    /**
     * Each list is replaced whole on every load (clear, then addAll), never merged.
     */
    private val fiatWallets = arrayListOf<FiatWalletData>()
    private val cryptoWallets = arrayListOf<WalletData>()
    private val rates = arrayListOf<RateData>()

    /**
     * A blank value, spaces included, means no filtering.
     */
    private var searchText: String = ""
    private var sortingOption: SortingOption = SortingOption.ALPHABETICALLY_A_TO_Z

    private val sortingOptions: List<SortingOption> = listOf(
        SortingOption.ALPHABETICALLY_A_TO_Z,
        SortingOption.ALPHABETICALLY_Z_TO_A,
        SortingOption.VALUE_LOWEST_TO_HIGHEST,
        SortingOption.VALUE_HIGHEST_TO_LOWEST
    )

    /**
     * Kept so a repeated event cancels the earlier stream first. Otherwise two collectors would
     * both write fiatCurrency or fiatWallets.
     */
    private var cryptoJob: Job? = null
    private var fiatJob: Job? = null

    /**
     * These start eagerly at false. Until the flag emits, CryptoSelectEvent and FiatWalletsEvent
     * return early and no EUR placeholder appears.
     */
    private val euroProductsEnabled: StateFlow<Boolean> =
        interactor.isEuroProductsEnabled().stateIn(scope, SharingStarted.Eagerly, false)
    private val usdcDelistedEnabled: StateFlow<Boolean> = interactor
        .isUsdcDelistedFlowEnabled()
        .stateIn(scope, SharingStarted.Eagerly, false)

    init {
        dispatchEvent(DefaultCurrencyEvent)
        dispatchEvent(RatesRequestEvent)
    }

    override fun handleEvent(event: BaseEvent) {
        when (event) {
            is DataEvent -> {
                // The mode must be stored before LoadWalletsEvent is dispatched, because that
                // handler passes it to getWallets.
                mode = event.mode

                dispatchEvent(LoadWalletsEvent)

                BaseViewModel.request(
                    this,
                    event,
                    interactor.isMicaFiatWalletEnabled().onEach { enabled -> showFiatWallets = enabled }
                )
                    .apply { enabled = false }
                    .launchWithSuccess(this::onMicaFiatWalletLoaded)
            }

            is DefaultCurrencyEvent -> {
                BaseViewModel.request(this, event, interactor.getDefaultCurrency())
                    .apply { enabled = false }
                    .launchWithSuccess(this::onDefaultCurrencyLoaded)
            }

            is CryptoSelectEvent -> {
                // With euro products off or in SEND mode, no EUR stream starts, so fiatCurrency
                // stays null and no placeholder or Fake selection can occur.
                if (!euroProductsEnabled.value ||
                    mode == WalletPickerMode.SEND
                ) {
                    return
                }
                cryptoJob?.cancel(null)
                cryptoJob = BaseViewModel.request(this, event, interactor.getEuro())
                    .apply { enabled = false }
                    .launchFlow(this::onEuroLoaded, null)
            }

            is FiatWalletsEvent -> {
                if (!euroProductsEnabled.value ||
                    mode == WalletPickerMode.SEND
                ) {
                    return
                }
                fiatJob?.cancel(null)
                fiatJob = BaseViewModel.request(this, event, interactor.getFiatWalletsFlow())
                    .apply { enabled = false }
                    .launchFlow(this::onFiatWalletsLoaded, null)
            }

            is LoadWalletsEvent -> {
                BaseViewModel.request(this, event, interactor.getWallets(mode))
                    .launchWithSuccess(this::onWalletsLoaded)
            }

            is RatesRequestEvent -> {
                BaseViewModel.request(this, event, interactor.getRatesForAllCurrencies())
                    .launchWithSuccess(this::onRatesLoaded)
            }

            is SearchTextChangedEvent -> {
                searchText = event.text
                dispatchEvent(ReloadEvent)
            }

            is ReloadEvent -> {
                // With no crypto wallets or no base currency yet, the state stays as it is.
                if (cryptoWallets.isEmpty()) return
                val baseCurrency = this.baseCurrency ?: return

                val fiatCurrency = this.fiatCurrency
                val enableEurWallet = euroProductsEnabled.value

                // Without an existing EUR wallet, a placeholder entry for the fiat currency is offered instead
                val convertedWalletList = when {
                    // The placeholder is chosen only when every condition holds. Example: base
                    // USD, EUR loaded, no EUR wallet, search "eu". The result is a single Fake-id
                    // row with a zero balance, and any other fiat wallets are not listed. If any
                    // condition fails, the real fiat wallets are filtered by search and mapped
                    // instead.
                    enableEurWallet &&
                        showFiatWallets &&
                        fiatWallets.none { it.currency.code.value == FiatCurrencyCode.EUR.systemCode } &&
                        fiatCurrency != null &&
                        matchesSearch(fiatCurrency) -> listOf(
                            FiatWalletItem(
                                id = FiatWalletId.Fake(fiatCurrency.code),
                                icon = fiatCurrency.getIcon(),
                                title = fiatCurrency.name,
                                subtitle = if (fiatCurrency.isSame(baseCurrency)) null
                                else CurrencyFormatter.formatFiatWithCode(
                                    fiatCurrency,
                                    0.0
                                ),
                                firstWalletItem = CurrencyFormatter.formatFiatWithSymbol(
                                    baseCurrency,
                                    0.0
                                ),
                            )
                        )

                    else -> fiatWallets
                        .asSequence()
                        .filter { matchesSearch(it.currency) }
                        .map { it.mapFromResult(baseCurrency) }
                        .toList()
                }

                // USDC is dropped while its flag is on. The search matches code, name or network
                // without regard to case. Sorting is done by SortingComparator with the rates. A
                // wallet with no rate for its currency code gets an empty converted text.
                val sortedWalletList = cryptoWallets
                    .filterNot {
                        usdcDelistedEnabled.value &&
                            it.currency.code.value == CryptoCurrencyCode.USDC.systemCode
                    }
                    .filter { wallet ->
                        val currency = wallet.currency
                        searchText.isBlank() ||
                            currency.code.contains(searchText, true) ||
                            currency.name.contains(searchText, true) ||
                            currency.network.contains(searchText, true)
                    }
                    .sortedWith(SortingComparator(sortingOption, rates))
                    .map { wallet ->
                        val rateData = rates.firstOrNull { it.sourceCurrency.code == wallet.currency.code }
                        CryptoWalletItem(
                            id = wallet.uuid,
                            icon = wallet.currency.getIcon(),
                            title = wallet.currency.name,
                            subtitle = wallet.formatWalletBalance(),
                            firstWalletItem = rateData?.let { wallet.formatWalletBalanceConverted(rateData = it) }
                                ?: "",
                        )
                    }
                when {
                    // A non-blank search marks the lists as filtered, which makes the reducer show
                    // counts.
                    searchText.isBlank() -> {
                        updateState {
                            copy(
                                fiatWalletItems = convertedWalletList,
                                cryptoWalletItems = sortedWalletList
                            )
                        }
                    }

                    else -> {
                        updateState {
                            copy(
                                fiatWalletItems = convertedWalletList,
                                cryptoWalletItems = sortedWalletList,
                                filteredItems = true
                            )
                        }
                    }
                }
            }

            is OpenSortingEvent -> {
                // Opens sorting with the four fixed options and the current one.
                sendScreenAction(
                    StartSelectSorting(
                        availableOptions = sortingOptions,
                        selectedOption = sortingOption,
                    )
                )
            }

            is WalletSortingSelectedEvent -> {
                // Re-sorts the rows by rebuilding them with the new option.
                sortingOption = event.option
                dispatchEvent(ReloadEvent)
            }

            is CryptoWalletSelectedEvent -> {
                // An unknown UUID sends no result.
                cryptoWallets
                    .find { it.uuid == event.walletUuid }
                    ?.let { sendScreenAction(CryptoWalletResult(it)) }
            }

            is FiatWalletSelectedEvent -> {
                // An actual wallet carries its own currency; the placeholder carries the loaded
                // EUR currency. An unknown wallet or unloaded currency sends no result.
                val currency = when (val id = event.fiatWalletId) {
                    is FiatWalletId.Actual -> fiatWallets.firstOrNull { it.uuid == id.fiatWalletUuid }?.currency
                    is FiatWalletId.Fake -> fiatCurrency
                }
                if (currency != null) sendScreenAction(FiatWalletResult(event.fiatWalletId, currency))
            }
        }
    }

    /**
     * The list state with these rows (WalletPickerStateReducer): a filtered list (a search is
     * typed) also shows each list's count, an unfiltered one none.
     */
    private fun copy(
        fiatWalletItems: List<FiatWallet>,
        cryptoWalletItems: List<CryptoWallet>,
        filteredItems: Boolean = false,
    ): BaseState = WalletPickerStateReducer(fiatWalletItems, ArrayList(cryptoWalletItems), if (filteredItems) 1 else 0)
        .invoke(getState() as WalletPickerListState)

    /**
     * Replaces the crypto list, then rebuilds the rows.
     */
    private fun onWalletsLoaded(wallets: List<WalletData>) {
        cryptoWallets.clear()
        cryptoWallets.addAll(wallets)
        dispatchEvent(ReloadEvent)
    }

    /**
     * Replaces the rates, so converted balances and value sorting use the new ones.
     */
    private fun onRatesLoaded(rates: List<RateData>) {
        this.rates.clear()
        this.rates.addAll(rates)
        dispatchEvent(ReloadEvent)
    }

    /**
     * The first load of this value unblocks ReloadEvent.
     */
    private fun onDefaultCurrencyLoaded(defaultCurrency: Currency.Fiat) {
        baseCurrency = defaultCurrency
        dispatchEvent(ReloadEvent)
    }

    /**
     * Only an enabled flag starts the EUR and fiat-wallet streams. The reload runs either way, so
     * a changed showFiatWallets takes effect.
     */
    private fun onMicaFiatWalletLoaded(enabled: Boolean) {
        if (enabled) {
            dispatchEvent(CryptoSelectEvent)
            dispatchEvent(FiatWalletsEvent)
        }
        dispatchEvent(ReloadEvent)
    }

    /**
     * Runs on each emission of the EUR stream, and each value rebuilds the rows.
     */
    private fun onEuroLoaded(euro: Currency.Fiat) {
        fiatCurrency = euro
        dispatchEvent(ReloadEvent)
    }

    /**
     * Each emission of the fiat-wallet stream replaces the list and rebuilds the rows.
     */
    private fun onFiatWalletsLoaded(list: List<FiatWalletData>) {
        fiatWallets.clear()
        fiatWallets.addAll(list)

        dispatchEvent(ReloadEvent)
    }

    /**
     * When the wallet's currency is the base currency, the subtitle is null. Otherwise it shows
     * the balance with the wallet currency's code. The first item formats the same balance number
     * with the base currency's symbol.
     */
    private fun FiatWalletData.mapFromResult(baseCurrency: Currency.Fiat) = FiatWalletItem(
        id = id,
        icon = currency.getIcon(),
        title = currency.name,
        subtitle = if (currency.isSame(baseCurrency)) null
        else CurrencyFormatter.formatFiatWithCode(
            currency,
            balance
        ),
        firstWalletItem = CurrencyFormatter.formatFiatWithSymbol(
            baseCurrency,
            balance
        ),
    )

    /**
     * For fiat currencies the search matches only code and name, unlike crypto, which also matches
     * network.
     */
    fun matchesSearch(fiat: Currency.Fiat): Boolean =
        searchText.isBlank() ||
            fiat.code.contains(searchText, true) ||
            fiat.name.contains(searchText, true)
}
