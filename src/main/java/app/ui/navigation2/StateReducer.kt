/*
 * Implements one (Any?) -> Any? function whose behaviour is fixed by an index chosen at
 * construction. Each branch casts the argument to the type it expects, so a caller must pair the
 * index with a matching argument, or the cast throws at runtime. Branches either change the
 * argument in place and return Unit, or return a derived value.
 */
package app.ui.navigation2

import android.content.Intent
import androidx.compose.foundation.pager.PagerState
import app.exchange8.copy
import exchange2.copy
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.GraphicsLayerScope
import exchange2.BuySellState
import exchange2.ExchangeViewModel
import com.jalronex.application.ui.main.send.SendActivity
import com.jalronex.domain.entities.data.exchange.ExchangePaymentData
import com.jalronex.domain.entities.data.fiat.transaction.FiatTransactionData
import app.events.ResultModeWarning as AsyncEvent
import app.events.ResultModeInfo
import app.exchange8.ExchangeState
import kotlinx.serialization.json.JsonBuilder
import app.ui.pager.PickerValueSupplier
import exchange.payment.model.OtherExchangePayment
import app.ui.result.SessionMode
import model.ToolbarState as SendViewModel
import app.keyboard.StringResource

/** Shared one-argument callbacks (intent extras, layer setup, state updates), picked by [index]. */
public final class StateReducer(
    val index: Int,
) : (Any?) -> Any? {

    /**
     * Uses only fiat as the index; the view model is neither stored nor read.
     */
    constructor(exchangeViewModel: ExchangeViewModel, fiat: Int) : this(fiat)

    override fun invoke(p: Any?): Any? {
        when (index) {
            // Cases 0 to 2 put extras on the Intent in place and return Unit, not the intent.
            0 -> {
                (p as Intent).putExtra("mode", ResultModeInfo)
                return Unit
            }
            1 -> {
                (p as Intent).putExtra("mode", AsyncEvent)
                return Unit
            }
            // Same "mode" key as cases 0 and 1, plus "show_congestion" set to true.
            2 -> {
                (p as Intent).putExtra("mode", SessionMode.LOCAL)
                (p as Intent).putExtra("show_congestion", true)
                return Unit
            }
            // Offscreen draws the layer into its own buffer before compositing it into the parent.
            3 -> {
                (p as GraphicsLayerScope).compositingStrategy = CompositingStrategy.Offscreen
                return Unit
            }
            // Cases 4 and 5 copy the ExchangeState with only exchangeInProgress changed: false
            // here, true in case 5.
            4 -> {
                return (p as ExchangeState).copy(exchangeInProgress = false)
            }
            5 -> {
                return (p as ExchangeState).copy(exchangeInProgress = true)
            }
            // Cases 6, 9, 10 and 11 ignore p and return Unit.
            6 -> {
                return Unit
            }
            7 -> {
                // Json will write default values, skip unknown keys, accept lenient input, coerce
                // nulls and unknown enum values to property defaults, and omit nulls when
                // encoding.
                val builder = p as JsonBuilder
                builder.encodeDefaults = true
                builder.ignoreUnknownKeys = true
                builder.isLenient = true
                builder.coerceInputValues = true
                builder.explicitNulls = false
                return Unit
            }
            8 -> {
                // Needs an Int at index 0 and a Float at index 1, or the casts throw.
                val list = p as List<*>
                // The restore step of the pager state's saver: page, offset fraction, page count.
                return PagerState(
                    list[0] as Int,
                    list[1] as Float,
                    PickerValueSupplier(3, list) as () -> Int
                )
            }
            9 -> {
                return Unit
            }
            10 -> {
                return Unit
            }
            11 -> {
                return Unit
            }
            12 -> {
                // Cases 12 to 27, except 22, return BuySellState copies; 12, 24 and 27 match, as
                // do 21, 25 and 26.
                return (p as BuySellState).copy(isSuccess = false)
            }
            13 -> {
                return (p as BuySellState).copy(isProcessing = true)
            }
            14 -> {
                return (p as BuySellState).copy(isLoading = true)
            }
            15 -> {
                return (p as BuySellState).copy(errorMessage = StringResource(2131886971))
            }
            16 -> {
                return (p as BuySellState).copy(errorMessage = null)
            }
            17 -> {
                // Resets all three flags at once, whereas 21, 25 and 26 leave isSuccess untouched.
                return (p as BuySellState).copy(isLoading = false, isProcessing = false, isSuccess = false)
            }
            18 -> {
                // Cases 18 and 19 each blank one amount field.
                return (p as BuySellState).copy(sourceAmount = "")
            }
            19 -> {
                return (p as BuySellState).copy(destinationAmount = "")
            }
            20 -> {
                return (p as BuySellState).copy(errorMessage = StringResource(2131887052), errorDetails = null)
            }
            21 -> {
                return (p as BuySellState).copy(isLoading = false, isProcessing = false)
            }
            22 -> {
                return OtherExchangePayment(p as ExchangePaymentData)
            }
            23 -> {
                // Marks success and clears both error fields in a single copy.
                return (p as BuySellState).copy(errorMessage = null, errorDetails = null, isSuccess = true)
            }
            24 -> {
                return (p as BuySellState).copy(isSuccess = false)
            }
            25 -> {
                return (p as BuySellState).copy(isLoading = false, isProcessing = false)
            }
            26 -> {
                return (p as BuySellState).copy(isLoading = false, isProcessing = false)
            }
            27 -> {
                return (p as BuySellState).copy(isSuccess = false)
            }
            28 -> {
                SendActivity.DEFAULT_VALUE
                return (p as SendViewModel).titleText
            }
            else -> {
                // Every index outside 0 to 28, negative ones included, lands here and reads uuid
                // from FiatTransactionData.
                return (p as FiatTransactionData).uuid
            }
        }
    }
}
