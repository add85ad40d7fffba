/*
 * Drives a searchable fiat currency picker. On creation it loads the default currency, shows it as
 * the only selected item, and then dispatches CurrenciesLoadEvent to request the full list.
 * CurrencyListChanged rebuilds the shown list from the shared searchText and currencies: with the
 * default first when the search is blank, otherwise as ranked matches. Choosing a currency saves
 * its code as the default, drops the profile's balance topic subscription and bumps a counter so
 * balances are observed again.
 */
package currencyselect

import com.jalronex.domain.mediators.getCurrenciesDashboard
import com.jalronex.application.ui.base.events.BaseEvent
import com.jalronex.domain.entities.data.currency.Currency
import app.exchange5.TradingOrdersStateReducer
import app.flow.emit.ConditionsUpdate
import app.support2.removeAll
import app.usecases.CurrencyWalletUseCase
import app.viewmodel5.LogoutViewModel
import app.viewmodel5.requestWithEvent
import com.jalronex.domain.mediators.setDefaultCurrencyCode
import effects.LoadingState
import app.currency.CurrencyUseCase
import kotlinx.coroutines.launch

class CurrencySearchViewModel(interactor: CurrencyUseCase) :
    LogoutViewModel(
        interactor,
        SettingsCurrencyPickerState(emptyList(), false)
    ) {

    /**
     * Last search text; when it is blank, the list shows every currency unfiltered.
     */
    var searchText = ""
    /**
     * Set only by the default-currency loader callback. A blank-search list rebuild reads it only
     * once the callback has run.
     */
    lateinit var phoneDataSelected: Currency.Fiat

    /** The default currency under the loader's name ([phoneDataSelected]). */
    var defaultCurrency: Currency.Fiat
        get() = phoneDataSelected
        set(value) {
            phoneDataSelected = value
        }
    /**
     * The currencies that CurrencyListChanged filters; nothing in this class adds to it.
     */
    val currencies = ArrayList<Currency.Fiat>()

    init {
        // The callback sets the default before it dispatches CurrenciesLoadEvent, so the rebuilds
        // that follow can place it first.
        scope.launch { DefaultCurrencyLoader(interactor as CurrencyWalletUseCase).load(callback = {
            phoneDataSelected = it
            updateState { state -> (state as SettingsCurrencyPickerState).copy(list = listOf(SettingsCurrencyItem(it, true))) }
            // With the default known, the list of currencies to pick from is loaded.
            dispatchEvent(CurrenciesLoadEvent)
        }) }
    }

    override fun handleEvent(event: BaseEvent) {
        when (event) {
            is CurrencySelectedEvent -> launchCoroutine(event) {
                val useCase = interactor as CurrencyWalletUseCase
                // The new code is saved before the balance topic is resubscribed, so updates
                // arrive in the new currency.
                useCase.currencyRepository.setDefaultCurrencyCode(event.currency.code)

                // Stop listening to balance updates of the current profile
                val balanceSocket = useCase.balanceSocketRepository
                val profileUuid = balanceSocket.profileStorage.getProfileUuid()
                // For example, a profile uuid abc gives /app/profiles/abc/balance.
                val topic = String.format("/app/profiles/%s/balance", profileUuid)
                val socketClient = balanceSocket.topicSubscriber.socketClient
                socketClient.log("Unsubscribe topic: $topic")
                // The local subscription record is removed whether or not the socket is connected;
                // the server gets an unsubscribe only while connected.
                socketClient.stompSubscriptions?.unsubscribe(topic)
                if (socketClient.connectionState.state.value.isConnected()) {
                    socketClient.sendUnsubscribe(topic)
                }
                // The balance topic is observed again, now in the new currency.
                balanceSocket.balanceTopicRequests.value++
            }.onFinish(SettingsCurrencyCallback(this, 1))

            is CurrenciesLoadEvent -> {
                val request = requestWithEvent(
                    event,
                    (interactor as CurrencyWalletUseCase).currencyRepository.getCurrenciesDashboard()
                )
                request.enabled = false
                // On success, the result goes to SettingsCurrencyCallback with tag 0.
                request.onSuccess(SettingsCurrencyCallback(this, 0))
            }

            // The top bar's back closes the picker, as a finished selection does.
            is BackClickedEvent -> sendEffect(SettingsCurrencyEffect)

            is SearchTextChangedEvent -> {
                // Each text change rebuilds the list through a dispatched CurrencyListChanged, not
                // inline.
                searchText = event.text
                dispatchEvent(CurrencyListChanged)
            }

            // The default currency is known (loadDefaultCurrency): it is the selected item.
            is DefaultCurrencyLoaded ->
                updateState { (it as SettingsCurrencyPickerState).copy(list = listOf(SettingsCurrencyItem(phoneDataSelected, true))) }

            is CurrencyListChanged -> {
                // Each rebuild clears the loading indicator.
                emitEffect(LoadingState(false))
                if (searchText.isBlank()) {
                    val list: MutableList<SettingsCurrencyItem> = mutableListOf()
                    // The default may still be loading, and reading phoneDataSelected before the
                    // callback sets it would throw, so the code checks first.
                    val hasSelected = ::phoneDataSelected.isInitialized
                    if (hasSelected) {
                        list.add(SettingsCurrencyItem(phoneDataSelected, true))
                    }
                    // With default EUR and currencies EUR and USD, the list is EUR selected, then
                    // USD unselected; with no default yet, every currency is unselected.
                    list.addAll(currencies.filter { currency -> !hasSelected || currency.code != phoneDataSelected.code }
                        .map {
                            SettingsCurrencyItem(it, false)
                        })

                    updateState { (it as SettingsCurrencyPickerState).copy(list = list) }
                } else {
                    // Plus and minus signs are stripped, so +12 searches for 12.
                    val text = removeAll(removeAll(searchText, "+"), "-")
                    // Results are ranked: name, code, then numeric code; prefix matches before substring matches
                    val startWithNameList = currencies.filter {
                        it.name.startsWith(
                            text,
                            ignoreCase = true
                        )
                    }
                    val containsNameList = currencies.filter {
                        it.name.contains(
                            text,
                            ignoreCase = true
                        )
                    }
                    val startWithCodeList = currencies.filter {
                        it.code.startsWith(
                            text,
                            ignoreCase = true
                        )
                    }
                    val containsCodeList = currencies.filter {
                        it.code.contains(
                            text,
                            ignoreCase = true
                        )
                    }
                    val startWithNumericCodeList = currencies.filter {
                        it.numericCode.startsWith(
                            text,
                            ignoreCase = true
                        )
                    }
                    val containsNumericCodeList = currencies.filter {
                        it.numericCode.contains(
                            text,
                            ignoreCase = true
                        )
                    }
                    // Concatenation keeps the rank order; a currency that matches several filters
                    // appears more than once until distinctBy.
                    val resultList =
                        startWithNameList.plus(containsNameList).plus(startWithCodeList)
                            .plus(containsCodeList).plus(startWithNumericCodeList)
                            .plus(containsNumericCodeList)

                    // distinctBy keeps the first occurrence, so each currency sits at its best
                    // rank: for eu, Euro matches by name prefix and comes before any currency that
                    // only contains eu.
                    val uniqueResultList = resultList.distinctBy { it.code }

                    // Search results never mark the default currency as selected.
                    updateState { (it as SettingsCurrencyPickerState).copy(list =
                            uniqueResultList.map { SettingsCurrencyItem(it, false) }) }
                }
            }
        }
    }
}
