/*
 * Builds a terms sheet in Compose. TermsDialog stacks spacers, a centered ThemedSurface, a close
 * icon, a weighted ScrollableContent, a caption, an accept button and a navigation-inset spacer in
 * one column. ScrollableContent holds the title, version text and annotated body in a vertically
 * scrolling column, and runs a remembered BalanceWatcher, built from its two callbacks and the
 * scroll helper, in a LaunchedEffect. ContentBox is a full-width padded column around caller
 * content, and EventItem resolves a TioFoundData's resources for showCatchScreen. Each function
 * compares its parameters into change bits, then either emits its node or skips, and finally
 * registers a restart object holding its arguments.
 */
package app.support

import android.content.Context
import androidx.compose.foundation.layout.HorizontalAlignElement
import app.challenges.ActionRunner
import app.colors.ColorPalette
import app.compose.state.ProgressSegmentDrawer
import app.coroutines.ComposableLambdaDispatcher
import app.draw.ResourceId
import app.restart.RestartAction
import app.staking.modify.LambdaWrapper
import app.support2.ModifierHelper
import app.melrizo.EventDispatchAction
import app.brivotor.TioFoundData
import app.ui.button.LabeledButton
import app.ui.state.BalanceWatcher
import app.ui.state.InvokeSheetAction
import app.ui.state.TermsSheetTags
import app.ui.theme.AppColors
import app.ui.theme.AppTypography
import app.ui.theme.ThemeHost
import androidx.compose.ui.Modifier
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.runtime.Updater
import androidx.compose.ui.materialize
import androidx.compose.ui.unit.Dp
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.foundation.layout.Spacer
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.ui.platform.testTag
import kotlinx.coroutines.CoroutineScope
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.platform.LocalContext
import androidx.compose.foundation.layout.fillMaxSize

/**
 * Emits one column node that is full width, padded 24dp and tagged with testTag, and composes
 * content inside it. In i, bit 0 forces recomposition and each parameter gets three bits from bit
 * 1 on, in the order modifier, testTag, content.
 */
fun ContentBox(
    modifier: Modifier,
    testTag: String,
    content: ComposableLambda,
    composer: Composer,
    i: Int,
) {
    var changed: Int
    var composerImpl: Composer
    composerImpl = composer as Composer
    composerImpl.startRestartGroup(1595604654)
    changed = i

    // A slot left at 0 makes the composer compare the value with the last one it saw and record 4
    // (different) or 2 (same). The next two checks do the same with 32/16 and 256/128.
    if ((i and 6) == 0) {
        changed = i or (if (composerImpl.changed(modifier)) 4 else 2)
    }
    if ((i and 48) == 0) {
        changed = changed or (if (composerImpl.changed(testTag)) 32 else 16)
    }
    if ((i and 384) == 0) {
        changed = changed or (if (composerImpl.changedInstance(content)) 256 else 128)
    }

    // Mask 147 keeps bit 0 and the low bit of each slot, and the result is 146 only when all three
    // slots read same. Example: nothing changed gives 2|16|128 = 146, so the body may be skipped;
    // a new testTag gives 162, and 162 and 147 = 130, so the body runs.
    val changed3 = composerImpl.shouldExecute((changed and 147) != 146, changed and 1)
    if (changed3) {
        val legacyModifier1 = TagModifiers.tagged(modifier.fillMaxWidth(1.0f).padding(Dp(24f)), testTag)
        val maxLevel = Alignment.Start
        val scopeInstance = (@Composable { columnMeasurePolicy(Arrangement.Top, maxLevel) } as (Composer, Int) -> MeasurePolicy)(composerImpl, 0)
        val currentCompositeKeyHash: Int = composerImpl.compositeKeyHashCode.hashCode()
        val currentComposer = composerImpl.currentCompositionLocalMap
        val materialized = composerImpl.materialize(legacyModifier1)
        x1.l.G0.javaClass
        val node = ComposeUiNode.Constructor
        // A node is created only while inserting. On later passes the existing node is reused, and
        // only the setters below touch it.
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(node)
        } else {
            composerImpl.useNode()
        }
        Updater<ComposeUiNode>(composerImpl).set(scopeInstance, ComposeUiNode.SetMeasurePolicy)
        Updater<ComposeUiNode>(composerImpl).set(currentComposer, ComposeUiNode.SetResolvedCompositionLocals)
        val function22 = ComposeUiNode.SetCompositeKeyHash
        // The composite key hash is written to the node only when inserting or when it differs
        // from the remembered value.
        if (composerImpl.inserting || composerImpl.rememberedValue() != currentCompositeKeyHash) {
            Updater<ComposeUiNode>(composerImpl).set(currentCompositeKeyHash, function22)
        }
        Updater<ComposeUiNode>(composerImpl).set(materialized, ComposeUiNode.SetModifier)
        // content's slot sits in bits 7-9. Shifting right by 6 and masking with 14 moves it into
        // bits 1-3, the first slot of the lambda's own change word; for example, 128 becomes 2.
        content.invoke(composerImpl, changed shr 6 and 14)
        // endNode must follow content, so every node content emits is attached as a child of this
        // column.
        composerImpl.endNode()
    } else {
        composerImpl.skipToGroupEnd()
    }
    val endRestartGroup = composerImpl.endRestartGroup()
    // A returned restart scope receives an object with every argument and the incoming i, so the
    // composer can rerun ContentBox on its own.
    if (endRestartGroup != null) {
        endRestartGroup.d = ComposableLambdaDispatcher(modifier, testTag, content, i, 4)
    }
}

