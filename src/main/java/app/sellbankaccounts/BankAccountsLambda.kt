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

    /** The changed flags of the call that a restart form (29) re-runs. */
    private var changed: Int = 0

    /** The restart form the compiled composables register: the target, the caller's changed flags, the kind. */
    constructor(target: Any?, changed: Int, kind: Int) : this(kind, target) {
        this.changed = changed
    }

    override fun invoke(p1: Any?, p2: Any?) {
        when (kind) {
            8 -> (p1 as BaseBindingActivity<*>).checkSessionTimeout(p2 as Long)
            // PaymentResultMapper's icon: run the icon's composable content with this composer.
            @Suppress("UNCHECKED_CAST")
            18 -> (iconStyleContent(target as IconStyle) as (Any?, Any?) -> Any?).invoke(p1, p2)
            // The initial-state placeholder re-run when its scope recomposes.
            29 -> (target as app.ui.initialstate.PlaceholderComposable).render(p1 as androidx.compose.runtime.Composer, androidx.compose.runtime.updateChangedFlags(changed or 1))
        }
    }
}
