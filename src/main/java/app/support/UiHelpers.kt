/*
 * Provides three composables and two serializer lookups. The composables are an amount row, a
 * full-size bubble background behind a measured content layout, and a state view that shows the
 * bubble screen only when amounts exist. All three follow the manual Composer pattern: a restart
 * group, a changed-flags bitmask, a created or reused layout node, and a restart object registered
 * at the end. stateView feeds bubbleScreen and narrows its own flags, so the callee re-checks the
 * value it receives from a field. bubbleScreen keeps a measurer, a scope, a constraint set and two
 * states in remembered slots that its measure policy and content lambda share.
 */
package app.support

import app.ui.theme.ColorTokens

import app.background.BackgroundPalette
import app.background.BackgroundPattern
import address.ui.ComposeCallWrapper
import app.colors.ThemeColors
import agreements.ComposeLambda
import app.currency.ui2.BindLayoutLambda
import app.currency.ui2.FlowScreenContent
import app.currency.ui2.LayoutMeasurePolicy
import app.currency.ui2.ToggleStateLambda
import app.rows.AmountRowRestart
import app.settings.Amounts
import app.settings.ConnectionController2
import app.ui.theme.AppColors
import app.ui.theme.AppTypography
import app.ui.theme.ThemeHost
import java.util.Locale
import kotlinx.serialization.KSerializer
import kotlinx.serialization.encoding.Encoder
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.runtime.Updater
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.ScopeUpdateScope
import androidx.compose.runtime.MutableState
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.materialize
import androidx.compose.ui.unit.Dp
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.layout.size
import androidx.compose.ui.platform.testTag
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.ui.text.TextStyle
import androidx.compose.foundation.layout.fillMaxSize

/**
 * JvmField exposes this value as a plain static field with no getter or setter. It is mutable and
 * starts null, like the two fields below.
 */
@JvmField
var cachedImage: f1.e_2? = null

@JvmField
var cachedCanvas: f1.b_2? = null

@JvmField
var cachedDrawScope: h1.b_2? = null

/**
 * Draws an upper-cased label, an optional currency with a 4 spacer, then the amount, all in one
 * row. composer must be a non-null Composer or the cast throws.
 */
