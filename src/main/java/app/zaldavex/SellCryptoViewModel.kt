package app.zaldavex

import com.jalronex.domain.mediators.getRatesForAllCryptoCurrencies
import com.jalronex.domain.mediators.getSellCryptoCurrencyCodes
import com.jalronex.application.ui.base.events.BaseEvent
import app.currency.format.formatWithCode
import app.currency.format.formatWithSymbol
import app.currency.ui.getCryptoAsset
import app.currency.ui.getIcon
import app.viewmodel5.BaseViewModel
import com.jalronex.domain.entities.data.rate.RateData
import com.jalronex.domain.entities.data.wallet.WalletData
import app.dispatchers.AppDispatchers
import app.flow5.PositiveBalanceWalletsSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import app.viewmodel5.launchFlow
import app.viewmodel5.handle
import app.viewmodel5.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * A ViewModel responsible for handling the business logic of a screen that allows users to choose a
 * cryptocurrency to sell. It loads rates and wallets and updates the UI state accordingly.
 *
 * @param dispatchers Dispatchers to be used for coroutine operations.
 * @param interactor An instance of [PositiveBalanceWalletsSource] providing the sellable currency
 * codes, the rates and the wallets.
 */
class SellCryptoViewModel(
    dispatchers: AppDispatchers,
    override val interactor: PositiveBalanceWalletsSource
) : BaseViewModel(
    dispatchers, interactor, ZaldaVexState(
        loading = LoadingState.LOADING,
        assets = emptyList()
    )
) {
    /**
     * Null until the first successful wallet load. A failed load keeps whatever list was there
     * before.
     */
    var wallets: List<WalletData>? = null
    val rates = ArrayList<RateData>()

    // Codes of the currencies that can be sold; null until the first emission.
    val sellCodes = interactor.exchangeMediator.getSellCryptoCurrencyCodes()
        .stateIn(scope, SharingStarted.Eagerly, null)

    init {
        // Start loading wallets and rates when the ViewModel is created.
        dispatchEvent(LoadWalletsEvent)
        dispatchEvent(LoadRatesEvent)
        // Rebuild the list whenever the sellable codes arrive or change.
        scope.launch {
            sellCodes.collect { codes ->
                if (codes != null) dispatchEvent(UpdateAssetsEvent)
            }
        }
    }

    override fun onEvent(event: BaseEvent) {
        when (event) {
            is BackClickedEvent -> emitUiEvent(DismissAction)

            is ReloadEvent -> dispatchEvent(LoadWalletsEvent)

            // The screen's own events, answered with the events of the same role.
            is ZaldaVexEvent.AssetSelected -> dispatchEvent(AssetClickedEvent(event.asset.code))
            ZaldaVexEvent.CloseClicked -> dispatchEvent(BackClickedEvent)
            ZaldaVexEvent.RetryClicked -> dispatchEvent(ReloadEvent)

            is UpdateAssetsEvent -> {
                // Both loaders send UpdateAssetsEvent, so the list is built by whichever finishes last.
                // Until rates and sell codes have both arrived, nothing is built and the state
                // stays LOADING.
                if (rates.isNotEmpty()) {
                    val codes = sellCodes.value
                    if (codes != null) {
                        val assetsList = ArrayList<AssetItem>()
                        // An asset is listed only if its rate's source code is sellable and a
                        // wallet with a positive balance exists for it. If wallets is null, the
                        // list is empty but the state is still LOADED.
                        rates.asSequence().filter { it.sourceCurrency.code.value in codes }.forEach { sellRate ->
                            val wallet = wallets?.firstOrNull {
                                (it.currency.code == sellRate.sourceCurrency.code) && (it.balance > 0.0)
                            }
                            wallet?.let {
                                assetsList.add(
                                    AssetItem(
                                        code = sellRate.sourceCurrency.code,
                                        icon = sellRate.sourceCurrency.getIcon(),
                                        name = sellRate.sourceCurrency.name,
                                        balanceInFiat = sellRate.rate?.let {
                                            // Fiat value is the balance times the rate, e.g. 0.5
                                            // at a rate of 20000 gives 10000 in the target
                                            // currency. A missing rate leaves the fiat text empty.
                                            val balance = wallet.balance * it.toDouble()
                                            formatWithSymbol(balance, sellRate.targetCurrency)
                                        } ?: "",
                                        balance = wallet.currency.formatWithCode(wallet.balance, true)
                                    )
                                )
                            }
                        }
                        // Sorted by code, so the order does not depend on the order of the rates.
                        if (assetsList.size > 1) assetsList.sortBy { it.code.value }
                        updateState { s ->
                            (s as ZaldaVexState).copy(loading = LoadingState.LOADED, assets = assetsList)
                        }
                    }
                }
            }

            is LoadRatesEvent -> {
                val ratesRequest = launchFlow(
                    event,
                    interactor.rateMediator.getRatesForAllCryptoCurrencies() as Flow<List<RateData>>
                )
                // Loading stays hidden while rates load; this screen shows its own LOADING state
                // instead.
                ratesRequest.enabled = false
                ratesRequest.onEach { loadedRates ->
                    rates.clear()
                    rates.addAll(loadedRates)
                    dispatchEvent(UpdateAssetsEvent)
                }
            }

            is LoadWalletsEvent -> {
                val walletsRequest = launchCoroutine(event) {
                    interactor.loadPositiveBalanceWallets()
                }
                walletsRequest.enabled = false
                // Failure also sends UpdateAssetsEvent, so the list is still built from the rates and
                // the screen leaves LOADING.
                walletsRequest.handle(
                    { loadedWallets: List<WalletData>? ->
                        wallets = loadedWallets
                        dispatchEvent(UpdateAssetsEvent)
                    },
                    { dispatchEvent(UpdateAssetsEvent) }
                )
            }

            is AssetClickedEvent -> {
                // The currency is looked up in rates, not in the shown assets. A code with no rate
                // ignores the click.
                val currency = rates.asSequence()
                    .map { it.sourceCurrency }
                    .firstOrNull { it.code == event.code }
                if (currency != null) {
                    emitUiEvent(AssetSelectedEffect(currency))
                }
            }
        }
    }
}
