package app.staking.period

import androidx.compose.foundation.lazy.LazyListScope

/**
 * Mode 0 fills the lazy list with the rows of [state]; any other mode maps a row index to its key.
 */
class PeriodDetailsListLambda(
    private val state: PeriodDetailsState,
    private val mode: Int
) : (Any?) -> Any {

    override fun invoke(arg: Any?): Any = when (mode) {
        0 -> {
            val scope = arg as LazyListScope
            // Keys are the row ids, so ids must be unique within the list, because Compose rejects
            // duplicate keys.
            scope.items(
                count = state.list.size,
                key = PeriodDetailsListLambda(state, 1)
            ) { index ->
                ComposeItemLambda(state)(index)
            }
            Unit
        }
        else -> {
            val index = arg as Int
            state.list[index].id
        }
    }
}