fun amountRow(
    label: String,
    currency: CurrencyUiModel?,
    amount: String,
    modifier: Modifier,
    composer: Composer?,
    changed: Int,
) {
    val composerImpl = composer as Composer
    composerImpl.startRestartGroup(-1952968292)
    // Changed-flags bitmask used to decide whether recomposition can be skipped
    var dirty = changed or (if (composerImpl.changed(label)) 0x0004 else 0x0002)
    // The currency slot is compared only when the caller left 0x0030 empty. Label, amount and
    // modifier are always compared and ORed in.
    if ((changed and 0x0030) == 0) {
        dirty = dirty or (if (composerImpl.changed(currency)) 0x0020 else 0x0010)
    }
    dirty = dirty or (if (composerImpl.changed(amount)) 0x0100 else 0x0080) or
            (if (composerImpl.changed(modifier)) 0x0800 else 0x0400)
    // 0x0493 picks the force bit and the 'same' bit of each of the four slots, and 0x0492 means
    // all four are unchanged. Example: with only amount new, dirty is 0x0002, 0x0010, 0x0100 and
    // 0x0400 ORed to 0x0512. That masks to 0x0412, which is not 0x0492, so the row is rebuilt.
    if (composerImpl.shouldExecute((dirty and 0x0493) != 0x0492, dirty and 0x0001)) {
        val heightModifier: Modifier = modifier.height(Dp(37))
        // CircleShape rounds the corners to half the 37dp height, so the outline drawn in the
        // outline colour is a pill.
        val shapeVal: s0.f_2 = CircleShape
        val paddedModifier: Modifier = androidx.compose.foundation.layout.a_2.o(
            BorderModifier.border(heightModifier, 1, AppColors.outline, shapeVal),
            12,
            0.0f,
            2,
        )
        val verticalAlignment: Y0.j_2 = Alignment.CenterVertically
        val rowPolicy: MeasurePolicy = (@Composable { rowMeasurePolicy(Arrangement.Start, verticalAlignment) } as (Composer, Int) -> MeasurePolicy)(composerImpl, 0)
        val compositeKeyHash: Int = composerImpl.compositeKeyHashCode.hashCode()
        val currentComposition: CompositionLocalMap = composerImpl.currentCompositionLocalMap
        val layoutModifier: Modifier = composerImpl.materialize(paddedModifier)
        val nodeFactory = ComposeUiNode.Constructor
        composerImpl.startReusableNode()
        if (composerImpl.inserting) composerImpl.createNode(nodeFactory)
        else composerImpl.useNode()
        Updater<ComposeUiNode>(composerImpl).set(rowPolicy, ComposeUiNode.SetMeasurePolicy)
        Updater<ComposeUiNode>(composerImpl).set(currentComposition, ComposeUiNode.SetResolvedCompositionLocals)
        val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
        if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash)
            Updater<ComposeUiNode>(composerImpl).set(compositeKeyHash, setCompositeKeyHash)
        Updater<ComposeUiNode>(composerImpl).set(layoutModifier, ComposeUiNode.SetModifier)

        // Upper-cased with Locale.ROOT, so the result does not depend on the device locale.
        val upVal: String = label.uppercase(Locale.ROOT)
        val typographyLocal: CompositionLocal<*> = ThemeHost.typographyProvider
        composerImpl.consume(typographyLocal) as AppTypography
        val labelStyle: TextStyle = AppTypography.caption14
        val colorsLocal: CompositionLocal<*> = ThemeHost.colorsProvider
        val labelColor: Long = (composerImpl.consume(colorsLocal) as ColorTokens).onBackground
        AppText.render(upVal, null, labelStyle, Color((labelColor).toULong()), null, 0, false, 0, composerImpl, 0, 242)
        // An 8 spacer separates the label from the currency or the amount.
        Spacers.space(8, 0.0f, composerImpl, 6, 2)

        val rowModifier: Modifier.Companion = Modifier
        // With a null currency only the label and amount are shown. Each branch passes its own key
        // to W, and both end at the shared endReplaceGroup() below.
        if (currency != null) {
            composerImpl.startReplaceGroup(447500172)
            // (dirty shr 3) and 0x000e moves currency's slot into the callee's first slot, and
            // 0x0030 fills the callee's second slot. Example: a changed currency sets 0x0020 here,
            // which becomes 0x0004 for the callee.
            ConversationScreenState.render(
                currency,
                rowModifier.size(Dp(20)),
                null,
                null,
                0.0f,
                null,
                composerImpl,
                (dirty shr 3) and 0x000e or 0x0030,
                60,
            )
            Spacers.space(4, 0.0f, composerImpl, 6, 2)
        } else {
            composerImpl.startReplaceGroup(439288706)
        }
        composerImpl.endReplaceGroup()

        // The amount text carries the test tag "amount", so UI tests can locate it.
        val semanticRowModifier: Modifier = rowModifier.testTag("amount")
        composerImpl.consume(typographyLocal) as AppTypography
        val amountStyle: TextStyle = AppTypography.body16
        val amountColor: Long = (composerImpl.consume(colorsLocal) as ColorTokens).onBackground
        // (dirty shr 6) and 0x000e passes amount's slot as the text's first slot, so 0x0100
        // becomes 0x0004.
        AppText.render(
            amount,
            semanticRowModifier,
            amountStyle,
            Color((amountColor).toULong()),
            null,
            0,
            false,
            0,
            composerImpl,
            (dirty shr 6) and 0x000e or 0x0030,
            240,
        )

        composerImpl.endNode()
    } else {
        composerImpl.skipToGroupEnd()
    }
    // The restart object re-runs this function with the original arguments and the caller's
    // changed.
    val scope: ScopeUpdateScope? = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.updateScope(AmountRowRestart(label, currency, amount, modifier, changed, 2))
    }
}

/**
 * Draws a bubble background behind a fill-size layout whose content receives state and event.
 * composer must be a non-null Composer.
 */
