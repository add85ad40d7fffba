/*
 * Supplies three pieces of the sell screen as one composable lambda object. invoke takes the
 * composer and the change flags, and variant, fixed when the object is built, picks which piece is
 * emitted. Variants 0 and 1 each open a top-to-bottom column node, emit their children into it and
 * close it. The last variant opens a box node whose modifier carries the border, the click
 * handling and the padding. All three read the same SellCryptoState and send user actions to the
 * one onContinue callback, wrapped in a different action object for each variant.
 */
package app.sell.state


import app.support.AppText
import B7.EventClickAction
import Gf.ToolbarKt
import I0.Q1_2
import app.ui.theme.AppColors
import app.ui.theme.AppTypography
import app.ui.theme.ThemeHost
import app.colors.VengaColors
import app.support.AppTextKt
import app.support.BorderModifier
import app.support.ColorResourcesKt
import app.form2.PaymentComposables2
import app.support.StringResourcesKt
import app.order.EventDispatchAction
import app.ui.button.ButtonKt
import androidx.compose.runtime.Composer
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.runtime.Updater
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.ui.materialize
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.Spacer
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.unit.Dp
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.platform.testTag
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.text.TextStyle

/**
 * Composable content of the sell screen, selected by [variant]:
 * 0 renders the title bar and amount row, 1 the divider and continue button,
 * any other value the bordered clickable label.
 */
