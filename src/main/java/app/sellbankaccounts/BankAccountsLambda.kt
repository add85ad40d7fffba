package app.sellbankaccounts

import app.ui.fragments.BaseBindingActivity
import content.IconStyle
import content.iconStyleContent

/**
 * A callback whose body [kind] picks, with [target] captured.
 *
 * 8: App hands it to ForegroundTracker, which calls it with the activity that brings the app back
 * from the background and the milliseconds it was away; the activity then checks its session
 * timeout. 18: the icon content of PaymentResultMapper, run with the composer and change flags
 * it is called with. The Compose content bodies that other parts create (14, 29) come with those
 * parts.
 */
class BankAccountsLambda(private val kind: Int, private val target: Any?) : (Any?, Any?) -> Unit {

    override fun invoke(p1: Any?, p2: Any?) {
        when (kind) {
            8 -> (p1 as BaseBindingActivity<*>).checkSessionTimeout(p2 as Long)
            // PaymentResultMapper's icon: run the icon's composable content with this composer.
            @Suppress("UNCHECKED_CAST")
            18 -> (iconStyleContent(target as IconStyle) as (Any?, Any?) -> Any?).invoke(p1, p2)
        }
    }
}
