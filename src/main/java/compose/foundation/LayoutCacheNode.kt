/*
 * Sizes its single child to a height taken from shared screen state and lets that height follow
 * state provided by an ancestor. When the locals change, onLocalsUpdated merges the consumed state
 * with this node's own cache and writes the result into cacheState. Measurement then reads
 * cacheState and asks it for a height. A height of zero collapses the node to nothing; any other
 * height measures the child at that height.
 */
package compose.foundation

import lambdas.PlacementSwitch
import layout.LayoutModifierNode
import layout.Measurable
import layout.Placeable
import locals.LocalsConsumer
import locals.LocalsScope
import modifiers.InspectorValueInfo
import placement.PlaceChildLambda
import unit.ConstraintOps
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope

class LayoutCacheNode(
    cache: BaseScreenState,
    inspectorInfo: (Any?) -> Unit
) : InspectorValueInfo(16, inspectorInfo),
    LayoutModifierNode,
    LocalsConsumer {
    val cache: ConversationScreenState = cache
    val cacheState = mutableStateOf(cache)

    override fun onLocalsUpdated(scope: LocalsScope) {
        // 读取已消耗的部分, 与自身合并后写入 cacheState
        val consumed = scope.read(ScreenStateLocals.consumed) as ConversationScreenState
        cacheState.value = CombinedScreenState(cache, consumed)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        val layoutCacheNode = other as? LayoutCacheNode ?: return false
        // Only cache is compared, so two nodes holding equal caches are equal even if their
        // cacheState values differ.
        if (cache == layoutCacheNode.cache) return true
        return false
    }

    override fun hashCode(): Int {
        var result = cache.hashCode()
        // The marker hash is a constant per node, so nodes that are equal by cache still produce
        // equal hashes.
        result = 31 * result + ScreenStateLocals.marker.hashCode()
        return result
    }

    override fun MeasureScope.measure(
        measurable: Measurable,
        constraints: Long
    ): MeasureResult {
        // 只要 cacheState 被改变, 就会触发此函数被再次调用
        //   所以: 才会触发子ui的更新
        val height = (cacheState.value as ConversationScreenState).heightFor(this)

        // With zero height the child is never measured and the node reports a 0 by 0 layout.
        if (height == 0) {
            return MeasureScope.layoutOf(this, 0, 0, PlacementSwitch(6))
        } else {
            val p: Placeable = measurable.measureWith(
                ConstraintOps.copyOf(constraints, 0, 0, height, height, 3)
            )

            // The reported size takes its width from the child and its height from the state. For
            // example, a height of 48 gives a layout of p.width by 48, whatever height the child
            // would choose.
            return MeasureScope.layoutOf(this, p.width, height, PlaceChildLambda(p, 5))
        }
    }
}
