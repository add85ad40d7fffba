package app.selnerio

import f1.J_2
import androidx.compose.runtime.State

// The mode selects which graphics layer property receives the state's value.
class GraphicsLayerUpdater(private val alpha: State<Float>?, private val mode: Int) : (J_2) -> Unit {
    override fun invoke(scope: J_2) {
        when (mode) {
            // Only mode 1 accepts a null alpha, writing 0.0f instead. Other modes throw on null.
            0 -> scope.w(alpha!!.value)
            1 -> scope.x(if (alpha != null) alpha.value else 0.0f)
            else -> scope.h(alpha!!.value)
        }
    }
}
