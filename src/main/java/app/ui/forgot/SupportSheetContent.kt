/*
 * Renders five pieces of forgot-password and verification content, all driven by one pair of click
 * callbacks. Variant 0 and the fallback branch take a StateHolder. Each remembers an action built
 * from that state and a PairedCallbackAction built from both callbacks, then delegates to a shared
 * screen. Variants 1 to 3 draw layouts inside a column: a result message with back and logout
 * buttons, a pair of close and inbox buttons, and an identity verification sheet with a header
 * row, description and action button. Every layout node is opened and closed on the same path, so
 * the composer's node tree stays balanced.
 */
package app.ui.forgot

import app.ui.theme.ColorTokens

import app.ui.theme.LocalAppColors

import app.ui.theme.LocalAppTypography

import I0.F2_2
import I0.Q1_2
import androidx.compose.foundation.layout.LayoutWeightElement
import app.auth.ui.AuthScreens
import app.support2.PasscodeScreens
import app.support.Alignments
import app.support.Spacers
import app.support.StringResources
import app.support.Texts
import app.ui.button.LabeledButtons
import app.ui.icons.SheetIcons
import app.ui.theme.AppColors
import app.ui.state.StateHolder
import app.ui.theme.AppTypography
import app.ui.theme.BrandColors
import compose.foundation.l0_2
import compose.foundation.m0_2
import compose.foundation.n0_2
import compose.foundation.t_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.runtime.CompositionLocal
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.materialize
import androidx.compose.ui.unit.Dp
import androidx.compose.runtime.Composable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.shape.RoundedCornerShape
import kotlin.jvm.functions.Function3
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.ui.text.TextStyle

/**
 * Composable content blocks sharing two callbacks; [variant] selects which block is emitted.
 */
