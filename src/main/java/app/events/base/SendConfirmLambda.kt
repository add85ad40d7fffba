package app.events.base

import androidx.compose.foundation.lazy.LazyListScope
import app.staking.period.ComposeItemLambda

/**
 * Seed 0 fills the lazy column with the state's items; any other seed maps an item index to its key.
 */
class SendConfirmLambda(
    private val state: SendConfirmState,
    private val seed: Int,
) : (Any?) -> Any {

    override fun invoke(argument: Any?): Any {
        when (seed) {
            0 -> {
                val scope = argument as LazyListScope
                // Each entry's name is its key. Duplicate names make Compose throw, so every name
                // must be unique.
                scope.items(state.list.size,
                    key = SendConfirmLambda(state, 1),
                    itemContent = { index -> SendConfirmRow(state.list, index) })
                // The list-building seed returns only Unit; the Any return type is for the key
                // seed.
                return Unit
            }
            else -> {
                // The index must be within state.list, or the lookup throws.
                val index = argument as Int
                return state.list[index].name
            }
        }
    }
}
