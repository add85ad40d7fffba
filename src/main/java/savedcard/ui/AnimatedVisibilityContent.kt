/*
 * Emits, for an animated-visibility slot, a column layout node with 16dp top padding whose
 * children come from a stored composable lambda; any other variant calls that lambda with no
 * wrapping node. The caller picks the variant at construction, and Compose later invokes the
 * object with a scope, the current Composer and a changed mask. Inside invoke the node is created
 * on first insertion or reused afterwards. Its measure policy, composition locals, key hash and
 * modifier are then pushed through Updater, and the content runs inside a replace group before
 * endNode closes the node.
 */
package savedcard.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.runtime.Updater
import androidx.compose.ui.materialize
import androidx.compose.ui.unit.Dp
import androidx.compose.runtime.Composable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.padding
import kotlin.jvm.functions.Function3

/** Column with top padding that shows [content]; variants 0 and 1 differ only in their group keys. */
class AnimatedVisibilityContent(
    val variant: Int,
    val content: Function2<Composer, Int, Unit>?,
) : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {
    override fun invoke(p0: AnimatedVisibilityScope, p1: Composer, p2: Int) {
        when (variant) {
            0 -> {
                val modifier = Modifier.padding(start = Dp(0.0f), top = Dp(16f), end = Dp(0.0f), bottom = Dp(0.0f))
                // Top arrangement with Start alignment stacks children from the top-left, below
                // the 16dp padding.
                val measurePolicy = (@Composable { columnMeasurePolicy(Arrangement.Top, Alignment.Start) } as (Composer, Int) -> MeasurePolicy)(p1, 0)

                val composer = p1 as Composer
                // The key hash, the locals and the materialized modifier are all captured before
                // the node group opens with startReusableNode.
                val compoundKeyHash = composer.compositeKeyHashCode.hashCode()
                val localMap = composer.currentCompositionLocalMap
                val materialized = p1.materialize(modifier)
                val constructor = ComposeUiNode.Constructor

                // On first composition (inserting) a new ComposeUiNode is built from Constructor,
                // and on recomposition the node already in this slot is reused. The Updater calls
                // below run in both cases.
                composer.startReusableNode()

                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }

                // Updater.set writes into the node only when inserting or when the value differs
                // from the stored one, so an unchanged policy or set of locals costs no node
                // update.
                Updater<ComposeUiNode>(p1).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(p1).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash

                if (composer.inserting || composer.rememberedValue() != compoundKeyHash) {
                    Updater<ComposeUiNode>(composer).set(compoundKeyHash, setCompositeKeyHash)
                }

                Updater<ComposeUiNode>(p1).set(materialized, ComposeUiNode.SetModifier)

                val content = content
                // Both branches open a replace group so the slot table keeps the same shape
                // whether or not content exists. For example, null content yields an empty padded
                // column node.
                if (content != null) {
                    composer.startReplaceGroup(1937163488)
                    content.invoke(p1, 0)
                } else {
                    composer.startReplaceGroup(-77474015)
                }

                // The order matters: the replace group ends first, then endNode closes the node
                // opened by startReusableNode.
                composer.endReplaceGroup()
                composer.endNode()
                return
            }
            // SavedCardRowComposable builds variant 1 for its footer slot and variant 0 for its
            // CVV slot.
            1 -> {
                val modifier = Modifier.padding(start = Dp(0.0f), top = Dp(16f), end = Dp(0.0f), bottom = Dp(0.0f))
                val measurePolicy = (@Composable { columnMeasurePolicy(Arrangement.Top, Alignment.Start) } as (Composer, Int) -> MeasurePolicy)(p1, 0)
                val composer = p1 as Composer
                val compoundKeyHash = composer.compositeKeyHashCode.hashCode()
                val localMap = composer.currentCompositionLocalMap
                val materialized = p1.materialize(modifier)
                val constructor = ComposeUiNode.Constructor
                composer.startReusableNode()

                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }

                Updater<ComposeUiNode>(p1).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(p1).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash

                if (composer.inserting || composer.rememberedValue() != compoundKeyHash) {
                    Updater<ComposeUiNode>(composer).set(compoundKeyHash, setCompositeKeyHash)
                }

                Updater<ComposeUiNode>(p1).set(materialized, ComposeUiNode.SetModifier)

                val content = content
                if (content != null) {
                    composer.startReplaceGroup(-1531005943)
                    content.invoke(p1, 0)
                } else {
                    composer.startReplaceGroup(-216543976)
                }

                composer.endReplaceGroup()
                composer.endNode()
                return
            }
            else -> {
                // Any variant other than 0 or 1 emits no column and runs content directly, so
                // content must be non-null here or the !! throws a NullPointerException.
                this.content!!.invoke(p1, 0)
                return
            }
        }
    }
}
