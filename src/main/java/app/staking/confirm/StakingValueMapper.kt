/*
 * Applies one captured Int, value, in the way kind selects. It may be a title resource, a layout
 * margin, a copied state field, a formatting argument, a drawable id, a base item index, or the
 * second argument to TimeLeftSuccess. Kinds above 10 fall to the last branch. The secondary
 * constructor ignores its DashboardViewModel and fixes kind to 9, the branch that requests items.
 */
package app.staking.confirm

import android.widget.LinearLayout
import app.batch.BatchScope
import app.currency2.CurrencyFormatter
import app.dashboard.DashboardViewModel
import app.exchange.order.ExchangeMarketOrderState
import app.exchange.order.TimeLeftSuccess
import app.image.Images
import app.items.IndexedItem
import app.keyboard.StringResource
import app.observation.support.ObservationContexts
import app.zenrirex.ZenriRexState
import app.resources.DrawableResources
import app.melrizo.WalletPickerState
import image.result.ImageOptions

class StakingValueMapper(
    val value: Int,
    val kind: Int
) : (Any?) -> Any? {
    constructor(dashboardViewModel: DashboardViewModel, value: Int) : this(value, 9)

    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val p0 = p1 as ConfirmScreenState
                p0.copy(
                    titleRes = value,
                    buttonText = StringResource(2131886797),
                    isLoading = true
                )
            }

            1 -> {
                val p0 = p1 as LinearLayout.LayoutParams
                // Changes the layout params in place, and the branch yields Unit.
                p0.marginEnd = value
            }

            2 -> {
                val p0 = p1 as WalletPickerState
                p0.copy(isAccountConnectAvailable = value)
            }

            3 -> {
                val p0 = p1 as Double
                // Kinds 3 to 5 pass value and true to the formatter in the same way; kind 4 adds a
                // down arrow and a space in front, and kind 5 an up arrow.
                CurrencyFormatter.formatAmount(p0, value, true)
            }

            4 -> {
                val p0 = p1 as Double
                "↓ " + CurrencyFormatter.formatAmount(p0, value, true)
            }
            5 -> {
                val p0 = p1 as Double
                "↑ " + CurrencyFormatter.formatAmount(p0, value, true)
            }

            6 -> {
                val p0 = p1 as ImageOptions
                // A failed drawable lookup throws IllegalStateException that names the id, so no
                // image is built from null.
                val drawable = DrawableResources.getDrawable(p0.context, value)
                    ?: throw IllegalStateException("Invalid resource ID: $value")
                Images.fromDrawable(drawable)
            }

            // Kinds 7 and 8 give the same result.
            7, 8 -> {
                val p0 = p1 as ZenriRexState
                p0.copy(recurringText = value)
            }

            9 -> {
                val p0 = p1 as BatchScope

                // Leaves the current observation context untouched while nothing is read.
                val current = ObservationContexts.current()
                val observer = current?.observer
                ObservationContexts.restoreObservation(current, ObservationContexts.suspendObservation(current), observer)

                // An itemCount of -1 is treated as 2, so value 10 requests items 10 and 11.
                // Otherwise itemCount items are requested, starting at value, and a count of zero
                // or another negative number requests none.
                val offset = if (p0.itemCount == -1) 2 else p0.itemCount

                for (i in 0 until offset) {
                    p0.requestItem(value + i)
                }
            }

            10 -> {
                val p0 = p1 as IndexedItem
                // Gives the index relative to value; for example, index 7 with value 5 yields 2.
                p0.index - value
            }

            else -> {
                // Sets timeLeft from a fixed label resource and value, and keeps every other
                // field.
                val exchangeMarketOrderState = p1 as ExchangeMarketOrderState
                exchangeMarketOrderState.copy(
                    timeLeft = TimeLeftSuccess(
                        StringResource(2131888171),
                        value
                    )
                )
            }
        }
    }
}
