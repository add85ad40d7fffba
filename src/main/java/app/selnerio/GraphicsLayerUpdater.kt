package app.selnerio

import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.runtime.State

// The mode selects which graphics layer property receives the state's value.
class GraphicsLayerUpdater(private val alpha: State<Float>?, private val mode: Int) : (GraphicsLayerScope) -> Unit {
    override fun invoke(scope: GraphicsLayerScope) {
        when (mode) {
            // Only mode 1 accepts a null alpha, writing 0.0f instead. Other modes throw on null.
            0 -> scope.translationX = alpha!!.value
            1 -> scope.translationY = if (alpha != null) alpha.value else 0.0f
            else -> scope.rotationZ = alpha!!.value
        }
    }
}
