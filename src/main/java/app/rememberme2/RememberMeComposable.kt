package app.rememberme2

import M0.o_2
import Y0.s_2
import app.ui.screens2.ComposeScreens

/**
 * Forwards its stored arguments and the given composer to ComposeScreens.Screen as a two-argument
 * function.
 */
class RememberMeComposable(
    private val payload: s_2,
    private val label: String,
    private val enabled: Boolean,
    private val onDismiss: Function0<Unit>,
    private val onConfirm: Function0<Unit>,
    private val extra: Function0<Unit>,
    flags: Int

) : (o_2, Int) -> Unit {
    override fun invoke(composer: o_2, contributions: Int) {
        val changed = M0.b_2.C(433)
        ComposeScreens.Screen(
            payload,
            label,
            enabled,
            onDismiss,
            onConfirm,
            extra,
            composer,
            changed
        )
    }
}
