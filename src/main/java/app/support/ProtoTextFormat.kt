/*
 * Runs a coroutine effect each time an input-method visibility flag changes, passing it onClose
 * and a remembered boolean state. That state starts false and survives recomposition. The flag is
 * true when ime.e().d is above 0. The effect lambda is rebuilt when the flag or onClose changes,
 * and at the end a restart lambda holding the same arguments is registered.
 */
package app.support

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import kotlinx.coroutines.CoroutineScope
import androidx.compose.ui.platform.LocalDensity

abstract class ProtoTextFormat {

    companion object {

        @JvmStatic
        fun keyboardVisibilityEffect(onClose: Function0<*>, composer: Composer, changed: Int) {
            val composerImpl = composer as Composer
            composerImpl.startRestartGroup(-529299713)
            val dirty = (if (composerImpl.changedInstance(onClose)) 4 else 2) or changed
            if (composerImpl.shouldExecute((dirty and 3) != 2, dirty and 1)) {
                val ime = k0.e_2.e(composerImpl).c
                composerImpl.consume(LocalDensity)
                val imeVisible = ime.e().d > 0
                var state = composerImpl.rememberedValue()
                val empty = Composer.Empty
                if (state === empty) {
                    state = mutableStateOf(false)
                    composerImpl.updateRememberedValue(state)
                }
                val stateHolder = state as MutableState<Any?>
                // (dirty and 0xe) == 4 is the changed bit set for onClose by the dirty calculation
                // above.
                val invalid = composerImpl.changed(imeVisible) or ((dirty and 0xe) == 4)
                var effect = composerImpl.rememberedValue()
                if (invalid || effect === empty) {
                    effect = Jf.o_2(imeVisible, onClose, stateHolder, null)
                    composerImpl.updateRememberedValue(effect)
                }
                (@Composable { LaunchedEffect(imeVisible, effect as Function2<*, *, *> as suspend CoroutineScope.() -> Unit) } as (Composer, Int) -> Unit)(composerImpl, 0)
            } else {
                composerImpl.skipToGroupEnd()
            }
            // Lets the composer run this function again on recomposition.
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.updateScope(Jf.n_2(onClose, changed, 0))
            }
        }
    }
}
