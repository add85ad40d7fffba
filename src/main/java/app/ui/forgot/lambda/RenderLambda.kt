package app.ui.forgot.lambda

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.buy.ui.BuyAmountFragment

/**
 * The project case of app.ui.forgot.RenderLambda that the buy amount screen hands its restart scope
 * (its other cases are the payment SDK's components and Compose internals): [case] picks the body,
 * [self] is the captured receiver.
 */
class RenderLambda(val case: Int, val self: Any?) : (Composer, Int) -> Unit {

    /**
     * The changed argument is accepted but not kept; the render branch passes updateChangedFlags(1)
     * instead of the caller's value.
     */
    constructor(self: Any?, changed: Int, case: Int) : this(case, self)

    override fun invoke(first: Composer, second: Int) {
        when (case) {
            25 -> {
                val fragment = self as BuyAmountFragment
                fragment.render(first, updateChangedFlags(1))
            }
            else -> throw IllegalArgumentException("No render of case $case")
        }
    }
}