class SupportSheetContent(
    @JvmField val onPrimaryClick: Function0<*>,
    @JvmField val onSecondaryClick: Function0<*>,
    @JvmField val variant: Int,
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Two-argument form that always selects variant 0.
     */
    constructor(onPrimaryClick: Function0<*>, onSecondaryClick: Function0<*>) : this(onPrimaryClick, onSecondaryClick, 0)

    /**
     * p1 is the receiver (StateHolder for variant 0 and the fallback, ColumnScope for 1 to 3), p2 the
     * composer and p3 the changed flags. Any variant outside 0 to 3 takes the passcode branch. The
     * result is always Unit.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (variant) {
            0 -> {
                // Variant 0 always passes ForgotFlow.AUTH; only the state and the callbacks vary
                // between calls.
                val flow = ForgotFlow.AUTH
                val state = p1 as StateHolder
                val composer = p2 as Composer
                var changed = p3 as Int
                val composerImpl = composer as Composer
                // When the caller gave no flag for state (bits 6 clear), it is compared here: by
                // instance when bit 8 is set, otherwise by equality; the result is 4 for changed
                // and 2 for unchanged.
                if ((changed and 6) == 0) {
                    changed = changed or if (if ((changed and 8) == 0) composerImpl.changed(state) else composerImpl.changedInstance(state)) 4 else 2
                }
                // The body is skipped only when the masked flags equal 18. Example: changed 18
                // skips; changed 20 masks to 16 and runs.
                if (composerImpl.shouldExecute((changed and 0x13) != 18, changed and 1)) {
                    // Example: changed 4 gives (4 and 14) = 4, so the action is rebuilt even
                    // without an instance comparison.
                    val stateChanged = (changed and 0xe) == 4 || ((changed and 8) != 0 && composerImpl.changedInstance(state))
                    var restartLogin = composerImpl.rememberedValue()
                    val empty: Any = Composer.Empty
                    if (stateChanged || restartLogin === empty) {
                        // The action is rebuilt whenever the state differs, so it never acts on a
                        // StateHolder from an earlier composition.
                        restartLogin = PasswordInputAction(state, 0)
                        composerImpl.updateRememberedValue(restartLogin)
                    }
                    val primary = onPrimaryClick
                    val primaryChanged = composerImpl.changed(primary)
                    val secondary = onSecondaryClick
                    // `or` is not short-circuit, so both changed() calls always run and each reads
                    // its own slot; with || the second call could be skipped and later slots would
                    // shift.
                    val callbacksChanged = primaryChanged or composerImpl.changed(secondary)
                    var close = composerImpl.rememberedValue()
                    // The close action is rebuilt if either callback changed, because it captures
                    // both.
                    if (callbacksChanged || close === empty) {
                        close = PairedCallbackAction(primary, secondary, 0)
                        composerImpl.updateRememberedValue(close)
                    }
                    // Remembered values are read in a fixed order (restart action, then close
                    // action), and recompositions depend on that order staying the same.
                    AuthScreens.showForgotPassword(flow, restartLogin as Function0<*>, close as Function0<*>, composerImpl, 0)
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
            1 -> {
                p1 as ColumnScope
                val composer = p2 as Composer
                val changed = p3 as Int
                val composerImpl = composer as Composer
                // Skips only when the masked flags equal 16; any set bit in 0x01 or in the
                // receiver bits forces the body to run.
                if (composerImpl.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    val spacing = 16f
                    // Puts a 16 dp vertical gap above the description.
                    Spacers.sizedSpacer(0.0f, spacing, composerImpl, 48, 1)
                    val modifierBase = Modifier
                    val descriptionModifier: Modifier = modifierBase.testTag("result_description")
                    val description = StringResources.string(composerImpl, 2131887265)
                    composerImpl.consume(LocalAppTypography) as AppTypography
                    val bodyStyle: Z_2 = AppTypography.body16
                    val colorsLocal: CompositionLocal<*> = LocalAppColors
                    // The text colour comes from the current LocalAppColors provider, so the
                    // description follows the active colour tokens.
                    val textColor = (composerImpl.consume(colorsLocal) as ColorTokens).text.muted()
                    Texts.text(description, descriptionModifier, bodyStyle, Color((textColor).toULong()), null, 0, false, 0, composerImpl, 48, 240)
                    // An 80 dp gap separates the description from the button row.
                    Spacers.sizedSpacer(0.0f, 80f, composerImpl, 48, 1)
                    // The row lays out children from the start and aligns them to the top, and is
                    // built as a raw layout node below.
                    val rowPolicy: m0_2 = l0_2.a(Arrangement.Start, Alignment.Top, composerImpl, 0)
                    val hashCode = composerImpl.compositeKeyHashCode.hashCode()
                    val localMap: CompositionLocalMap = composerImpl.currentCompositionLocalMap
                    val rowModifier: Modifier = composerImpl.materialize(modifierBase)
                    val factory = ComposeUiNode.Constructor
                    // Every startReusableNode() in this file is matched by one endNode() on the same path. This one
                    // is matched by the endNode() after the logout button.
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        // A new node is created only while inserting; on recomposition the
                        // existing node is reused.
                        composerImpl.createNode(factory)
                    } else {
                        composerImpl.useNode()
                    }
                    Updater<ComposeUiNode>(composerImpl).set(rowPolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composerImpl).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setHash = ComposeUiNode.SetCompositeKeyHash
                    // The composite key hash is written only on first insertion or when it differs
                    // from the remembered value, so an unchanged node skips the write.
                    if (composerImpl.inserting || composerImpl.rememberedValue() != hashCode) {
                        Updater<ComposeUiNode>(composerImpl).set(hashCode, setHash)
                    }
                    Updater<ComposeUiNode>(composerImpl).set(rowModifier, ComposeUiNode.SetModifier)
                    // The back button runs onPrimaryClick and uses the primary colour token.
                    LabeledButtons.button(
                        n0_2.a(modifierBase.testTag("result_button_back"), 1.0f),
                        StringResources.string(composerImpl, 2131886220), null, (composerImpl.consume(colorsLocal) as ColorTokens).primary,
                        true, 0.0f, 0.0f, null, 0L, null, onPrimaryClick, composerImpl, 24576, 0, 996,
                    )
                    // A 16 dp horizontal gap separates the two buttons.
                    Spacers.sizedSpacer(spacing, 0.0f, composerImpl, 6, 2)
                    // The logout button runs onSecondaryClick and uses the secondary colour token.
                    LabeledButtons.button(
                        n0_2.a(modifierBase.testTag("result_button_logout"), 1.0f),
                        StringResources.string(composerImpl, 2131887263), null, (composerImpl.consume(colorsLocal) as ColorTokens).secondary,
                        true, 0.0f, 0.0f, null, 0L, null, onSecondaryClick, composerImpl, 24576, 0, 996,
                    )
                    composerImpl.endNode()
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
            2 -> {
                p1 as ColumnScope
                val composer = p2 as Composer
                val changed = p3 as Int
                val composerImpl = composer as Composer
                if (composerImpl.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // Variant 2 has no description, only an 80 dp gap before its button row.
                    Spacers.sizedSpacer(0.0f, 80f, composerImpl, 48, 1)
                    val rowPolicy: m0_2 = l0_2.a(Arrangement.Start, Alignment.Top, composerImpl, 0)
                    val hashCode = composerImpl.compositeKeyHashCode.hashCode()
                    val localMap: CompositionLocalMap = composerImpl.currentCompositionLocalMap
                    val modifierBase = Modifier
                    val rowModifier: Modifier = composerImpl.materialize(modifierBase)
                    val factory = ComposeUiNode.Constructor
                    composerImpl.startReusableNode()
                    // The node is created on insertion and reused on later compositions.
                    if (composerImpl.inserting) {
                        composerImpl.createNode(factory)
                    } else {
                        composerImpl.useNode()
                    }
                    Updater<ComposeUiNode>(composerImpl).set(rowPolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composerImpl).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setHash = ComposeUiNode.SetCompositeKeyHash
                    // Written only when inserting or when the remembered hash differs, to avoid
                    // needless updates.
                    if (composerImpl.inserting || composerImpl.rememberedValue() != hashCode) {
                        Updater<ComposeUiNode>(composerImpl).set(hashCode, setHash)
                    }
                    Updater<ComposeUiNode>(composerImpl).set(rowModifier, ComposeUiNode.SetModifier)
                    val closeModifier: Modifier = n0_2.a(modifierBase.testTag("result_button_close"), 1.0f)
                    val closeText = StringResources.string(composerImpl, 2131886559)
                    val colorsLocal: CompositionLocal<*> = LocalAppColors
                    // The close button runs onPrimaryClick, so the primary callback means "close"
                    // in this variant.
                    LabeledButtons.button(
                        closeModifier, closeText, null, (composerImpl.consume(colorsLocal) as ColorTokens).primary,
                        true, 0.0f, 0.0f, null, 0L, null, onPrimaryClick, composerImpl, 24576, 0, 996,
                    )
                    // A 16 dp horizontal gap separates the close and inbox buttons.
                    Spacers.sizedSpacer(16f, 0.0f, composerImpl, 6, 2)
                    // The inbox button runs onSecondaryClick with the secondary colour token.
                    LabeledButtons.button(
                        n0_2.a(modifierBase.testTag("result_button_go_to_inbox"), 1.0f),
                        StringResources.string(composerImpl, 2131886781), null, (composerImpl.consume(colorsLocal) as ColorTokens).secondary,
                        true, 0.0f, 0.0f, null, 0L, null, onSecondaryClick, composerImpl, 24576, 0, 996,
                    )
                    composerImpl.endNode()
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
            3 -> {
                p1 as ColumnScope
                val composer = p2 as Composer
                val changed = p3 as Int
                val composerImpl = composer as Composer
                // Uses the same skip rule as variants 1 and 2: it skips only when the masked flags
                // equal 16.
                if (composerImpl.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    val modifierBase = Modifier
                    val fullWidth: Modifier = modifierBase.fillMaxWidth(1.0f)
                    val spacing = 16f
                    // The outer column fills the width with 16 dp of horizontal padding and no
                    // vertical padding.
                    val paddedModifier: Modifier = fullWidth.padding(horizontal = Dp(spacing), vertical = Dp(0.0f))
                    val columnPolicy: t_2 = (@Composable { columnMeasurePolicy(Arrangement.Top, Alignment.Start) } as (Composer, Int) -> MeasurePolicy)(composerImpl, 0)
                    val hashCode = composerImpl.compositeKeyHashCode.hashCode()
                    val localMap: CompositionLocalMap = composerImpl.currentCompositionLocalMap
                    val columnModifier: Modifier = composerImpl.materialize(paddedModifier)
                    val factory = ComposeUiNode.Constructor
                    // Outer node, closed by the final endNode(). The header row opened further down
                    // is closed earlier, right after the close icon.
                    composerImpl.startReusableNode()
                    // The outer column node is created on insertion and reused afterwards.
                    if (composerImpl.inserting) {
                        composerImpl.createNode(factory)
                    } else {
                        composerImpl.useNode()
                    }
                    val setPolicy = ComposeUiNode.SetMeasurePolicy
                    Updater<ComposeUiNode>(composerImpl).set(columnPolicy, setPolicy)
                    val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                    Updater<ComposeUiNode>(composerImpl).set(localMap, setLocals)
                    val setHash = ComposeUiNode.SetCompositeKeyHash
                    // Same guard as the other nodes: the hash is set only on insertion or change.
                    if (composerImpl.inserting || composerImpl.rememberedValue() != hashCode) {
                        Updater<ComposeUiNode>(composerImpl).set(hashCode, setHash)
                    }
                    val setModifier = ComposeUiNode.SetModifier
                    Updater<ComposeUiNode>(composerImpl).set(columnModifier, setModifier)
                    val smallSpacing = 12f
                    // Drag handle at the top of the sheet
                    val handleModifier: Modifier = androidx.compose.foundation.layout.d_2.l(
                        modifierBase.padding(start = Dp(0.0f), top = Dp(smallSpacing), end = Dp(0.0f), bottom = Dp(0.0f)), 58f, 5f,
                    )
                    // The handle is centred horizontally and filled with the primary container
                    // colour, with a fully rounded shape (50 percent corners).
                    k0.o_2.a(
                        androidx.compose.foundation.a_2.b(
                            Alignments.align(Alignment.CenterHorizontally, handleModifier),
                            (composerImpl.consume(LocalAppColors) as ColorTokens).primary.container, RoundedCornerShape(50),
                        ),
                        composerImpl, 0,
                    )
                    val headerModifier: Modifier = androidx.compose.foundation.layout.a_2.q(
                        modifierBase.fillMaxWidth(1.0f), 0.0f, spacing, 0.0f, 0.0f, 13,
                    )
                    val centerVertically: Y0.j_2 = Alignment.CenterVertically
                    // The header row centres its children vertically, so the title and the 24 dp
                    // close icon line up.
                    val rowPolicy: m0_2 = l0_2.a(Arrangement.Start, centerVertically, composerImpl, 48)
                    val rowHashCode = composerImpl.compositeKeyHashCode.hashCode()
                    val rowLocalMap: CompositionLocalMap = composerImpl.currentCompositionLocalMap
                    val rowModifier: Modifier = composerImpl.materialize(headerModifier)
                    composerImpl.startReusableNode()
                    // The header row is a second node nested inside the column, created or reused
                    // the same way.
                    if (composerImpl.inserting) {
                        composerImpl.createNode(factory)
                    } else {
                        composerImpl.useNode()
                    }
                    Updater<ComposeUiNode>(composerImpl).set(rowPolicy, setPolicy)
                    Updater<ComposeUiNode>(composerImpl).set(rowLocalMap, setLocals)
                    // The row's own composite key hash is compared, not the column's.
                    if (composerImpl.inserting || composerImpl.rememberedValue() != rowHashCode) {
                        Updater<ComposeUiNode>(composerImpl).set(rowHashCode, setHash)
                    }
                    Updater<ComposeUiNode>(composerImpl).set(rowModifier, setModifier)
                    val title = StringResources.string(composerImpl, 2131887570)
                    val typographyLocal: CompositionLocal<*> = LocalAppTypography
                    composerImpl.consume(typographyLocal) as AppTypography
                    // The title uses the heading30 style and the fixed BrandColors.textPrimary
                    // colour, not the theme colour tokens.
                    val titleStyle: Z_2 = AppTypography.heading30
                    val titleColor = BrandColors.textPrimary
                    if (!(1.0f > 0.0)) {
                        throw IllegalArgumentException("invalid weight; must be greater than zero")
                    }
                    // The weight modifier makes the title take the row width left after the close
                    // icon, which pushes the icon to the end.
                    F2_2.b(
                        title,
                        LayoutWeightElement(1.0f, true).testTag("profile_verify_identity_sheet_title"),
                        titleColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, titleStyle, composerImpl, 0, 0, 65528,
                    )
                    val iconSize = 24f
                    val closeModifier: Modifier = androidx.compose.ui.platform.a_2.a(
                        modifierBase.size(Dp(iconSize)),
                        "profile_verify_identity_sheet_close_button",
                    )
                    val closeIcon: ComposableLambda = SheetIcons.close
                    // The 24 dp close icon runs onSecondaryClick, so in this variant the secondary
                    // callback closes the sheet.
                    Q1_2.f(onSecondaryClick, closeModifier, false, null, closeIcon, composerImpl, 196656, 28)
                    composerImpl.endNode()
                    // The description sits below the header row in the outer column, with 12 dp of
                    // top padding.
                    val description = StringResources.string(composerImpl, 2131887569)
                    composerImpl.consume(typographyLocal) as AppTypography
                    val bodyStyle: Z_2 = AppTypography.body16
                    val descriptionColor = BrandColors.textSecondary
                    F2_2.b(
                        description,
                        androidx.compose.ui.platform.a_2.a(
                            modifierBase.padding(start = Dp(0.0f), top = Dp(smallSpacing), end = Dp(0.0f), bottom = Dp(0.0f)),
                            "profile_verify_identity_sheet_description",
                        ),
                        descriptionColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, bodyStyle, composerImpl, 48, 0, 65528,
                    )
                    // The action button runs onPrimaryClick, with 24 dp above it and 12 dp below
                    // it.
                    LabeledButtons.button(
                        androidx.compose.ui.platform.a_2.a(
                            androidx.compose.foundation.layout.d_2.c(
                                androidx.compose.foundation.layout.d_2.d(
                                    modifierBase.padding(start = Dp(0.0f), top = Dp(iconSize), end = Dp(0.0f), bottom = Dp(smallSpacing)), 48f,
                                ),
                                1.0f,
                            ),
                            "profile_verify_identity_sheet_button",
                        ),
                        StringResources.string(composerImpl, 2131887171), null, null, false, 0.0f, 0.0f, null, 0L, null,
                        onPrimaryClick, composerImpl, 6, 0, 1020,
                    )
                    composerImpl.endNode()
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
            else -> {
                val state = p1 as StateHolder
                val composer = p2 as Composer
                var changed = p3 as Int
                val composerImpl = composer as Composer
                // Same flag logic as variant 0: it compares state only when the caller left bits 6
                // clear.
                if ((changed and 6) == 0) {
                    changed = changed or if (if ((changed and 8) == 0) composerImpl.changed(state) else composerImpl.changedInstance(state)) 4 else 2
                }
                // Skips only when the masked flags equal 18, as in variant 0.
                if (composerImpl.shouldExecute((changed and 0x13) != 18, changed and 1)) {
                    val stateChanged = (changed and 0xe) == 4 || ((changed and 8) != 0 && composerImpl.changedInstance(state))
                    var restartLogin = composerImpl.rememberedValue()
                    val empty: Any = Composer.Empty
                    if (stateChanged || restartLogin === empty) {
                        // Built with code 4 rather than 0; otherwise the remember logic matches
                        // variant 0.
                        restartLogin = PasswordInputAction(state, 4)
                        composerImpl.updateRememberedValue(restartLogin)
                    }
                    val primary = onPrimaryClick
                    val primaryChanged = composerImpl.changed(primary)
                    val secondary = onSecondaryClick
                    // Both changed() calls always run so that slot positions stay fixed.
                    val callbacksChanged = primaryChanged or composerImpl.changed(secondary)
                    var close = composerImpl.rememberedValue()
                    if (callbacksChanged || close === empty) {
                        // Uses code 1 so that this close action differs from variant 0's code 0.
                        close = PairedCallbackAction(primary, secondary, 1)
                        composerImpl.updateRememberedValue(close)
                    }
                    // Delegates to the passcode screen instead of the auth screen, without any
                    // flow value.
                    PasscodeScreens.showForgotPasscodeContent(restartLogin as Function0<*>, close as Function0<*>, composerImpl, 0)
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
        }
        // Every branch returns Unit.
        return Unit
    }
}
