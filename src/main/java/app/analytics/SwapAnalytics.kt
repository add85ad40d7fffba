package app.analytics

import app.analytics2.AnalyticsManager
import app.coroutine2.ScopeHolder
import app.dispatchers.AppDispatchers
import app.events6.BackspaceEvent
import app.events6.ErrorEvent
import app.events6.TextChangedEvent
import com.jalronex.domain.entities.data.currency.Currency
import com.jalronex.domain.enums.analytics.AnalyticType
import com.jalronex.domain.enums.swap.Direction
import kotlinx.coroutines.launch

/**
 * The market order (swap) screen's analytics: each tracked step is sent with the pair, the
 * direction and the amount typed so far; a validation error also carries its message. Events go
 * out on the application scope, so a screen that closes still sends its last one.
 */
class SwapAnalytics(
    private val analytics: AnalyticsManager,
    private val applicationScope: ScopeHolder,
    private val dispatchers: AppDispatchers,
) {
    var currencyFrom: Currency? = null
    var currencyTo: Currency? = null
    private var direction: Direction = Direction.SELL
    private var query: String = ""

    fun setDirection(direction: Direction) {
        this.direction = direction
    }

    /** The amount as typed. */
    fun setQuery(query: String) {
        this.query = query
    }

    /** A typing event of the amount field: its text becomes the query. */
    fun onEvent(event: Any) {
        when (event) {
            is BackspaceEvent -> query = event.text
            is TextChangedEvent -> query = event.text
        }
    }

    fun track(event: Any) {
        val properties = mutableMapOf<String, Any>(
            "direction" to direction.name,
            "amount" to query,
        )
        currencyFrom?.let { properties["currency_from"] = it.systemCode }
        currencyTo?.let { properties["currency_to"] = it.systemCode }
        val eventName = if (event is ErrorEvent) {
            properties["error"] = event.error.message
            SWAP_ERROR
        } else {
            SWAP_STEP
        }
        applicationScope.launch(dispatchers.io) {
            analytics.track(eventName, properties, AnalyticType.FIREBASE)
        }
    }

    /** A step of the swap screen (direction change, leaving, sending), tracked with its context. */
    data object ScreenStep

    private companion object {
        const val SWAP_ERROR = "swap_error"
        const val SWAP_STEP = "swap_step"
    }
}
