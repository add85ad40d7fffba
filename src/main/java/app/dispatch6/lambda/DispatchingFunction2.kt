package app.dispatch6.lambda

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.ui.result.ContentSlot

/**
 * The recompose callback the empty content slot registers (app.dispatch6.DispatchingFunction2's case 19,
 * which its compiled body names app.compose.RecomposeCallback; that merged class's other cases are Compose
 * layout internals or screens that build no instance of it).
 */
class DispatchingFunction2(
    val kind: Int,
    val target: Any?,
) : Function2<Composer, Int, Unit> {

    // The middle argument is not used.
    constructor(target: Any?, ignored: Int, kind: Int) : this(kind, target)

    override fun invoke(arg1: Composer, arg2: Int) {
        // Passing 1 sets the force bit, so the restarted call recomposes instead of skipping.
        (target as ContentSlot).render(arg1, updateChangedFlags(1))
    }
}
