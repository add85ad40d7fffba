/*
 * Provides shared layout helpers: an abstract alignment contract, a Box-style composable, an
 * emitter for a bare layout node, constraint reshaping, and small modifier and string utilities.
 * The composable helpers take the Composer explicitly and must open and close their groups or
 * nodes in matching pairs: startRestartGroup with endRestartGroup in boxLayout, and
 * startReusableNode with endNode in emptyNode. The constraint helpers read the four bounds of a
 * packed Long through ConstraintsAccess. They rebuild it with ConstraintsFactory.create in
 * min-width, max-width, min-height, max-height order.
 */
package compose.foundation

import androidx.compose.ui.Alignment

import composition.ContentLambda
import defaults.DefaultValueFactory
import graphics.PlatformEdges
import inspection.Inspection
import lambdas.BoxContentLambda
import locals.LocalDefinition
import restart.RestartLambda
import ui.PlacementAlignment
import ui.UiModifier
import ui.layout.Layouts
import androidx.compose.ui.layout.Placeable
import ui.unit.ConstraintsAccess
import ui.unit.ConstraintsFactory
import androidx.compose.runtime.Composer
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.runtime.Updater
import androidx.compose.ui.materialize
import androidx.compose.ui.unit.LayoutDirection

abstract class ComposeHelpers {

    /**
     * Subclasses must return the offset of the placeable within size for the given layout
     * direction and beforeLine, since there is no default.
     */
    abstract fun align(size: Int, layoutDirection: LayoutDirection, placeable: Placeable, beforeLine: Int): Int

    /**
     * Yields null unless a subclass overrides it.
     */
    open fun linePosition(placeable: Placeable): Int? = null

    companion object {
        // Bit-flag combinations.
        const val OUTER_BITS: Int = 9
        /**
         * In binary 6 is 0110, the four-bit complement of OUTER_BITS (1001), so the two OR-ed
         * together give ALL_LOW_BITS (1111).
         */
        const val INNER_BITS: Int = 6
        /**
         * 10 is 1010 and LOWER_ALTERNATE_BITS is 0101, a second complementary pair whose union is
         * also 15.
         */
        const val UPPER_ALTERNATE_BITS: Int = 10
        const val LOWER_ALTERNATE_BITS: Int = 5
        const val ALL_LOW_BITS: Int = 15

        @JvmField
        val primaryDismissAction: DismissAction = DismissAction(0)

        @JvmField
        val secondaryDismissAction: DismissAction = DismissAction(1)

        @JvmField
        val defaultLocal: LocalDefinition = LocalDefinition(DefaultValueFactory(28))

        /**
         * Kind 1 of DefinitionFactory casts its first argument to ConversationScreenState and
         * resolves it against the Density given as the second.
         */
        @JvmField
        val densityResolver: DefinitionFactory = DefinitionFactory(1)

        @JvmStatic
        fun boxLayout(
            modifier: UiModifier,
            alignment: PlacementAlignment,
            content: ContentLambda,
            composer: Composer,
            changed: Int,
        ) {
            // Holds the caller's alignment until the body runs and replaces it with
            // Alignment.TopStart; the restart lambda captures whichever value it holds afterwards.
            var contentAlignment = alignment
            val composerImpl = composer as Composer
            composerImpl.startRestartGroup(380139498)
            // When the bits under mask 6 are clear in changed, the modifier is compared with the
            // slot table, giving 4 if it changed and 2 if not; the result is then OR-ed with
            // 0x1b0.
            val dirty = (if ((changed and 6) == 0) (if (composerImpl.changed(modifier)) 4 else 2) or changed else changed) or 0x1b0
            // shouldExecute receives whether dirty masked with 0x493 differs from 1170 (0x492),
            // plus bit 0 of dirty; if it declines, the group is skipped.
            if (composerImpl.shouldExecute((dirty and 0x493) != 1170, dirty and 1)) {
                contentAlignment = Alignment.TopStart
                val measurePolicy = BoxPolicies.measurePolicy(contentAlignment, false)
                val policyChanged = composerImpl.changed(measurePolicy)
                var layoutContent = composerImpl.rememberedValue()
                // The content lambda is rebuilt only when the measure policy changed or nothing is
                // remembered yet, so recompositions with an equal policy reuse the stored
                // BoxContentLambda.
                if (policyChanged || layoutContent == Composer.Empty) {
                    layoutContent = BoxContentLambda(15, measurePolicy, content)
                    composerImpl.updateRememberedValue(layoutContent)
                }
                Layouts.layout(modifier, layoutContent as Function2<*, *, *>, composerImpl, dirty and 0xe, 0)
            } else {
                composerImpl.skipToGroupEnd()
            }
            val usedAlignment = contentAlignment
            // A non-null scope gets an update block that re-invokes with the same modifier and
            // content and the original changed flags.
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = RestartLambda(modifier, usedAlignment, content, changed, 18)
            }
        }