class SellContentLambda(state: SellCryptoState, onContinue: Function1<Any?, Unit>, variant: Int) :
    Function2<Any?, Any?, Any?> {
    /**
     * Read only in invoke. Any value other than 0 or 1 falls through to the bordered label.
     */
    val variant: Int = variant
    val state: SellCryptoState = state
    /**
     * Shared by all variants. It is handed unwrapped to AmountRow, and wrapped in
     * EventDispatchAction or EventClickAction for the clicks of the title bar, the button and the
     * label.
     */
    val onContinue: Function1<Any?, Unit> = onContinue

    /**
     * Takes the callback first and always builds the title-bar variant, 0.
     */
    constructor(onContinue: Function1<Any?, Unit>, state: SellCryptoState) : this(state, onContinue, 0)

    /**
     * composerArg must be a Composer and changedArg an Int, or the casts throw. Every branch
     * returns Unit, so the result carries nothing.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        when (variant) {
            0 -> {
                val changed = changedArg as Int
                // Only the two lowest bits are tested. changed = 2 gives 2 and so false, which
                // lets the composer skip; changed = 0 or 1 gives true. forceBit is the lowest bit
                // alone.
                val paramsChanged = (changed and 3) != 2
                val forceBit = changed and 1
                val composer = composerArg as Composer
                // Everything up to endNode() runs only when N returns true. Otherwise skipToGroupEnd() is called,
                // nothing is emitted and Unit is returned.
                if (composer.shouldExecute(paramsChanged, forceBit)) {
                    // Children are stacked from the top and aligned to the start edge.
                    val columnPolicy = (@Composable { columnMeasurePolicy(Arrangement.Top, Alignment.Start) } as (Composer, Int) -> MeasurePolicy)(composer, 0)
                    val keyHash = composer.compositeKeyHashCode.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val modifier = Modifier
                    val materialized = composer.materialize(modifier)
                    val nodeFactory = ComposeUiNode.Constructor
                    // A node is created only while the composer is inserting, on the first
                    // composition of this spot. Later runs reuse the node already in the slot
                    // table with useNode.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    // The measure policy, the resolved locals, the key hash and the modifier are
                    // all written to the node before any child is emitted.
                    Updater<ComposeUiNode>(composer).set(columnPolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // keyHash is written only when S is true or the value from rememberedValue() differs from
                    // it. An unchanged hash skips the write.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        Updater<ComposeUiNode>(composer).set(keyHash, setKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                    val title = StringResourcesKt.stringResource(composer, 2131887451)
                    val callback = onContinue
                    // changed compares the callback with the value stored on the last run, so a
                    // new onContinue instance invalidates the remembered action below.
                    val callbackChanged = composer.changed(callback)
                    var onTitleClick = composer.rememberedValue()
                    // The EventDispatchAction is reused across runs. It is rebuilt only when f
                    // reports a changed callback or rememberedValue() returns Composer.Empty.
                    if (callbackChanged || onTitleClick === Composer.Empty) {
                        onTitleClick = EventDispatchAction(callback, 4)
                        composer.updateRememberedValue(onTitleClick)
                    }
                    // Besides the title text, the top bar gets the fixed tag "title" and the
                    // remembered action as its click handler.
                    ToolbarKt.TopBar(
                        null, title, 0L, null, "title", null, null, false, null,
                        onTitleClick as Function0<Unit>, null, null, composer,
                        12607488, 0, 3437
                    )
                    (@Composable { Spacer(modifier.height(Dp(16f))) } as (Composer, Int) -> Unit)(composer, 0)
                    // AmountRow receives the raw onContinue, not the wrapped action, along with
                    // the whole state, and is found in tests by the tag sell_currency.
                    SellExchangeComposablesKt.AmountRow(
                        modifier.testTag("sell_currency"), state, callback, composer, 6
                    )
                    // The children of this column are emitted between startReusableNode() and this endNode(). New
                    // children belong before this call.
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            1 -> {
                val changed = changedArg as Int
                val paramsChanged = (changed and 3) != 2
                val forceBit = changed and 1
                val composer = composerArg as Composer
                if (composer.shouldExecute(paramsChanged, forceBit)) {
                    val columnPolicy = (@Composable { columnMeasurePolicy(Arrangement.Top, Alignment.Start) } as (Composer, Int) -> MeasurePolicy)(composer, 0)
                    val keyHash = composer.compositeKeyHashCode.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val modifier = Modifier
                    val materialized = composer.materialize(modifier)
                    val nodeFactory = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(columnPolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        Updater<ComposeUiNode>(composer).set(keyHash, setKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                    (@Composable { Spacer(modifier.height(Dp(28f))) } as (Composer, Int) -> Unit)(composer, 0)
                    Q1_2.e(null, 1f, ColorResourcesKt.colorResource(composer, 2131100763), composer, 48, 1)
                    // The same 16 is the second argument of both sizedSpacer calls and the
                    // button's horizontal padding, so changing it moves both gaps and the inset
                    // together.
                    val spacing = 16f
                    PaymentComposables2.sizedSpacer(0.0f, spacing, composer, 48, 1)
                    val buttonModifier = modifier.padding(horizontal = Dp(spacing), vertical = Dp(0.0f)).testTag("continue_button")
                    val label = StringResourcesKt.stringResource(composer, 2131886797)
                    // The enabled flag is read from state on each run. The click action is
                    // attached whatever its value.
                    val enabled = state.isContinueButtonEnabled
                    val callback = onContinue
                    val callbackChanged = composer.changed(callback)
                    var onClick = composer.rememberedValue()
                    if (callbackChanged || onClick === Composer.Empty) {
                        // Wrapped with 3 here, while the title bar uses 4, so the two clicks build
                        // different EventDispatchAction values from the same callback.
                        onClick = EventDispatchAction(callback, 3)
                        composer.updateRememberedValue(onClick)
                    }
                    ButtonKt.TextButton(
                        buttonModifier, label, null, null, enabled, 0.0f, 0.0f, null, 0L, null,
                        onClick as Function0<Unit>, composer, 6, 0, 1004
                    )
                    // A second, identical sizedSpacer after the button mirrors the one before it.
                    PaymentComposables2.sizedSpacer(0.0f, spacing, composer, 48, 1)
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                val changed = changedArg as Int
                val paramsChanged = (changed and 3) != 2
                val forceBit = changed and 1
                val composer = composerArg as Composer
                if (composer.shouldExecute(paramsChanged, forceBit)) {
                    // This 1-unit width is passed to BorderModifier.border together with the
                    // chosen colour and the 16 dp rounded shape built below.
                    val borderWidth = 1f
                    val borderColor: Long
                    // The border colour follows isMaxSet: primary when set, secondary otherwise.
                    // Each branch pairs W with its own key and endReplaceGroup(), so keep both halves when
                    // editing either branch.
                    if (state.isMaxSet) {
                        composer.startReplaceGroup(-359951191)
                        // Both branches read LocalTheme and cast it to VengaColors, so a theme of
                        // any other type throws here.
                        borderColor = (composer.consume(ThemeHost.LocalTheme) as VengaColors).palette.primary()
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-359843063)
                        borderColor = (composer.consume(ThemeHost.LocalTheme) as VengaColors).palette.secondary()
                        composer.endReplaceGroup()
                    }
                    val shape = RoundedCornerShape(Dp(16f))
                    val bordered = BorderModifier.border(Modifier, borderWidth, borderColor, shape)
                    // The interaction source is created once, on the first run when the slot holds
                    // Composer.Empty, and stored. Later runs hand back the same object.
                    val remembered = composer.rememberedValue()
                    val interactionSource = if (remembered === Composer.Empty) {
                        com.appsflyer.internal.k_2.i(composer).also { composer.updateRememberedValue(it) }
                    } else {
                        remembered
                    }
                    // The value from rememberedValue() is reused unless it is Composer.Empty. Unlike the other
                    // variants, EventClickAction is created fresh on every run and not stored with
                    // h0.
                    val clickableModifier = androidx.compose.foundation.c_2.b(
                            bordered,
                            interactionSource as i0.k_2,
                            null, false, null, EventClickAction(onContinue, 4), 28
                        ).padding(Dp(12f), Dp(4f))
                    // The box policy places the single text child at the top-start corner. false
                    // keeps the incoming minimum constraints off the child.
                    val boxPolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                    val keyHash = composer.compositeKeyHashCode.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    // Unlike the columns, this node's modifier is the bordered, clickable, padded
                    // chain. The border and click area therefore wrap the text plus 12 dp
                    // horizontal and 4 dp vertical padding.
                    val materialized = composer.materialize(clickableModifier)
                    val nodeFactory = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(boxPolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        Updater<ComposeUiNode>(composer).set(keyHash, setKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                    // The label text comes from a string resource and is styled from the caption
                    // style with the app text colour.
                    AppTextKt.AppText(
                        StringResourcesKt.stringResource(composer, 2131887364), null,
                        Z_2.a(AppTypography.caption12Tracked, AppColors.textColor, 0L, null, null, 0L, 0, 0L, null, null, 0, 16777214),
                        null, null, 0, false, 0, composer, 0, 250
                    )
                    composer.endNode()
                } else {
                    // Skipping leaves the border, click handling and text from the previous run in
                    // place.
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
