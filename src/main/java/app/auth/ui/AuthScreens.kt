/*
 * Builds the reset-password bottom sheet from direct composer calls, and turns a reflection
 * classifier into a KTypeImpl. showResetScenario forwards to ForgotPasswordSheet, which wraps
 * ForgotPasswordSheetContent in a bottom sheet. ForgotPasswordContent lays out a column holding a
 * title row with a close button, then a description and a reset button. Both composables open a
 * restart group and compute change flags for their two callbacks. They skip their body when the
 * flags allow it, and they register a restart block so they can be recomposed on their own.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.auth.ui

import app.ui.theme.ColorTokens

import app.ui.theme.LocalAppColors

import app.ui.theme.LocalAppTypography

import androidx.compose.ui.Alignment

import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.ui.theme.AppColors
import app.ui.forgot.ForgotPasswordRestart
import app.ui.forgot.ForgotPasswordSheetContent
import app.ui.forgot.ForgotPasswordSheetRestart
import app.ui.forgot.Scenario
import app.ui.theme.AppTypography
import controls.Buttons
import designsystem.BottomSheets
import designsystem.ResourceStrings
import kotlin.reflect.KClassifier
import kotlin.reflect.KTypeProjection
import kotlin.reflect.KVariance
import kotlin.reflect.jvm.internal.KClassifierImpl
import kotlin.reflect.jvm.internal.KTypeImpl
import kotlin.reflect.jvm.internal.KotlinReflectionInternalError
import lambdas.ComposableLambdas
import layout.Arrangements
import layout.ColumnPolicies
import layout.RowPolicies
import layout.SizeModifiers
import material.MaterialText
import node.NodeOps
import outlines.ComposeOutlines
import preconditions.Checks
import androidx.compose.runtime.Composer as ComposerBase
import runtime.NodeUpdater
import types.TypeArgument
import types.TypeAttributeSet
import types.TypeFactory
import types.VarianceKind
import ui.BaseModifier
import androidx.compose.runtime.Composer
import androidx.compose.ui.materialize

/**
 * Subclasses must supply every member here; the companion functions below call none of them.
 */
abstract class AuthScreens {
    abstract fun getLayoutMargin(params: ViewGroup.MarginLayoutParams): Int

    abstract fun getLayoutFraction(value: Int): Float

    abstract fun getLayoutOffset(params: ViewGroup.MarginLayoutParams): Int

    abstract fun getLayoutCount(): Int

    abstract fun getLayoutIndex(): Int

    abstract fun getLayoutSize(): Int

    abstract fun getLayoutPadding(): Int

    abstract fun getViewOffset(view: View): Int

    abstract fun getCoordinatorOffset(parent: CoordinatorLayout): Int

    abstract fun getScrollRange(): Int

    abstract fun isFractionValid(value: Float): Boolean

    abstract fun isViewVisible(view: View): Boolean

    abstract fun isWithinBounds(value: Float, limit: Float): Boolean

    abstract fun canScrollView(view: View, offset: Float): Boolean

    abstract fun setLayoutMargin(params: ViewGroup.MarginLayoutParams, margin: Int)

    abstract fun setLayoutMargins(params: ViewGroup.MarginLayoutParams, start: Int, end: Int)

