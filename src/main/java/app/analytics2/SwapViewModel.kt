/*
 * Holds the swap screen's input state and wires its analytics. Every SwapEvent goes into one
 * shared flow, and the init block splits it into five sources by index, feeding the amount-input,
 * quote-error and config handlers on the view model's scope. The handler classes read and write
 * the mutable fields directly, so the fields are state shared between them.
 */
package app.analytics2

import com.jalronex.domain.entities.data.currency.Currency
import com.jalronex.domain.enums.swap.Direction
import app.exchange.order.SwapEvent
import app.coroutine2.ScopeHolder
import app.dispatchers.AppDispatchers
import app.events6.QuoteError
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import java.util.concurrent.atomic.AtomicInteger

class SwapViewModel(
    val analytics: AnalyticsManager,
    val scope: ScopeHolder,
    dispatchersProvider: AppDispatchers
) {
    val dispatchers: AppDispatchers = dispatchersProvider
    /**
     * tryEmit succeeds without suspending while fewer than 64 events wait for slow collectors;
     * beyond that it returns false and the event is lost.
     */
    val eventChannel = MutableSharedFlow<SwapEvent>(
        extraBufferCapacity = 64
    )

    var amountText: String = ""
    var sourceCurrency: Currency? = null
    var targetCurrency: Currency? = null
    var direction: Direction = Direction.BUY
    var quoteAmount: String? = null
    var previousAmount: String? = null
    var lastQuote: QuoteError? = null
    var debounceJob: Job? = null
    var lastInput: String? = null
    /**
     * 0 means no quote error has been handled yet; RateRefreshCollector relies on this.
     */
    var lastTimestamp: Long = 0L
    /**
     * Incremented by RateRefreshCollector for each in-range error.
     */
    val requestCount = AtomicInteger(0)

    init {
        val consentSource = AgreementsRequestEvent(eventChannel, 2)
        val consentHandler = app.analytics2.ConsentEvent(this)
        val debouncedConsent = Fq.z_2.n(
            consentSource.onEach(consentHandler),
            2000L
        )
        val consentFlow = Fq.P_2(debouncedConsent, 6)
        val textSource = AgreementsRequestEvent(eventChannel, 3)
        val textFlow = Fq.U_2(5, textSource, this)
        val refreshSource = AgreementsRequestEvent(eventChannel, 4)
        // Three sources merge into one stream, so AmountInputHandler's repeat check spans all of
        // them.
        val amountInputs = merge(
            consentFlow,
            textFlow,
            Fq.U_2(
                6,
                refreshSource,
                this
            )
        )
        val amountHandler = AmountInputHandler(this)
        amountInputs.onEach(amountHandler).launchIn(this.scope)
        val errorSource = AgreementsRequestEvent(eventChannel, 0)
        val configSource = AgreementsRequestEvent(eventChannel, 1)
        val rateRefresh = RateRefreshCollector(this, this.scope)
        // Collection starts in init, so events sent before construction ends can still reach these
        // handlers once subscribed.
        errorSource.onEach(rateRefresh).launchIn(this.scope)
        val configHandler = ConfigHandler(this)
        configSource.onEach(configHandler).launchIn(this.scope)
    }

    /**
     * Does not suspend; with no subscriber yet, the event is dropped.
     */
    fun onEvent(event: SwapEvent) {
        eventChannel.tryEmit(event)
    }
}
