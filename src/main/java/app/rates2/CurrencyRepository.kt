/*
 * Keeps the fiat currency list and the selected fiat currency in one shared EventStateHolder: the
 * full list in its list, list updates in its events, the selection in its state. loadCurrencies
 * fills the list once, currencyFlow narrows events to fiat entries, and getFiatCurrency resolves
 * the saved code against that flow under the mutex.
 */
package app.rates2

import app.datasource.CurrencyDataSource
import marks.CurrencySource as CurrencyLocalDataSource
import app.dispatchers.AppDispatchers
import pelvaVex.StartOnceFlow
import app.holder.TaggedHolder
import app.repository.CurrencyRepositoryContract
import app.storage.PreferenceStorage
import app.state4.EventStateHolder
import com.jalronex.domain.entities.data.currency.Currency
import com.jalronex.domain.enums.fiat.FiatCurrencyCode
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class CurrencyRepository(
    val currencyDataSource: CurrencyDataSource,
    val currencyLocalDataSource: CurrencyLocalDataSource,
    @JvmField val currencyCache: EventStateHolder,
    private val preferenceStorage: PreferenceStorage,
    private val dispatchers: AppDispatchers,
) : TaggedHolder(17), CurrencyRepositoryContract {

    /**
     * Serializes the slow path of getFiatCurrency, so concurrent first callers read preferences
     * and emit a selection one at a time; the fast path reads state without locking.
     */
    val mutex = Mutex()

    /**
     * Repeated equal lists are skipped, nulls dropped and crypto entries removed, so an event
     * [Fiat EUR, Crypto BTC] reaches collectors as [EUR].
     */
    val currencyFlow = StartOnceFlow(
        (currencyCache.events as Flow<List<Currency>?>)
            .distinctUntilChanged()
            .filterNotNull()
            .map { it.filterIsInstance<Currency.Fiat>() },
        scope,
        // The loaded list goes into the events that this flow reads (loadCurrencies itself keeps it
        // in the cache's list).
        { currencyCache.events.emit(loadCurrencies()) }
    )

    /**
     * Reads the selection from the cache's state, skipping null, and its block resolves one
     * through getFiatCurrency.
     */
    val selectedCurrencyFlow = StartOnceFlow(
        (currencyCache.state as Flow<Currency.Fiat?>).filterNotNull(),
        scope,
        { getFiatCurrency() }
    )

    override suspend fun loadCurrencies(): List<Currency> {
        val cachedCurrencies = currencyCache.list as MutableList<Currency>
        // A non-empty cache skips the remote call; an empty remote answer leaves it empty, so the
        // next call fetches again.
        if (cachedCurrencies.isNotEmpty()) {
            return cachedCurrencies
        }

        val remoteCurrencies = currencyDataSource.loadCurrencies()

        cachedCurrencies.clear()
        cachedCurrencies.addAll(remoteCurrencies)

        return remoteCurrencies
    }

    /**
     * Emits null while no fiat entry has that system code.
     */
    override fun observeCurrency(code: String): Flow<Currency.Fiat?> {
        return currencyFlow.startFlow().map { currencies: List<Currency.Fiat> ->
            currencies.firstOrNull { it.systemCode == code }
        }
    }

    override suspend fun getFiatCurrency(): Currency.Fiat {
        val currentFiatCurrency = currencyCache.state.value as Currency.Fiat?
        if (currentFiatCurrency != null) {
            return currentFiatCurrency
        }

        return mutex.withLock {
            // Another caller may have resolved the currency while this one waited for the lock
            val lockedFiatCurrency = currencyCache.state.value as Currency.Fiat?
            if (lockedFiatCurrency != null) {
                return lockedFiatCurrency
            }

            // A missing saved code falls back to EUR and is written back, so later reads find it
            // stored.
            val selectedCode = preferenceStorage.getCurrencyCode()
                ?: FiatCurrencyCode.EUR.systemCode.also { preferenceStorage.setCurrencyCode(it) }

            // Waits for the first fiat list; first throws NoSuchElementException when the saved
            // code is absent, and state stays null.
            val fiat = currencyFlow.startFlow().first()
                .first { it.systemCode == selectedCode }

            currencyCache.state.emit(fiat)
            fiat
        }
    }

    override suspend fun selectFiatCurrency(code: String) {
        val currencies = currencyFlow.startFlow().first()
        // An unknown code returns quietly, changing neither the stored preference nor the state.
        val fiat = currencies.firstOrNull { it.systemCode == code } ?: return
        preferenceStorage.setCurrencyCode(code)
        currencyCache.state.emit(fiat)
    }

    /** The fiat currencies as they change (the mediators' name for [currencyFlow]'s flow). */
    fun observerCurrencies(): Flow<List<Currency.Fiat>> = currencyFlow.startFlow()

    /** The challenge mediator's name for [observerCurrencies]. */
    fun getCurrencyFlow(): Flow<List<Currency.Fiat>> = currencyFlow.startFlow()
}