/**
 * Lays out the terms sheet and wires its callbacks. Word i holds ten slots, title through
 * onReachedBottom; i2 holds onAcceptClick and modifier; bit 11 of i3 (2048) marks modifier as left
 * out.
 */
fun TermsDialog(
    title: String,
    versionText: String,
    content: AnnotatedString,
    caption: String,
    acceptButtonText: String,
    acceptEnabled: Boolean,
    testTags: TermsSheetTags,
    onCloseClick: () -> Unit,
    onScrollStarted: Function1<*, *>,
    onReachedBottom: () -> Unit,
    onAcceptClick: () -> Unit,
    modifier: Modifier,
    composer: Composer?,
    i: Int,
    i2: Int,
    i3: Int,
) {
    var changed: Int
    var changed2: Int
    var composerImpl: Composer
    composerImpl = composer as Composer
    composerImpl.startRestartGroup(-1259766714)

    changed = i
    if ((i and 6) == 0) {
        changed = changed or (if (composerImpl.changed(title)) 4 else 2)
    }

    if ((i and 48) == 0) {
        changed = changed or (if (composerImpl.changed(versionText)) 32 else 16)
    }
    if ((i and 384) == 0) {
        changed = changed or (if (composerImpl.changed(content)) 256 else 128)
    }
    if ((i and 3072) == 0) {
        changed = if (composerImpl.changed(caption)) changed or 2048 else changed or 1024
    }
    if ((i and 24576) == 0) {
        changed = if (composerImpl.changed(acceptButtonText)) changed or 16384 else changed or 8192
    }
    if ((i and 196608) == 0) {
        changed = if (composerImpl.changed(acceptEnabled)) changed or 131072 else changed or 65536
    }
    if ((i and 1572864) == 0) {
        changed = if (composerImpl.changed(testTags)) changed or 1048576 else changed or 524288
    }
    if ((i and 12582912) == 0) {
        changed = if (composerImpl.changedInstance(onCloseClick)) changed or 8388608 else changed or 4194304
    }
    if ((i and 100663296) == 0) {
        changed = if (composerImpl.changedInstance(onScrollStarted)) changed or 67108864 else changed or 33554432
    }
    if ((i and 805306368) == 0) {
        changed = if (composerImpl.changedInstance(onReachedBottom)) changed or 536870912 else changed or 268435456
    }
    changed2 = i2
    if ((i2 and 6) == 0) {
        changed2 = if (composerImpl.changedInstance(onAcceptClick)) changed2 or 4 else changed2 or 2
    }
    // When modifier was left out, slot 1 of changed2 is filled with 48, value 3, so modifier is
    // never compared. Otherwise it is compared like the other parameters.
    var modifier2 = if (i3 and 2048 != 0) {
        changed2 = changed2 or 48
        modifier
    } else {
        if ((i2 and 48) == 0) {
            changed2 = if (composerImpl.changed(modifier)) changed2 or 32 else changed2 or 16
        }
        modifier
    }

    // 306783379 keeps bit 0 and the low bit of all ten slots in i, and 306783378 is that mask
    // without bit 0. 19 and 18 do the same for changed2's two slots. A change in either word, or
    // the force bit, makes the body run.
    val changed3 = composerImpl.shouldExecute((306783379 and changed) != 306783378 || (changed2 and 19) != 18, changed and 1)
    if (changed3) {
        val companion = Modifier
        // The modifier parameter was left out by the caller, so the default is used.
        if (i3 and 2048 != 0) {
            modifier2 = companion
        }
        val modifier3 = k0.f_2.h(modifier2)
        val legacyModifier1 = ShapeModifiers.withShape(modifier3, s0.g_2.d(16.0f, 16.0f)).F0(Modifier.fillMaxSize())
        // The sheet color is read from the palette in ThemeHost.colorsProvider, so a palette
        // change reaches this node. The whole column carries testTags.content.
        val modifier4 = androidx.compose.foundation.a_2.b(legacyModifier1, (composerImpl.consume(ThemeHost.colorsProvider) as ColorPalette).backgrounds.sheet(), RectangleShape).testTag(testTags.content)
        val maxLevel = Alignment.Start
        val scopeInstance = (@Composable { columnMeasurePolicy(Arrangement.Top, maxLevel) } as (Composer, Int) -> MeasurePolicy)(composerImpl, 0)
        val currentCompositeKeyHash: Int = composerImpl.compositeKeyHashCode.hashCode()
        val currentComposer = composerImpl.currentCompositionLocalMap
        val materialized = composerImpl.materialize(modifier4)
        x1.l.G0.javaClass
        val node = ComposeUiNode.Constructor
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(node)
        } else {
            composerImpl.useNode()
        }
        Updater<ComposeUiNode>(composerImpl).set(scopeInstance, ComposeUiNode.SetMeasurePolicy)
        Updater<ComposeUiNode>(composerImpl).set(currentComposer, ComposeUiNode.SetResolvedCompositionLocals)
        val function22 = ComposeUiNode.SetCompositeKeyHash
        if (composerImpl.inserting || composerImpl.rememberedValue() != currentCompositeKeyHash) {
            Updater<ComposeUiNode>(composerImpl).set(currentCompositeKeyHash, function22)
        }
        Updater<ComposeUiNode>(composerImpl).set(materialized, ComposeUiNode.SetModifier)
        DividerComposable.space(0.0f, 8.0f, composerImpl, 48, 1)
        val horizontalAlignment = Alignment.CenterHorizontally
        ThemedSurface(HorizontalAlignElement(horizontalAlignment), composerImpl, 0)

        DividerComposable.space(0.0f, 7.0f, composerImpl, 48, 1)
        val headingId = ResourceId(2131231044)
        // The close icon is 24dp square with a 16dp end padding and is aligned to the end, while
        // the column's policy keeps the other children start-aligned.
        val layoutSize = companion.padding(start = Dp(0.0f), top = Dp(0.0f), end = Dp(16.0f), bottom = Dp(0.0f)).size(Dp(24f))
        val rowScopeInstance = Alignment.End
        val modifier5 = AlignmentHelper.aligned(rowScopeInstance, layoutSize).testTag(testTags.closeButton)
        // Mask 29360128 covers bits 22-24, the onCloseClick slot. It equals 8388608 only when the
        // check at the top gave its "4" value, and only then, or while the stored value is still
        // Composer.Empty, is the ActionRunner rebuilt.
        val invalid = (changed and 29360128) == 8388608
        // Remembering the ActionRunner hands the icon the same handler instance on each pass while
        // onCloseClick is unchanged.
        var onClose = composerImpl.rememberedValue()
        if (invalid || onClose == Composer.Empty) {
            onClose = ActionRunner(23, onCloseClick)
            composerImpl.updateRememberedValue(onClose)
        }

        Opcodes2.icon(headingId, androidx.compose.foundation.c_2.d(modifier5, null, null, onClose as Function0<*>, 15), null, null, 0.0f, null, composerImpl, 6, 60)
        DividerComposable.space(0.0f, 16.0f, composerImpl, 48, 1)
        // Bits are moved into ScrollableContent's slots. title stays in bits 1-3; versionText and
        // content move up 3 bits into slots 2 and 3; onScrollStarted and onReachedBottom move down
        // 12 bits from slots 8 and 9 into slots 4 and 5. testTag and the weighted modifier get no
        // bits, so ScrollableContent compares them itself. Weight 1 gives the scrolling body all
        // height left over by the fixed rows.
        ScrollableContent(title, testTags.title, versionText, content, onScrollStarted, onReachedBottom, with(ColumnScopeInstance) { companion.weight(1.0f) }, composerImpl, changed and 14 or (changed shl 3 and 896) or (changed shl 3 and 7168) or (changed shr 12 and 57344) or (changed shr 12 and 458752))
        DividerComposable.space(0.0f, 16.0f, composerImpl, 48, 1)
        val captionModifier = HorizontalAlignElement(horizontalAlignment).padding(horizontal = Dp(32.0f), vertical = Dp(0.0f))
        (composerImpl.consume(ThemeHost.shapesProvider) as AppTypography).javaClass
        // caption's slot (bits 10-12) shifted right by 9 lands in AppText's first slot, and the
        // text is centered within 32dp of horizontal padding.
        AppText.text(caption, captionModifier, AppTypography.label12, null, TextAlign.Center, 0, false, 0, composerImpl, changed shr 9 and 14, 232)
        // acceptButtonText moves from slot 4 to LabeledButton's slot 1 (shift 9, mask 112) and
        // acceptEnabled from slot 5 to slot 4 (shift 3, mask 57344). onAcceptClick's bits come
        // from changed2's first slot as the second change word.
        LabeledButton(companion.padding(Dp(32.0f), Dp(16.0f)).testTag(testTags.acceptButton),
                acceptButtonText, null,
                (composerImpl.consume(ThemeHost.colorsProvider) as ColorPalette).buttons.primary,
                acceptEnabled, 0.0f, 0.0f, null, 0L, null, onAcceptClick, composerImpl,
                (changed shr 9 and 112) or (changed shr 3 and 57344), changed2 and 14, 996)
        // Bottom spacer sized by the navigation bar insets.
        val navigationInsets = k0.e_2.e(composerImpl).e
        (@Composable { Spacer(k0.z_2(navigationInsets, y1.E0_2.a)) } as (Composer, Int) -> Unit)(composerImpl, 0)
        composerImpl.endNode()
    } else {
        composerImpl.skipToGroupEnd()
    }
    var endRestartGroup = composerImpl.endRestartGroup()
    if (endRestartGroup != null) {
        val modifier6 = modifier2
        // The restart object keeps modifier2, which holds Modifier once the default was applied,
        // along with the untouched i, i2 and i3, so a rerun repeats the same default handling.
        endRestartGroup.d = InvokeSheetAction(title, versionText, content, caption, acceptButtonText, acceptEnabled, testTags, onCloseClick, onScrollStarted, onReachedBottom, onAcceptClick, modifier6, i, i2, i3)
    }
    return
}

