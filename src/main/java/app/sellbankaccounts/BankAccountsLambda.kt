package app.sellbankaccounts

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.ui.fragments.BaseBindingActivity
import app.ui.theme.ComposableContent
import app.ui.theme.ThemeHost
import content.IconStyle
import content.iconStyleContent

/**
 * A callback whose body [kind] picks, with [target] captured.
 *
 * 8: App hands it to ForegroundTracker, which calls it with the activity that brings the app back
 * from the background and the milliseconds it was away; the activity then checks its session
 * timeout. 14: a ComposeFragment's content (the screen's render inside the app theme), run with
 * the composer and change flags it is called with. 18: the icon content of PaymentResultMapper, run
 * the same way. 29: the initial-state placeholder's restart.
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
            // A ComposeFragment's screen, drawn inside the app theme as the StateFragment screens are.
            14 -> (@Composable { ThemeHost.ProvideTheme { (target as ComposableContent).render() } } as (Composer, Int) -> Unit)(p1 as Composer, p2 as Int)
            // PaymentResultMapper's icon: run the icon's composable content with this composer.
            @Suppress("UNCHECKED_CAST")
            18 -> (iconStyleContent(target as IconStyle) as (Any?, Any?) -> Any?).invoke(p1, p2)
            // The initial-state placeholder re-run when its scope recomposes.
            29 -> (target as app.ui.initialstate.PlaceholderComposable).render(p1 as androidx.compose.runtime.Composer, androidx.compose.runtime.updateChangedFlags(changed or 1))
        }
    }
}
