/*
 * Builds two composables directly against the Composer API, plus a small size helper. Each
 * composable opens a restart group and merges the caller's changed flags with its own checks into
 * a bitmask. It then either builds its layout node or skips to the group end when nothing has
 * changed. The node is created on first composition or reused afterwards, and it receives its
 * measure policy, composition locals, key hash and modifier before the children are emitted and
 * endNode closes it. On exit, each composable registers a restart object that holds its arguments,
 * so Compose can re-run it alone.
 */
@file:JvmName("UiComponents")

package app.support

import app.ui.theme.ColorTokens

import component.ComponentStyle
import app.draw.ResourceId
import app.icons.IconLabelRestart
import app.items.SizedItem
import app.misc.MiscUtils
import app.text.StyledTextRestart
import app.ui.theme.AppTypography
import com.jalronex.application.R
import app.ui.theme.ThemeHost
import component.state.TextLabelState
import java.util.Locale
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.runtime.Updater
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.ScopeUpdateScope
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.ui.materialize
import androidx.compose.ui.unit.Dp
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

/**
 * Draws a clipped badge with a wallet icon and an upper-cased label. composer must be a non-null
 * Composer.
 */
fun iconWithLabel(modifier: Modifier, composer: Composer?, changed: Int) {
    val composerImpl = composer as Composer
    composerImpl.startRestartGroup(-559095953)
    // Slot 0x0004 means modifier differs from the last call, 0x0002 means it is the same, and bit
    // 0 is the caller's force flag. Example: changed = 0 with an equal modifier gives 2, and 2 and
    // 3 is 2, so the body may be skipped. A new modifier gives 4, so the body runs.
    val iChanged: Int = changed or (if (composerImpl.changed(modifier)) 0x0004 else 0x0002)
    if (composerImpl.shouldExecute((iChanged and 3) != 2, iChanged and 1)) {
        val clippedModifier: Modifier =
            CardStyles.clip(modifier.height(Dp(24)), RoundedCornerShape(Dp(99f)))
        val boxPolicy: MeasurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
        val compositeKeyHash: Int = composerImpl.compositeKeyHashCode.hashCode()
        val identifier: CompositionLocalMap = composerImpl.currentCompositionLocalMap
        val layoutModifier: Modifier = composerImpl.materialize(clippedModifier)
        val nodeFactory = ComposeUiNode.Constructor
        composerImpl.startReusableNode()
        // On first composition a new ComposeUiNode is made from the constructor. On later passes
        // the existing node is reused and only the setters below update it. endNode must close it.
        if (composerImpl.inserting) composerImpl.createNode(nodeFactory) else composerImpl.useNode()
        Updater<ComposeUiNode>(composerImpl).set(boxPolicy, ComposeUiNode.SetMeasurePolicy)
        Updater<ComposeUiNode>(composerImpl).set(identifier, ComposeUiNode.SetResolvedCompositionLocals)
        val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
        // The key hash is written only on insert or when the stored value differs from it, so an
        // unchanged node is not updated again.
        if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash) {
            Updater<ComposeUiNode>(composerImpl).set(compositeKeyHash, setCompositeKeyHash)
        }
        Updater<ComposeUiNode>(composerImpl).set(layoutModifier, ComposeUiNode.SetModifier)
        val colorsLocal: CompositionLocal<*> = ThemeHost.colorsProvider
        // Both badge colours are read from the same colour local, so a change to that local
        // recomposes this group.
        val background = (composerImpl.consume(colorsLocal) as ColorTokens).palette.badgeBackground()
        val content = (composerImpl.consume(colorsLocal) as ColorTokens).palette.badgeContent()
        val resId = ResourceId(R.drawable.ic_wallet)
        val boxScope = androidx.compose.foundation.layout.BoxScopeInstance
        val myParam: Modifier.Companion = Modifier
        // The icon layer fills the box through matchParentSize, so it takes the clipped badge size
        // without setting its own. The label is emitted after it, so the label is drawn on top.
        BoxAppText.draw(
            with(boxScope) { myParam.matchParentSize() },
            background,
            resId,
            null,
            0.0f,
            Color((content).toULong()),
            null,
            2.0f,
            0.0f,
            0.0f,
            0.0f,
            composerImpl,
            12583296,
            0,
            1880,
        )
        // Locale.ROOT makes the upper-casing independent of the device locale; for example,
        // Turkish rules would otherwise turn i into a dotted capital.
        val upVal: String = StringResources.string(composerImpl, R.string.wallet).uppercase(Locale.ROOT)
        composerImpl.consume(ThemeHost.typographyProvider) as AppTypography
        val labelTextStyle: TextStyle = AppTypography.overline10
        // The label is centred in the box with 8dp on each side and no vertical padding.
        val paddedModifier: Modifier =
            with(boxScope) { myParam.align(Alignment.Center) }.padding(horizontal = Dp(8), vertical = Dp(0.0f))
        AppText.render(upVal, paddedModifier, labelTextStyle, null, null, 0, false, 0, composerImpl, 0, 248)
        composerImpl.endNode()
    } else {
        composerImpl.skipToGroupEnd()
    }
    // When endRestartGroup yields null there is nothing to restart. Otherwise the restart object
    // keeps modifier and the caller's original changed.
    val scope: ScopeUpdateScope = composerImpl.endRestartGroup() ?: return
    scope.updateScope(IconLabelRestart(modifier, changed, 5))
}

