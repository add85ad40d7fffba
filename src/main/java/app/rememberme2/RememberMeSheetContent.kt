/*
 * Renders the remember-me bottom sheet body inside PaymentComponents.Container. invoke works out
 * whether the dismiss callback changed, then either skips or builds a composable lambda that
 * Container calls with its own composer. The lambda emits a column holding a full-width,
 * end-aligned box with the dismiss icon. Below the box it shows ButtonSection.Content when
 * showInfo is true, or the InfoDialogView from diComponent otherwise. The same dismissBottomSheet
 * callback reaches the icon, the button section and the info dialog. Each layout node follows one
 * fixed order: start the node, create or reuse it, apply the measure policy, write the key hash,
 * set the modifier, then end the node.
 */
package app.rememberme2

import I0.Q1_2
import Y0.j_2
import ui.button.compose.ButtonSection
import app.functions.SuspendFunction3
import app.icons.DismissIconContent
import app.support.ComposeNodeUpdates
import app.support.CompositeKeyUpdates
import app.support2.PaymentComponents
import app.payments.ui.InputComponentFactory
import localisation.ResourceProvider
import com.garvatro.components.interfaces.uicustomisation.designtoken.DesignTokens
import com.garvatro.components.rememberme.di.DiComponent
import x1.l
import androidx.compose.runtime.Composer
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.materialize
import androidx.compose.runtime.Composable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.unit.Dp
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.LayoutDirection

/**
 * sheetState is passed only to Container, while the other properties are read inside the content
 * lambda each time it composes.
 */