/**
 * Shows the title, version text and annotated body in a vertically scrolling column. Its seven
 * non-composer parameters each get a slot in i.
 */
fun ScrollableContent(
    title: String,
    testTag: String,
    versionText: String,
    content: AnnotatedString,
    onScrollStarted: Function1<*, *>,
    onReachedBottom: () -> Unit,
    modifier: Modifier,
    composer: Composer,
    i: Int,
) {
    var changed: Int
    var composerImpl: Composer
    composerImpl = composer as Composer
    composerImpl.startRestartGroup(-737312557)
    changed = i

    if ((i and 6) == 0) {
        changed = changed or (if (composerImpl.changed(title)) 4 else 2)
    }
    if ((i and 48) == 0) {
        changed = changed or (if (composerImpl.changed(testTag)) 32 else 16)
    }
    if ((i and 384) == 0) {
        changed = changed or (if (composerImpl.changed(versionText)) 256 else 128)
    }
    if ((i and 3072) == 0) {
        changed = (if (composerImpl.changed(content)) changed or 2048 else changed or 1024)
    }
    if ((i and 24576) == 0) {
        changed = (if (composerImpl.changedInstance(onScrollStarted)) changed or 16384 else changed or 8192)
    }
    if ((i and 196608) == 0) {
        changed = (if (composerImpl.changedInstance(onReachedBottom)) changed or 131072 else changed or 65536)
    }
    if ((i and 1572864) == 0) {
        changed = (if (composerImpl.changed(modifier)) changed or 1048576 else changed or 524288)
    }
    // 599187 covers bit 0 and the low bit of all seven slots. The result equals 599186 only when
    // every slot reads same and nothing forces recomposition.
    val changed3 = composerImpl.shouldExecute((599187 and changed) != 599186, changed and 1)
    if (changed3) {
        val modifierHelper = ModifierHelper.rememberScroll(composerImpl)
        // The two values read from the scroll helper here serve as the LaunchedEffect keys below.
        val modifier3 = modifierHelper.a.i()
        val modifier4 = modifierHelper.d.i()
        // The watcher is rebuilt when onScrollStarted reads different (16384 in bits 13-15), when
        // onReachedBottom reads different (131072 in bits 16-18), or when the scroll helper
        // differs from the one last seen. Kotlin's infix or does not short-circuit, so
        // changed(modifierHelper) runs on every pass.
        val invalid = ((changed and 57344) == 16384) or composerImpl.changed(modifierHelper) or ((changed and 458752) == 131072)
        var scrollObserver = composerImpl.rememberedValue()
        if (invalid || scrollObserver == Composer.Empty) {
            scrollObserver = BalanceWatcher(onScrollStarted, modifierHelper, onReachedBottom, null)
            composerImpl.updateRememberedValue(scrollObserver)
        }
        // Re-runs the scroll observer whenever either scroll value changes.
        (@Composable { LaunchedEffect(modifier3, modifier4, scrollObserver as Function2<*, *, *> as suspend CoroutineScope.() -> Unit) } as (Composer, Int) -> Unit)(composerImpl, 0)
        // The scrollbar drawing and verticalScroll share the one scroll helper, and the caller's
        // modifier is applied before both.
        val modifier5 = ModifierHelper.verticalScroll(androidx.compose.ui.draw.a_2.c(modifier, ProgressSegmentDrawer(modifierHelper, 4.0f, 4.0f, 16.0f, f1.r_2.d, AppColors.scrollbar)), modifierHelper, true)
        val maxLevel = Alignment.Start
        val scopeInstance = (@Composable { columnMeasurePolicy(Arrangement.Top, maxLevel) } as (Composer, Int) -> MeasurePolicy)(composerImpl, 0)
        val currentCompositeKeyHash: Int = composerImpl.compositeKeyHashCode.hashCode()
        val currentComposer = composerImpl.currentCompositionLocalMap
        val materialized = composerImpl.materialize(modifier5)
        x1.l.G0.javaClass
        val node = ComposeUiNode.Constructor
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(node)
        } else {
            composerImpl.useNode()
        }
        Updater<ComposeUiNode>(composerImpl).set(scopeInstance, ComposeUiNode.SetMeasurePolicy)
        Updater<ComposeUiNode>(composerImpl).set(currentComposer, ComposeUiNode.SetResolvedCompositionLocals)
        val function22 = ComposeUiNode.SetCompositeKeyHash
        if (composerImpl.inserting || composerImpl.rememberedValue() != currentCompositeKeyHash) {
            Updater<ComposeUiNode>(composerImpl).set(currentCompositeKeyHash, function22)
        }
        Updater<ComposeUiNode>(composerImpl).set(materialized, ComposeUiNode.SetModifier)
        val companion = Modifier
        val titleModifier = companion.padding(horizontal = Dp(32.0f), vertical = Dp(0.0f)).testTag(testTag)
        (composerImpl.consume(ThemeHost.shapesProvider) as AppTypography).javaClass
        AppText.text(title, titleModifier, AppTypography.heading30, null, null, 0, false, 0, composerImpl, changed and 14, 248)
        (@Composable { Spacer(companion.height(Dp(12.0f))) } as (Composer, Int) -> Unit)(composerImpl, 0)
        val versionModifier = companion.padding(horizontal = Dp(32.0f), vertical = Dp(0.0f))
        (composerImpl.consume(ThemeHost.shapesProvider) as AppTypography).javaClass
        val bodyStyle = AppTypography.label14
        // versionText's slot (bits 7-9) shifted right by 6 becomes AppText's first slot. OR-ing 48
        // sets the modifier slot to 3, because versionModifier is built from constants here.
        AppText.text(versionText, versionModifier, bodyStyle, null, null, 0, false, 0, composerImpl, changed shr 6 and 14 or 48, 248)
        (@Composable { Spacer(companion.height(Dp(32.0f))) } as (Composer, Int) -> Unit)(composerImpl, 0)
        val contentModifier = companion.padding(horizontal = Dp(32.0f), vertical = Dp(0.0f))
        (composerImpl.consume(ThemeHost.shapesProvider) as AppTypography).javaClass
        // content's slot (bits 10-12) shifted right by 9 becomes the first slot, with 48 again set
        // for the modifier. The body uses the same label14 style as the version line.
        AppText.annotatedText(content, contentModifier, bodyStyle, null, null, 0, composerImpl, changed shr 9 and 14 or 48, 56)
        composerImpl.endNode()
    } else {
        composerImpl.skipToGroupEnd()
    }
    val endRestartGroup = composerImpl.endRestartGroup()
    if (endRestartGroup != null) {
        // A returned restart scope receives every argument plus the incoming i, so a rerun
        // compares each parameter again.
        endRestartGroup.d = RestartAction(title, testTag, versionText, content, onScrollStarted, onReachedBottom, modifier, i, 2)
    }
}