fun styledText(style: ComponentStyle, state: TextLabelState, composer: Composer?, changed: Int) {
    val composerImpl = composer as Composer
    composerImpl.startRestartGroup(1285703365)
    // This function compares style itself only when the caller left the style slot 0x0006 empty;
    // otherwise the caller's verdict stands. The state slot 0x0030 follows the same rule.
    var iChanged: Int = if ((changed and 0x0006) == 0) {
        (if (composerImpl.changed(style)) 0x0004 else 0x0002) or changed
    } else {
        changed
    }
    if ((changed and 0x0030) == 0) {
        iChanged = iChanged or (if (composerImpl.changed(state)) 0x0020 else 0x0010)
    }
    // 0x0013 picks the force bit and the two 'same' bits, and the result equals 0x0012 only when
    // style and state both compare equal. Example: a new style with the same state gives 0x0004 or
    // 0x0010 = 0x0014, which masks to 0x0010, so the body runs.
    if (composerImpl.shouldExecute((iChanged and 0x0013) != 0x0012, iChanged and 1)) {
        val styleModifier: Modifier = style.modifier
        val verticalAlignment: Alignment.Vertical = Alignment.CenterVertically
        // The row lays out its children from the start and centres them vertically.
        val rowPolicy: MeasurePolicy = (@Composable { rowMeasurePolicy(Arrangement.Start, verticalAlignment) } as (Composer, Int) -> MeasurePolicy)(composerImpl, 0)
        val compositeKeyHash: Int = composerImpl.compositeKeyHashCode.hashCode()
        val identifier: CompositionLocalMap = composerImpl.currentCompositionLocalMap
        val layoutModifier: Modifier = composerImpl.materialize(styleModifier)
        val nodeFactory = ComposeUiNode.Constructor
        composerImpl.startReusableNode()
        if (composerImpl.inserting) composerImpl.createNode(nodeFactory) else composerImpl.useNode()
        Updater<ComposeUiNode>(composerImpl).set(rowPolicy, ComposeUiNode.SetMeasurePolicy)
        Updater<ComposeUiNode>(composerImpl).set(identifier, ComposeUiNode.SetResolvedCompositionLocals)
        val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
        if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash) {
            Updater<ComposeUiNode>(composerImpl).set(compositeKeyHash, setCompositeKeyHash)
        }
        Updater<ComposeUiNode>(composerImpl).set(layoutModifier, ComposeUiNode.SetModifier)
        composerImpl.startReplaceGroup(-9206589)
        val upVal: String = state.text.value as String
        val overflow = style.overflow
        val softWrap: Boolean = style.softWrap
        val maxLines: Int = style.maxLines
        val onTextLayout = style.onTextLayout
        var style2: TextStyle? = style.textStyle
        if (style2 == null) {
            // The two branches use distinct group keys, which keeps their slot contents apart when
            // textStyle switches between null and non-null across compositions.
            composerImpl.startReplaceGroup(-52801727)
            // fall back to the text style provided by the composition
            style2 = composerImpl.consume(SupportCompose.localTextStyle) as TextStyle
        } else {
            composerImpl.startReplaceGroup(-52802626)
        }
        composerImpl.endReplaceGroup()
        // The text takes the style's overflow, softWrap, maxLines and layout callback, together
        // with the text style resolved above.
        SupportCompose.text(
            upVal, Modifier, 0L, 0L, null, 0L, null, 0L, overflow, softWrap, maxLines, 0,
            onTextLayout, style2, composerImpl, 0, 0, 18428,
        )
        // This closes the group opened with key -9206589 before endNode runs, mirroring the order
        // of the openings.
        composerImpl.endReplaceGroup()
        composerImpl.endNode()
    } else {
        composerImpl.skipToGroupEnd()
    }
    val scope: ScopeUpdateScope = composerImpl.endRestartGroup() ?: return
    scope.updateScope(StyledTextRestart(style, state, changed, 28))
}

/**
 * Returns whatever MiscUtils.resolve gives for item and value, with a fixed third argument of 31.
 */
fun sizeOf(item: SizedItem, value: Int): Int {
    return MiscUtils.resolve(item, value, 31)
}
