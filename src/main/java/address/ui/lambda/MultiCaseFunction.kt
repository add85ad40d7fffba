package address.ui.lambda

import app.exchange3.SwapState
import com.jalronex.domain.enums.swap.Direction

/**
 * The swap screen's cases of address.ui.MultiCaseFunction (that merged class stays out: its other
 * cases are Compose semantics, Room queries and state getters no screen of the start closure
 * builds). Same case ids: 27 turns the direction round, 28 clears both field errors, any other id
 * stops pull to refresh.
 */
class MultiCaseFunction(@JvmField val caseId: Int) : (Any?) -> Any? {

    override fun invoke(input: Any?): Any? {
        return when (caseId) {
            // The sides changed places, so the direction turns round.
            27 -> {
                val state = input as SwapState
                state.copy(direction = if (state.direction == Direction.BUY) Direction.SELL else Direction.BUY)
            }
            // Clears both error fields in one copy.
            28 -> (input as SwapState).copy(sellError = null, receiveError = null)
            else -> (input as SwapState).copy(isRefreshingEnabled = false)
        }
    }
}