fun bubbleScreen(
    state: Amounts,
    event: Function1<Any?, Unit>,
    modifier: Modifier,
    composer: Composer?,
    changed: Int,
) {
    val composerImpl = composer as Composer
    composerImpl.startRestartGroup(1459673134)
    // Each slot is compared here only when the caller left it empty. event is checked with
    // changedInstance, so a lambda counts as changed whenever it is a different instance.
    var dirty: Int = if ((changed and 0x0006) == 0) {
        (if (composerImpl.changed(state)) 0x0004 else 0x0002) or changed
    } else {
        changed
    }
    if ((changed and 0x0030) == 0) {
        dirty = dirty or (if (composerImpl.changedInstance(event)) 0x0020 else 0x0010)
    }
    if ((changed and 0x0180) == 0) {
        dirty = dirty or (if (composerImpl.changed(modifier)) 0x0100 else 0x0080)
    }
    // 0x0093 picks the force bit and the 'same' bits of state, event and modifier, and 0x0092
    // means all three are unchanged.
    if (composerImpl.shouldExecute((dirty and 0x0093) != 0x0092, dirty and 0x0001)) {
        val alignment: MeasurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
        val compositeKeyHash: Int = composerImpl.compositeKeyHashCode.hashCode()
        val currentComposition: CompositionLocalMap = composerImpl.currentCompositionLocalMap
        val layoutModifier: Modifier = composerImpl.materialize(modifier)
        val nodeFactory = ComposeUiNode.Constructor
        composerImpl.startReusableNode()
        if (composerImpl.inserting) composerImpl.createNode(nodeFactory)
        else composerImpl.useNode()
        Updater<ComposeUiNode>(composerImpl).set(alignment, ComposeUiNode.SetMeasurePolicy)
        Updater<ComposeUiNode>(composerImpl).set(currentComposition, ComposeUiNode.SetResolvedCompositionLocals)
        val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
        if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash)
            Updater<ComposeUiNode>(composerImpl).set(compositeKeyHash, setCompositeKeyHash)
        Updater<ComposeUiNode>(composerImpl).set(layoutModifier, ComposeUiNode.SetModifier)

        val bubble = BackgroundPalette.BLUE_DARK_AND_BLUE_DARK
        val pattern = BackgroundPattern.RADIAL_BUBBLES
        val parent: Modifier.Companion = Modifier
        val boxed: Modifier = androidx.compose.foundation.layout.b_2.a.b(parent)
        val backgroundColorVal: Long = bubble.backgroundColor
        val tintColorVal: Long = bubble.tintColor
        // The background is the box's first child, drawn with the palette's background and tint
        // colours and the radial bubble pattern. It sits under the content layout, which is
        // emitted after it.
        BoxAppText.draw(
            boxed,
            backgroundColorVal,
            pattern.resource,
            null,
            0.0f,
            Color((tintColorVal).toULong()),
            null,
            1.05f,
            0.0f,
            0.0f,
            0.0f,
            composerImpl, 12779952, 0, 1880,
        )

        val fillModifier: Modifier = Modifier.fillMaxSize()
        composerImpl.startReplaceGroup(-1003410150)

        composerImpl.startReplaceGroup(212064437)
        composerImpl.endReplaceGroup()
        val density = composerImpl.consume(LocalDensity) as Density
        val emptyMarker: Any = Composer.Empty
        // Each rememberedValue() call yields the next stored value, so these blocks must keep their order. A
        // value is built and stored with h0 only when rememberedValue() returns emptyMarker; later passes reuse
        // it.
        var rememberedMeasurer = composerImpl.rememberedValue()
        if (rememberedMeasurer === emptyMarker) {
            rememberedMeasurer = b2.k_2(density)
            composerImpl.updateRememberedValue(rememberedMeasurer)
        }
        val measurer = rememberedMeasurer as b2.k_2

        var rememberedScope = composerImpl.rememberedValue()
        if (rememberedScope === emptyMarker) {
            rememberedScope = b2.h_2()
            composerImpl.updateRememberedValue(rememberedScope)
        }
        val constraintScope = rememberedScope as b2.h_2

        var rememberedRemeasure = composerImpl.rememberedValue()
        if (rememberedRemeasure === emptyMarker) {
            // remeasureRequested starts false and is shared by the measure policy and the toggle
            // lambda below.
            rememberedRemeasure = mutableStateOf(false)
            composerImpl.updateRememberedValue(rememberedRemeasure)
        }
        val remeasureRequested = rememberedRemeasure as MutableState<Any?>

        var rememberedConstraintSet = composerImpl.rememberedValue()
        if (rememberedConstraintSet === emptyMarker) {
            rememberedConstraintSet = b2.j_2(constraintScope)
            composerImpl.updateRememberedValue(rememberedConstraintSet)
        }
        val constraintSet = rememberedConstraintSet as b2.j_2

        var rememberedReady = composerImpl.rememberedValue()
        if (rememberedReady === emptyMarker) {
            // neverEqualPolicy makes every write of Unit notify readers, so this state can signal
            // again and again even though its value never changes.
            val newReady = mutableStateOf(Unit, neverEqualPolicy())
            composerImpl.updateRememberedValue(newReady)
            rememberedReady = newReady
        }
        val readyState = rememberedReady as MutableState<Any?>

        // The policy is rebuilt when measurer is a different instance or when changed(257) reports
        // a change. It holds readyState, measurer, constraintSet and remeasureRequested.
        val changedFlag = composerImpl.changedInstance(measurer) or composerImpl.changed(257)
        var currentPolicy = composerImpl.rememberedValue()
        if (changedFlag || currentPolicy === emptyMarker) {
            val newPolicy = LayoutMeasurePolicy(readyState, measurer, constraintSet, remeasureRequested, 6)
            composerImpl.updateRememberedValue(newPolicy)
            currentPolicy = newPolicy
        }
        val measurePolicy = currentPolicy as MeasurePolicy

        var forceRemeasure = composerImpl.rememberedValue()
        if (forceRemeasure === emptyMarker) {
            // This lambda is remembered once and handed to the content as onHelpersChanged; it
            // acts on remeasureRequested and constraintSet.
            forceRemeasure = ToggleStateLambda(remeasureRequested, constraintSet, 6)
            composerImpl.updateRememberedValue(forceRemeasure)
        }
        val onHelpersChanged = forceRemeasure as Function0<*>

        val needMeasurer = composerImpl.changedInstance(measurer)
        var semanticsBinder = composerImpl.rememberedValue()
        // The binder depends only on measurer, so it is rebuilt only when measurer is a new
        // instance.
        if (needMeasurer || semanticsBinder === emptyMarker) {
            semanticsBinder = BindLayoutLambda(measurer, 6)
            composerImpl.updateRememberedValue(semanticsBinder)
        }

        @Suppress("UNCHECKED_CAST")
        val withSemantics = F1.o_2.a(fillModifier, false, semanticsBinder as Function1<Any?, Unit>)
        // The content receives readyState, constraintScope, onHelpersChanged, state and event, so
        // screen events leave through event.
        val content = FlowScreenContent(readyState, constraintScope, onHelpersChanged, state, event, 4)
        // composableLambda with key 1200550679 and tracking enabled keeps a single lambda instance
        // across recompositions and updates the content it wraps.
        val lambdaContent = composableLambda(composerImpl, 1200550679, true, content)
        v1.l0_2.a(withSemantics, lambdaContent, measurePolicy, composerImpl, 48)

        // Closes W(-1003410150) first, then the outer part with endNode(). Keep these closings in
        // step with the openings above.
        composerImpl.endReplaceGroup()
        composerImpl.endNode()
    } else {
        composerImpl.skipToGroupEnd()
    }
    val scope: ScopeUpdateScope? = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.updateScope(ComposeCallWrapper(changed, 24, modifier, state, event))
    }
}