/**
 * Turns a TioFoundData into a showCatchScreen call. The title is resolved through the Android
 * Context, the image becomes a ResourceId, the description an AnnotatedString, and the reward
 * label is present only when the data has a reward.
 */
fun EventItem(
    data: TioFoundData,
    integer: Int?,
    onEvent: Function1<*, *>,
    composer: Composer?,
    i: Int,
) {
    val composerImpl = composer as Composer
    composerImpl.startRestartGroup(-472821852)
    // All three slots are compared and ORed onto i without first testing what i carries, so the
    // caller's hints never save a comparison. The word is named invalid but serves as the change
    // word.
    val invalid = i or (if (composerImpl.changed(data)) 4 else 2) or (if (composerImpl.changed(integer)) 32 else 16) or (if (composerImpl.changedInstance(onEvent)) 256 else 128)
    val changed2 = composerImpl.shouldExecute((invalid and 147) != 146, invalid and 1)

    if (changed2) {
        val context = composerImpl.consume(LocalContext) as Context
        val title = context.getString(data.titleRes)
        val image = ResourceId(data.imageRes)
        val description = AnnotatedString(StringResources.load(composerImpl, data.descriptionRes))
        val rewardLabel: String?
        if (data.reward == null) {
            // The null case still opens and closes its own replace group, so the composer sees a
            // distinct group in each branch when the reward appears or disappears.
            composerImpl.startReplaceGroup(1657310166)
            composerImpl.endReplaceGroup()
            rewardLabel = null
        } else {
            rewardLabel = Z0.a_2.k(composerImpl, 1657310167, 2131887744, composerImpl, false)
        }
        val reward = data.reward
        // integer, when present, is used as the string resource for the button label; when it is
        // null, a fixed resource id is used instead.
        val buttonText = StringResources.load(composerImpl, if (integer != null) integer.toInt() else 2131886222)
        // 896 masks onEvent's slot (bits 7-9), and 256 there means the composer found a different
        // onEvent. Only then, or on first composition, is a new EventDispatchAction stored;
        // otherwise the remembered one is reused.
        val onEventChanged = (invalid and 896) == 256
        var onClick = composerImpl.rememberedValue()
        if (onEventChanged || onClick == Composer.Empty) {
            onClick = EventDispatchAction(onEvent, 23)
            composerImpl.updateRememberedValue(onClick)
        }
        showCatchScreen(title, null, image, description, rewardLabel, reward, buttonText, 0.0f,
                onClick as Function0<*>,
                composerImpl, 0, 130)
    } else {
        composerImpl.skipToGroupEnd()
    }
    val endRestartGroup = composerImpl.endRestartGroup()
    if (endRestartGroup != null) {
        // A returned restart scope receives data, integer, onEvent and the incoming i, so the
        // composer can rerun EventItem on its own.
        endRestartGroup.d = LambdaWrapper(data, integer, onEvent, i, 14)
    }
}