    companion object {
        /**
         * The reset-password sheet that AuthActivity shows over its steps: closing dismisses it,
         * its button starts the reset.
         */
        @androidx.compose.runtime.Composable
        fun showResetScenario(sheetDismissCallback: () -> Unit, sheetClickCallback: () -> Unit) =
            ForgotPasswordSheet(sheetDismissCallback, sheetClickCallback, androidx.compose.runtime.currentComposer, 0)

        // Bottom sheet wrapper: a dismissal calls onClose, and the content is
        // ForgotPasswordSheetContent built from both callbacks.
        @JvmStatic
        fun ForgotPasswordSheet(onClose: () -> Unit, onReset: () -> Unit, composer: ComposerBase, changed: Int) {
            val slots = composer as Composer
            slots.startRestartGroup(1893593188)
            // Bits 4-6 describe onClose and bits 7-9 describe onReset: 32 or 256 mean the instance
            // changed, and 16 or 128 mean it is the same. The caller's flags from changed are ORed
            // in.
            val dirty = (if (slots.changedInstance(onClose)) 32 else 16) or changed or
                (if (slots.changedInstance(onReset)) 256 else 128)
            // The body runs unless the masked bits equal 146. Example: changed = 0 with both
            // callbacks unchanged gives dirty = 144, and 144 and 0x93 = 144, so the sheet is
            // emitted. Only when changed also sets bit 1 (dirty = 146) may it skip. Bit 0 is
            // passed as the force flag.
            if (slots.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
                // dirty and 0x70 hands onClose's change bits on to the sheet so it can skip on its
                // own.
                BottomSheets.sheet(
                    null,
                    onClose,
                    false,
                    ComposableLambdas.instance(718430073, ForgotPasswordSheetContent(onClose, onReset), slots),
                    slots,
                    dirty and 0x70 or 0xc00,
                    5
                )
            } else {
                slots.skipToGroupEnd()
            }
            // A null scope means nothing can invalidate this group. Otherwise the block replays
            // the same callbacks and changed flags to recompose just this function.
            val scope = slots.endRestartGroup()
            if (scope != null) {
                scope.block = ForgotPasswordSheetRestart(onClose, onReset, changed)
            }
        }

        @JvmStatic
        fun ForgotPasswordContent(
            scenario: Scenario,
            onClose: () -> Unit,
            onReset: () -> Unit,
            composer: ComposerBase,
            changed: Int
        ) {
            val slots = composer as Composer
            slots.startRestartGroup(1917916031)
            val dirty = changed or (if (slots.changedInstance(onClose)) 32 else 16) or
                (if (slots.changedInstance(onReset)) 256 else 128)
            // This mask leaves bit 1 out. With changed = 0 and both callbacks unchanged, dirty =
            // 144 equals the target, so the body is skipped unless bit 0 forces it. Example: a
            // changed onClose gives 32 or 128 = 160, and 160 and 0x91 = 128, so the body runs.
            if (slots.shouldExecute((dirty and 0x91) != 144, dirty and 1)) {
                val horizontalPadding = 16f
                val modifier = BaseModifier.INSTANCE
                val columnModifier = SizeModifiers.fillMaxWidth(
                    androidx.compose.foundation.layout.a_2.q(modifier, horizontalPadding, 34f, horizontalPadding, 0.0f, 8)
                )

                // column node
                val columnPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.TOP, Alignment.Start, slots, 0)
                val columnKeyHash = slots.compoundKeyHash.hashCode()
                val columnLocals = slots.currentLocalMap()
                val columnContent = slots.materialize(columnModifier)
                val constructor = NodeOps.CONSTRUCTOR
                // On first composition a node is created with CONSTRUCTOR, and on recomposition
                // the existing node at this position is reused. The setters then push the measure
                // policy, locals and modifier into it.
                slots.startReusableNode()
                if (slots.inserting) {
                    slots.createNode(constructor)
                } else {
                    slots.useNode()
                }
                val setMeasurePolicy = NodeOps.SET_MEASURE_POLICY
                NodeUpdater.set(slots, columnPolicy, setMeasurePolicy)
                val setLocals = NodeOps.SET_LOCALS
                NodeUpdater.set(slots, columnLocals, setLocals)
                val setKeyHash = NodeOps.SET_KEY_HASH
                // The key hash is written only when the node is new or the remembered hash
                // differs, so unchanged recompositions skip the write.
                if (slots.inserting || slots.rememberedValue() != columnKeyHash) {
                    ComposeOutlines.updateKeyHash(columnKeyHash, slots, columnKeyHash, setKeyHash)
                }
                val setModifier = NodeOps.SET_MODIFIER
                NodeUpdater.set(slots, columnContent, setModifier)

                // row node holding the title and the close button
                val centerVertically = Alignment.CenterVertically
                // The row is emitted while the column node is still open, so it becomes the
                // column's first child. It places its children from the start, centered
                // vertically.
                val rowPolicy = RowPolicies.rowMeasurePolicy(Arrangements.START, centerVertically, slots, 48)
                val rowKeyHash = slots.compoundKeyHash.hashCode()
                val rowLocals = slots.currentLocalMap()
                val rowContent = slots.materialize(modifier)
                slots.startReusableNode()
                if (slots.inserting) {
                    slots.createNode(constructor)
                } else {
                    slots.useNode()
                }
                NodeUpdater.set(slots, rowPolicy, setMeasurePolicy)
                NodeUpdater.set(slots, rowLocals, setLocals)
                if (slots.inserting || slots.rememberedValue() != rowKeyHash) {
                    ComposeOutlines.updateKeyHash(rowKeyHash, slots, rowKeyHash, setKeyHash)
                }
                NodeUpdater.set(slots, rowContent, setModifier)

                val title = ResourceStrings.string(slots, 2131886184)
                val typographyLocal = LocalAppTypography
                slots.consume(typographyLocal) as AppTypography
                val titleStyle = AppTypography.heading30
                val colorsLocal = LocalAppColors
                val titleColor = (slots.consume(colorsLocal) as ColorTokens).primary
                if (!(1.0f > 0.0f)) {
                    Checks.illegalArgument("invalid weight; must be greater than zero")
                }
                // A weight of 1.0 with fill set lets the title take all row width left over after
                // the close button, which pushes the button to the row's end.
                MaterialText.text(
                    title,
                    androidx.compose.ui.platform.a_2.a(LayoutWeightElement(1.0f, true), "auth_forgot_password_title"),
                    titleColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, titleStyle, slots, 0, 0, 65528
                )
                // Forwards onClose's change bits so the button can skip when it gets the same
                // callback instance.
                Buttons.closeButton(onClose, null, slots, dirty and 0x70, 1)
                // Closes the row node; the description and button that follow are placed in the
                // column below the row.
                slots.end(true)

                val description = ComposeOutlines.spacedString(modifier, 12f, slots, 2131886145, slots)
                slots.consume(typographyLocal) as AppTypography
                val descriptionStyle = AppTypography.body16
                val descriptionColor = (slots.consume(colorsLocal) as ColorTokens).primary
                MaterialText.text(
                    description,
                    androidx.compose.ui.platform.a_2.a(modifier, "auth_forgot_password_description"),
                    descriptionColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, descriptionStyle, slots, 48, 0, 65528
                )

                val resetLabel = ComposeOutlines.spacedString(modifier, 42f, slots, 2131886199, slots)
                val buttonColors = (slots.consume(colorsLocal) as ColorTokens).primary
                // dirty shr 6 and 0xe moves onReset's bits 7-9 down to bits 1-3 of the button's
                // second flags word. Example: a changed onReset gives 256, which shifts to 4 and
                // stays 4 after the mask.
                Buttons.primaryButton(
                    androidx.compose.ui.platform.a_2.a(modifier, "auth_reset_password"),
                    resetLabel, null, buttonColors, false, 0.0f, 0.0f, null, 0L, null,
                    onReset, slots, 6, dirty shr 6 and 0xe, 1012
                )
                // Closes the column node opened above, which ends the layout emitted for this
                // group.
                slots.end(true)
            } else {
                slots.skipToGroupEnd()
            }
            val scope = slots.endRestartGroup()
            if (scope != null) {
                // The restart block replays the scenario, both callbacks and the original changed
                // flags.
                scope.block = ForgotPasswordRestart(scenario, onClose, onReset, changed, 0)
            }
        }

