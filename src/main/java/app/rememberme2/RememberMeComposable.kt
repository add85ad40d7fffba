/*
 * Stores the arguments of one ComposeScreens.Screen call so the screen can be composed later by
 * invoking this object with a Composer. The contributions argument is ignored; only the stored
 * flags decide the changed value.
 */
package app.rememberme2

import app.ui.screens2.ComposeScreens
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

class RememberMeComposable(
    private val payload: Modifier,
    private val label: String,
    private val enabled: Boolean,
    private val onDismiss: Function0<Unit>,
    private val onConfirm: Function0<Unit>,
    private val extra: Function0<Unit>,
    private val flags: Int

) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, contributions: Int) {
        // The lowest bit is forced on before updateChangedFlags, so stored flags 0b110 go in as
        // 0b111.
        val changed = updateChangedFlags(flags or 1)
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
