/*
 * Caches drawing work for a node. On the first draw after a reset it runs onDraw against drawState
 * under read observation, keeps the resulting DrawResult and replays its block on every later
 * draw. Any change in observed state, measurement, density or layout direction, and a node reset,
 * goes through reset. reset releases graphics layers, drops the cached result and requests a
 * redraw. The node also serves as drawState's cache params, so density, size and layout direction
 * come from its layout node.
 */
package ui.draw

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.BuildDrawCacheParams
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.draw.ScopedGraphicsContext
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.node.DrawModifierNode
import androidx.compose.ui.node.Nodes
import androidx.compose.ui.node.ObserverModifierNode
import androidx.compose.ui.node.invalidateDraw
import androidx.compose.ui.node.observeReads
import androidx.compose.ui.node.requireCoordinator
import androidx.compose.ui.node.requireLayoutNode
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.toSize

/**
 * Draw node that builds its [DrawResult] through [drawState] on the first draw
 * and reuses it until the cache is invalidated.
 */
class DrawNode(
    val drawState: CacheDrawScope,
    var onDraw: CacheDrawScope.() -> DrawResult
) : Modifier.Node(), ObserverModifierNode, BuildDrawCacheParams, DrawModifierNode {

    /**
     * False means the cached result is stale and must be rebuilt on the next draw.
     */
    var drawn: Boolean = false

    /**
     * Layers are released through it on detach and on every reset; while it is null those steps do
     * nothing.
     */
    var graphicsContext: ScopedGraphicsContext? = null

    init {
        // Done at construction so that reads of size, density or layout direction inside onDraw
        // are answered by this node.
        drawState.cacheParams = this
    }

    override fun onMeasureResultChanged() {
        reset()
    }

    override fun onDetach() {
        graphicsContext?.releaseGraphicsLayers()
    }

    override fun onReset() {
        reset()
    }

    override fun ContentDrawScope.draw() {
        if (!drawn) {
            // Cleared first so the check below can tell whether onDraw actually set a result.
            drawState.drawResult = null
            // Reads made inside onDraw are tracked; a later change to any of them calls
            // onObservedReadsChanged, which resets the cache.
            this@DrawNode.observeReads { onDraw(drawState) }
            // Throws IllegalStateException when onDraw returns without setting drawResult.
            checkNotNull(drawState.drawResult) {
                "DrawResult not defined, did you forget to call onDraw?"
            }
            drawn = true
        }
        // Reached with a non-null result because either the check above just passed or an earlier
        // draw set it and no reset has run since.
        drawState.drawResult!!.block.invoke(this)
    }

    /** Drops the cached draw result so that it is rebuilt on the next draw. */
    fun reset() {
        graphicsContext?.releaseGraphicsLayers()
        drawn = false
        drawState.drawResult = null
        // Schedules a draw so the cleared result gets rebuilt instead of staying empty until
        // something else redraws.
        invalidateDraw()
    }

    override val density: Density
        get() = requireLayoutNode().density

    override fun onObservedReadsChanged() {
        reset()
    }

    /**
     * Size of the node's layout coordinator, converted from integer pixels to a float Size.
     */
    override val size: Size
        get() = requireCoordinator(Nodes.LayoutAware).size.toSize()

    override val layoutDirection: LayoutDirection
        get() = requireLayoutNode().layoutDirection

    override fun onDensityChange() {
        reset()
    }

    override fun onLayoutDirectionChange() {
        reset()
    }
}