        // Builds a reflective type for this classifier. The classifier must be a KClassifierImpl,
        // or KotlinReflectionInternalError is thrown, and the number of projections must match its
        // type parameters.
        @JvmStatic
        fun KClassifier.createKType(
            arguments: List<KTypeProjection>,
            nullable: Boolean,
            annotations: List<Annotation>
        ): KTypeImpl {
            val descriptor = (this as? KClassifierImpl)?.descriptor
                ?: throw KotlinReflectionInternalError(
                    "Cannot create type for an unsupported classifier: " + this + " (" + this.javaClass + ")"
                )
            val typeConstructor = descriptor.typeConstructor
            val parameters = typeConstructor.parameters
            // Example: a classifier with one type parameter given two projections throws "Class
            // declares 1 type parameters, but 2 were provided.", and no type is built.
            if (parameters.size != arguments.size) {
                throw IllegalArgumentException(
                    "Class declares " + parameters.size + " type parameters, but " + arguments.size + " were provided."
                )
            }
            // both branches use the empty attribute set
            val attributes = if (annotations.isEmpty()) TypeAttributeSet.EMPTY else TypeAttributeSet.EMPTY
            val typeParameters = typeConstructor.parameters
            // Each projection becomes the argument for the parameter at the same index. A null
            // variance, as in the star projection, yields an argument built from that type
            // parameter. The other variances need a type and throw on the !! if it is missing.
            val typeArguments = arguments.mapIndexed { index, projection ->
                val type = (projection.type as KTypeImpl?)?.type
                when (projection.variance) {
                    null -> TypeArgument(typeParameters[index])
                    KVariance.INVARIANT -> TypeArgument(type!!, VarianceKind.INVARIANT)
                    KVariance.IN -> TypeArgument(type!!, VarianceKind.IN_VARIANCE)
                    KVariance.OUT -> TypeArgument(type!!, VarianceKind.OUT_VARIANCE)
                }
            }
            // The simple type combines the arguments, attributes, constructor and nullability, and
            // is then wrapped in a KTypeImpl for callers.
            val simpleType = TypeFactory.simpleType(typeArguments, attributes, typeConstructor, nullable)
            return KTypeImpl(simpleType)
        }
    }
}