        @JvmStatic
        fun emptyNode(composer: Composer, modifier: UiModifier) {
            val measurePolicy = EmptyMeasurePolicy
            val composerImpl = composer as Composer
            // The key hash is captured before the node starts and is written only on first
            // insertion or when it differs from the remembered value, which avoids a redundant
            // update on recomposition.
            val keyHash = composerImpl.compoundKeyHash.hashCode()
            val materialized = composer.materialize(modifier)
            val locals = composerImpl.currentCompositionLocalMap
            val factory = ComposeUiNode.Constructor
            val applier = composerImpl.applier
            // Must be matched by the endNode below; a new node is created while inserting, and
            // otherwise the existing one is reused.
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(factory)
            } else {
                composerImpl.useNode()
            }
            Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(locals, ComposeUiNode.SetResolvedCompositionLocals)
            Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                Updater<ComposeUiNode>(composerImpl).set(keyHash, setKeyHash)
            }
            composerImpl.endNode()
        }

        // Swaps width and height bounds unless the orientation is horizontal.
        @JvmStatic
        fun orientedConstraints(constraints: Long, orientation: Orientation): Long {
            // Example: Vertical with minWidth 10, maxWidth 100, minHeight 20 and maxHeight 200
            // yields minWidth 20, maxWidth 200, minHeight 10 and maxHeight 100.
            val horizontal = Orientation.Horizontal
            return ConstraintsFactory.create(
                if (orientation == horizontal)
                    ConstraintsAccess.minWidth(constraints)
                else
                    ConstraintsAccess.minHeight(constraints),
                if (orientation == horizontal)
                    ConstraintsAccess.maxWidth(constraints)
                else
                    ConstraintsAccess.maxHeight(constraints),
                if (orientation == horizontal)
                    ConstraintsAccess.minHeight(constraints)
                else
                    ConstraintsAccess.minWidth(constraints),
                if (orientation == horizontal)
                    ConstraintsAccess.maxHeight(constraints)
                else
                    ConstraintsAccess.maxWidth(constraints),
            )
        }

        // Drops the minimum width; the minimum height is kept only when bit 4 is set.
        @JvmStatic
        fun relaxedConstraints(flags: Int, constraints: Long): Long =
            ConstraintsFactory.create(
                0,
                ConstraintsAccess.maxWidth(constraints),
                if ((flags and 4) != 0) ConstraintsAccess.minHeight(constraints) else 0,
                ConstraintsAccess.maxHeight(constraints),
            )

        /**
         * Each composedKindN wraps the modifier in a composed modifier with no inspector info,
         * built by ComposedFactory with the matching number; the three differ only in that number.
         */
        @JvmStatic
        fun composedKind2(modifier: UiModifier): UiModifier =
            ModifierComposition.composed(modifier, Inspection.none, ComposedFactory(2))

        @JvmStatic
        fun composedKind4(modifier: UiModifier): UiModifier =
            ModifierComposition.composed(modifier, Inspection.none, ComposedFactory(4))

        @JvmStatic
        fun composedKind5(modifier: UiModifier): UiModifier =
            ModifierComposition.composed(modifier, Inspection.none, ComposedFactory(5))

        @JvmStatic
        fun repackConstraints(constraints: Long): Long {
            // Rebuilds the constraints from their own four bounds, giving the same result as
            // orientedConstraints with Horizontal.
            val orientation = Orientation.Horizontal
            return ConstraintsFactory.create(
                ConstraintsAccess.minWidth(constraints),
                ConstraintsAccess.maxWidth(constraints),
                ConstraintsAccess.minHeight(constraints),
                ConstraintsAccess.maxHeight(constraints),
            )
        }

        /**
         * Copies the platform edges into EdgeValues in left, top, right, bottom order.
         */
        @JvmStatic
        fun toEdgeValues(edges: PlatformEdges): EdgeValues =
            EdgeValues(edges.left, edges.top, edges.right, edges.bottom)

        @JvmStatic
        fun appendWithPlus(builder: StringBuilder, value: String) {
            // A separator goes only between entries: appending "b" to "a" gives "a+b", while an
            // empty builder receives just "b".
            if (builder.length > 0) {
                builder.append('+')
            }
            builder.append(value)
        }
    }
}