fun stateView(
    state: ConnectionController2,
    event: Function1<Any?, Unit>,
    modifier: Modifier,
    composer: Composer?,
    changed: Int,
) {
    val composerImpl = composer as Composer
    composerImpl.startRestartGroup(-703243553)
    // 0x0180 is ORed in unconditionally, which fills the modifier slot so modifier never counts as
    // changed. Example: equal state and event with changed = 0 give 0x0002, 0x0010 and 0x0180 ORed
    // to 0x0192. Masked with 0x0093 that is 0x0092, so the body may be skipped.
    val dirty: Int = (if (composerImpl.changed(state)) 0x0004 else 0x0002) or
            changed or
            (if (composerImpl.changedInstance(event)) 0x0020 else 0x0010) or
            0x0180
    val usedModifier: Modifier
    if (composerImpl.shouldExecute((dirty and 0x0093) != 0x0092, dirty and 0x0001)) {
        val amounts = state.amounts
        val rowModifier: Modifier.Companion = Modifier
        // A null amounts emits only an empty group. Because the two branch keys differ, switching
        // between null and non-null replaces the slots of the branch.
        if (amounts == null) {
            composerImpl.startReplaceGroup(521979285)
        } else {
            composerImpl.startReplaceGroup(521979286)
            // dirty and 0x03f0 keeps the event and modifier slots but drops the force bit and
            // state's slot, because bubbleScreen receives amounts rather than state. Since its
            // 0x0006 slot is then empty, bubbleScreen compares amounts itself.
            bubbleScreen(amounts, event, rowModifier, composerImpl, dirty and 0x03f0)
        }
        composerImpl.endReplaceGroup()
        // The executing branch uses Modifier rather than modifier; the restart receives whichever
        // one was used.
        usedModifier = rowModifier
    } else {
        composerImpl.skipToGroupEnd()
        usedModifier = modifier
    }
    val scope: ScopeUpdateScope? = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.updateScope(ComposeLambda(state, event, usedModifier, changed, 10))
    }
}

fun cr.b_2.findSerializer(
    decoder: br.a_2,
    klassName: String?,
): KSerializer<*> {
    // Uses the serializer from a(decoder, klassName) when that call returns one. Otherwise the
    // result comes from cr.c0_2.n, called with klassName and c().
    return a(decoder, klassName) ?: cr.c0_2.n(klassName, c())
}

fun cr.b_2.findPolymorphicSerializer(
    encoder: Encoder,
    value: Any,
): KSerializer<*> {
    // A non-null result from b(encoder, value) is returned at once.
    val polymorphicSerializer: KSerializer<*>? = b(encoder, value)
    if (polymorphicSerializer != null) {
        return polymorphicSerializer
    }
    val subClass = value::class
    val baseClass = c()
    // simpleName is null for anonymous classes, so the class's toString is used as the name in
    // that case.
    val name = subClass.simpleName
    // No return follows this call, so the function compiles only if cr.c0_2.n returns Nothing,
    // which means this path never returns a serializer.
    cr.c0_2.n(name ?: subClass.toString(), baseClass)
}
