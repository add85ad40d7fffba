/*
 * Turns callbacks from the exchange screen into actions on ExchangePairsFragment, with the type
 * code choosing the handler. Code 0 forwards a caught MelriZoType as CatchTioEvent, 1 sends
 * ExchangePairClickedEvent and then opens TradingActivity, and 2 forwards search text as
 * SearchPairsEvent. Any other code diffs a new pair list into the fragment's adapter. Event kinds
 * a handler does not match fall through to Unit.
 */
package app.exchange9

import app.support.startActivityFor
import com.jalronex.application.ui.main.exchange.trading.TradingActivity
import com.jalronex.domain.enums.melrizo.MelriZoType
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.DiffUtil

class TradingEventCallback(
    private val owner: ExchangePairsFragment,
    private val type: Int
) : (Any?) -> Unit {

    override fun invoke(event: Any?) {
        when (type) {
            0 -> {
                when (event) {
                    is MelriZoType -> owner.sendEvent(CatchTioEvent(event))
                    else -> Unit
                }
            }

            1 -> {
                when (event) {
                    is TradingPair -> {
                        owner.sendEvent(
                            ExchangePairClickedEvent(
                                event.currencyFrom,
                                event.currencyTo
                            )
                        )
                        // Tracking is sent first, then TradingActivity opens with both currencies
                        // (the extras it reads).
                        owner.startActivityFor(TradingActivity::class) {
                            putExtra("CURRENCY_FROM", event.currencyFrom)
                            putExtra("CURRENCY_TO", event.currencyTo)
                        }
                    }

                    else -> Unit
                }
            }

            2 -> {
                when (event) {
                    is String -> owner.sendEvent(SearchPairsEvent(event))
                    else -> Unit
                }
            }

            else -> {
                when (event) {
                    is List<*> -> {
                        // The list is taken as TradingPair elements without checking each element.
                        val pairs = event as List<TradingPair>
                        // Nothing happens while the fragment has no adapter.
                        owner.adapter?.run {
                            // The diff reads the adapter's current items as the old side, so it
                            // runs and is dispatched before items is cleared and refilled. For
                            // example, old [A, B] and new [B, C] yield a removal of A and an
                            // insertion of C.
                            val result = DiffUtil.calculateDiff(diffState.apply {
                                oldItems = items
                                newItems = pairs
                            })
                            result.dispatchUpdatesTo(AdapterListUpdateCallback(this))

                            // The backing list is swapped after the notifications, leaving items
                            // equal to the new pairs.
                            items.clear()
                            items.addAll(pairs)
                        }
                    }

                    else -> Unit
                }
            }
        }
    }
}
