package app.hunt.events.lambda

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.challenges.ChallengesFragment

/**
 * The recompose callback the challenges screen registers (app.hunt.events.RecomposeLambda's case 7; that merged
 * class's other cases are pointer-drag and node internals or screens that build no instance of it).
 */
class RecomposeLambda(
    val caseIndex: Int,
    val receiver: Any,
) : Function2<Any?, Any?, Any> {

    /**
     * The changed argument is dropped, and the render call gets updateChangedFlags(1) rather than the
     * caller's flags.
     */
    constructor(receiver: Any, changed: Int, caseIndex: Int) : this(caseIndex, receiver)

    override fun invoke(p1: Any?, p2: Any?): Any {
        when (caseIndex) {
            7 -> (receiver as ChallengesFragment).renderScreen(p1 as Composer, updateChangedFlags(1))
            else -> (receiver as app.ui.transaction.TransactionDetailFragment).render(p1 as Composer, updateChangedFlags(1))
        }
        return Unit
    }
}
