/*
 * Loads rates for all crypto currencies and lists those the exchange allows buying, hiding ElbeTra
 * assets unless a feature toggle allows them. Rows are sorted by name and priced in each rate's
 * target currency. Two eagerly started state flows hold the buyable codes and the toggle. The rate
 * load fills the private assets list, and a DashboardEvent rebuilds the rows from both sources, so
 * the rows appear only once rates and codes have both arrived. A picked row is looked up again in
 * the loaded rates and emitted as a ReturnEvent.
 */
package app.buycrypto3

import app.viewmodel5.launchWithSuccess
import app.viewmodel5.createFlowHandler
import app.flow5.ExchangeRateFeatureAccess as ChooseCryptoToBuyInteractor
import com.jalronex.domain.mediators.getRatesForAllCryptoCurrencies
import com.jalronex.domain.mediators.getBuyCryptoCurrencyCodes
import app.events6.AnalyticsTracker
import app.currency.ui.getIcon
import app.currency2.CurrencyFormatter
import app.dispatchers.AppDispatchers
import app.viewmodel5.BaseViewModel
import com.jalronex.application.ui.base.events.BaseEvent
import com.jalronex.domain.entities.data.currency.Currency
import com.jalronex.domain.entities.data.rate.RateData
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn

class ChooseCryptoToBuyViewModel(
    dispatchers: AppDispatchers,
    override val interactor: ChooseCryptoToBuyInteractor,
    buyAnalytics: AnalyticsTracker
) :
    BaseViewModel(
        dispatchers,
        interactor,
        ChooseCryptoToBuyState(ResultState.LOADING, listOf())
    ) {
    /**
     * Raw rates from the last successful load, replaced whole on each load and read both when
     * building rows and when resolving a click.
     */
    private val assets: MutableList<RateData> = mutableListOf()

    /**
     * Null until the first set of codes arrives, which is how the collector in init tells "not
     * known yet" from "none".
     */
    private val buyCodesFlow = interactor.exchangeMediator.getBuyCryptoCurrencyCodes().stateIn(
        scope,
        SharingStarted.Eagerly, null
    )
    /**
     * Starts false, so ElbeTra assets stay hidden until the toggle reports otherwise.
     */
    private val elbeTraFlow = interactor.featureToggleMediator.isElbeTraAssetsEnabled.stateIn(
        scope,
        SharingStarted.Eagerly,
        false
    )

    init {
        buyAnalytics.logFirebaseEvent("buy_asset_list_view")
        // Starts the rate load at once; the codes flow is collected alongside it, and the arrival
        // of either one dispatches a rebuild.
        dispatchEvent(AsyncEvent)
        collectFlow(buyCodesFlow) { codes ->
            // No codes yet keeps the list loading, an empty set shows the empty result; the list is then rebuilt.
            val loading = when {
                codes == null -> ResultState.LOADING
                codes.isEmpty() -> ResultState.NO_RESULTS
                else -> ResultState.DONE
            }
            updateState { s -> (s as ChooseCryptoToBuyState).copy(loading = loading) }
            dispatchEvent(DashboardEvent)
        }
    }

    override fun handleEvent(event: BaseEvent) {
        when (val eventX = event as WalletEvent) {
            is AppUserDtoCompanion -> {
                emitUiEvent(BackEvent3)
            }

            // The chooser's own actions: close, retry the load, pick an asset.
            is UiAction.OnClose -> dispatchEvent(AppUserDtoCompanion)
            is UiAction.OnRetry -> dispatchEvent(AsyncEvent)
            is UiAction.OnClickCrypto -> dispatchEvent(AssetClickedEvent(eventX.item.code))

            is DashboardEvent -> {
                // Rows are rebuilt only when rates are loaded and codes are known. Example: codes
                // {BTC, ETH} with rates for BTC, ETH and XRP give two rows, ordered by name.
                if (assets.isNotEmpty()) {
                    val codes = buyCodesFlow.value
                    codes?.let { codesX ->
                        val itemsF = assets.asSequence()
                            .filter { codesX.contains(it.sourceCurrency.code.value) }
                            .filter { elbeTraFlow.value || !it.sourceCurrency.isElbeTra() }
                            .map {
                                // A null rate gives an empty price string instead of dropping the
                                // row.
                                val price = it.rate?.let { r -> CurrencyFormatter.formatWithSymbol(r.toDouble(), it.targetCurrency) }
                                AssetItem(it.sourceCurrency.code, it.sourceCurrency.getIcon(), it.sourceCurrency.name, price.orEmpty())
                            }
                            .toMutableList()
                        if (itemsF.size > 1) itemsF.sortBy { it.name } // Don't sort if only one or 0
                        updateState { s -> (s as ChooseCryptoToBuyState).copy(assets = itemsF, loading = ResultState.SUCCESS) }
                    }
                }
            }

            is AsyncEvent -> {
                // On success the stored rates are replaced, not appended, and the rows are
                // rebuilt.
                createFlowHandler(eventX, interactor.rateMediator.getRatesForAllCryptoCurrencies())
                    .apply { enabled = false }
                    .launchWithSuccess {
                        assets.clear()
                        assets.addAll(it as List<RateData>)
                        dispatchEvent(DashboardEvent)
                    }
            }

            is ClaimRewardContinuation -> {
                launchCoroutine(eventX) { interactor.exchangeMediator.getBuyCryptoCurrencyCodes().first() }
                    .apply { enabled = false }
                    .launchWithCurrentIfNull()
            }

            is AssetClickedEvent -> {
                // Searches all loaded rates, not only the visible rows; an unknown code emits
                // nothing.
                val asset = assets.asSequence().map { it.sourceCurrency }.find { c -> c.code == eventX.code }
                asset?.let {
                    emitUiEvent(ReturnEvent(it as Currency.Crypto))
                }
            }
        }
    }
}