class RememberMeSheetContent(
    val sheetState: LayoutDirection,
    val showInfo: Boolean,
    val rememberMeState: InputComponentFactory,
    val resourceProvider: ResourceProvider,
    val designTokens: DesignTokens,
    val diComponent: DiComponent,
) : SuspendFunction3<() -> Unit, Composer, Int, Unit> {

    override fun invoke(
        dismissBottomSheet: () -> Unit,
        composer: Composer,
        contributions: Int
    ) {
        // The cast throws ClassCastException if any other Composer implementation is passed.
        val composerImpl = composer as Composer
        // If bits 1 and 2 of the incoming flags are both zero, the callback's change state is
        // unknown and is checked here. It becomes 4 when the instance changed and 2 when it did
        // not, so contributions 0 with an unchanged callback becomes 2.
        var i = contributions
        if ((i and 0b0110) == 0) {
            i = i or (if (composerImpl.changedInstance(dismissBottomSheet)) 4 else 2)
        }

        // The mask keeps bits 0, 1 and 4, and changed is false only when they read exactly
        // 0b10010. For example, i = 0b10110 masks to 0b10010 and gives false, while i = 0b10100
        // masks to 0b10000 and gives true.
        val changed = (i and 0b10011) != 0b10010

        // When N returns false, skipToGroupEnd() runs and neither the lambda nor the container is created.
        if (composerImpl.shouldExecute(changed, i and 1)) {
            // The key -1856854555 must stay constant so that recomposition matches this lambda's
            // group. The lambda is the sheet body that Container invokes.
            val sheetContent = composableLambda(composerImpl, -1856854555, true, { innerComposer: Composer, innerChanged: Int ->
                    val columnComposer = innerComposer as Composer
                    // Only the low two bits matter here: the value 2 allows skipping, so
                    // innerChanged 2 can skip and innerChanged 0 always executes.
                    if (columnComposer.shouldExecute((innerChanged and 3) != 2, innerChanged and 1)) {
                        // Column holding the dismiss button row and then either the buttons or the info dialog
                        val arrangement: k0.e_2 = Arrangement.Start
                        val alignment: j_2 = Alignment.Top
                        // The policy is obtained through a composable call with changed 0, inside
                        // the column's composer.
                        val columnPolicy: k0.t_2 =
                            (@Composable { columnMeasurePolicy(k0.i_2(8, false, k0.c_2(alignment, 0)), Alignment.Start) } as (Composer, Int) -> MeasurePolicy)(columnComposer, 0)
                        // Captured before the node starts; the check after applyMeasurePolicy
                        // compares rememberedValue() against this value.
                        val columnKeyHash = columnComposer.compositeKeyHashCode.hashCode()
                        val columnLocals: CompositionLocalMap = columnComposer.currentCompositionLocalMap
                        val modifier = Modifier
                        // materialize resolves the modifier against the current composition before
                        // it is stored on the node.
                        val columnModifier: Modifier = columnComposer.materialize(modifier)
                        val nodeCompanion: x1.k_2 = l.G0
                        val nodeFactory = ComposeUiNode.Constructor
                        columnComposer.startReusableNode()
                        // inserting is true on first composition, so a new node is built from
                        // ComposeUiNode.Constructor; later compositions reuse the existing node.
                        if (columnComposer.inserting) {
                            columnComposer.createNode(nodeFactory)
                        } else {
                            columnComposer.useNode()
                        }
                        // The returned setter is what the key-hash write below uses, so this call
                        // must come before that write.
                        val columnKeySetter = ComposeNodeUpdates.applyMeasurePolicy(
                            nodeCompanion, columnComposer, columnPolicy, columnComposer, columnLocals
                        )
                        // The key hash is written only when S is set or rememberedValue() differs from the
                        // captured hash.
                        if (columnComposer.inserting || columnComposer.rememberedValue() != columnKeyHash) {
                            CompositeKeyUpdates.setCompositeKeyHash(
                                columnKeyHash, columnComposer, columnKeyHash, columnKeySetter
                            )
                        }
                        val setModifier = ComposeUiNode.SetModifier
                        // The modifier is set after the policy and the key hash, which completes
                        // the column node's setup.
                        Updater<ComposeUiNode>(columnComposer).set(columnModifier, setModifier)

                        // Full-width box with horizontal padding for the dismiss button
                        val boxModifier: Modifier = modifier.fillMaxWidth(1.0f).padding(horizontal = Dp(16), vertical = Dp(0.0f))
                        val boxPolicy: MeasurePolicy = maybeCachedBoxMeasurePolicy(Alignment.CenterEnd, false)
                        // The box repeats the column's steps in the same order, nested inside the
                        // still-open column.
                        val boxKeyHash = columnComposer.compositeKeyHashCode.hashCode()
                        val boxLocals: CompositionLocalMap = columnComposer.currentCompositionLocalMap
                        val materializedBoxModifier: Modifier = columnComposer.materialize(boxModifier)
                        columnComposer.startReusableNode()
                        if (columnComposer.inserting) {
                            columnComposer.createNode(nodeFactory)
                        } else {
                            columnComposer.useNode()
                        }
                        val boxKeySetter = ComposeNodeUpdates.applyMeasurePolicy(
                            nodeCompanion, columnComposer, boxPolicy, columnComposer, boxLocals
                        )
                        if (columnComposer.inserting || columnComposer.rememberedValue() != boxKeyHash) {
                            CompositeKeyUpdates.setCompositeKeyHash(
                                boxKeyHash, columnComposer, boxKeyHash, boxKeySetter
                            )
                        }
                        Updater<ComposeUiNode>(columnComposer).set(materializedBoxModifier, setModifier)
                        // The icon content is wrapped in its own composable lambda with a fixed
                        // key and receives designTokens for styling.
                        val dismissIcon: ComposableLambda =
                            composableLambda(columnComposer, -405430658, true, DismissIconContent(4, designTokens))
                        Q1_2.f(dismissBottomSheet, null, false, null, dismissIcon, columnComposer, 196608, 30)
                        // This closes the box only; the column stays open for the branch below.
                        columnComposer.endNode()

                        if (showInfo) {
                            // Each branch starts with startReplaceGroup and its own constant and ends with
                            // endReplaceGroup(); keep that pairing when editing either branch.
                            columnComposer.startReplaceGroup(-1837870420)
                            // Both branches use the same 32 dp horizontal padding and receive
                            // dismissBottomSheet, so either one can close the sheet.
                            ButtonSection.Content(
                                rememberMeState,
                                resourceProvider,
                                designTokens,
                                dismissBottomSheet,
                                modifier.padding(horizontal = Dp(32), vertical = Dp(0.0f)),
                                columnComposer,
                                0x6040,
                            )
                            columnComposer.endReplaceGroup()
                        } else {
                            columnComposer.startReplaceGroup(-1837493150)
                            diComponent.kmpRememberMe().InfoDialogView(
                                dismissBottomSheet,
                                modifier.padding(horizontal = Dp(32), vertical = Dp(0.0f)),
                                columnComposer,
                                0b110000,
                                0,
                            )
                            columnComposer.endReplaceGroup()
                        }
                        // This closes the column. It must follow the box's endNode and the replace
                        // group so that node nesting stays balanced.
                        columnComposer.endNode()
                    } else {
                        // Skipping keeps the column from the previous composition as it was.
                        columnComposer.skipToGroupEnd()
                    }
                })
            // Container receives the layout direction, the built lambda and fixed flags of 48.
            PaymentComponents.Container(sheetState, sheetContent, composerImpl, 48)
        } else {
            // Skipping leaves the previously composed sheet unchanged; no lambda is created.
            composerImpl.skipToGroupEnd()
        }
    }
}
