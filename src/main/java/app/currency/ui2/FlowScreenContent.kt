/*
 * Renders one of several Compose screen bodies chosen by kind, as a Function2<Composer, Int, Unit>
 * that a composer calls with its changed flags. Kinds 0, 1, 2 and 4 share one pattern: write Unit
 * into the MutableState held in first, call d() on the scope held in second, and take references
 * from scope.c().a. They then draw coin images with remembered blocks and emit a column card node
 * with a title, a badge, text rows and buttons. Kinds 0 to 2 end with a button that calls fourth,
 * while kind 4 wraps the Function1 in fifth. Kind 3 forwards all five fields to I0.Q1_2.h, and any
 * other kind sets up a disposable effect and passes a composable lambda to app.support.M6_2.a. The
 * fields are untyped and cast per branch, so the constructor used must place each value where its
 * kind reads it.
 */
package app.currency.ui2

import app.ui.theme.ColorTokens

import app.ui.theme.LocalAppColors

import app.ui.theme.LocalAppTypography

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.compose.ui.platform.testTag
import artwork.CurrencyArtwork
import com.jalronex.application.view.button.AppButton
import callbacks.ActionCallback
import com.jalronex.domain.entities.data.currency.Currency
import com.jalronex.domain.entities.data.transaction.Transaction
import components.AlignModifiers
import components.CoinImage
import components.DetailRow
import app.support.Gap
import components.ResultBadge
import components.Strings
import components.StyledText
import components.Theme
import formatting.AmountFormat
import java.io.Serializable
import kotlin.jvm.internal.Lambda
import palette.AppPalette
import results.FiatResult
import results.TransactionResult
import rows.InfoRow
import app.ui.theme.AppTypography
import theme.ThemeColors
import theme.ThemeShapes
import withdrawal.WithdrawalCardConstraints
import app.ui.initialstate.WithdrawalSuccess
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.materialize
import androidx.compose.ui.unit.Dp
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.ui.text.style.TextAlign

/**
 * Holds five untyped slots whose meaning depends on kind. For kinds 0, 1 and 2, first is a
 * MutableState, second the scope, fourth the Function0 the last button calls, and fifth the
 * payload (Currency.Crypto, FiatResult or TransactionResult). Kind 4 reads fourth as
 * WithdrawalSuccess and fifth as a Function1, and kind 3 and the else branch cast each slot to
 * what their callees take. A wrong value fails only at the cast when invoke runs, not when the
 * object is built.
 */
@Suppress("UNCHECKED_CAST")
class FlowScreenContent(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?,
    @JvmField val fifth: Any?,
    @JvmField val kind: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    /**
     * Puts data into fifth and onDone into fourth, which is where kinds 0, 1 and 2 read the
     * payload and the button callback; onMeasured lands in third. With kind 4 this order would not
     * fit that branch, which casts fourth to WithdrawalSuccess and fifth to Function1.
     */
    constructor(
        state: MutableState<Any?>,
        scope: b2.h_2,
        onMeasured: Function0<*>,
        data: Serializable,
        onDone: Function0<*>,
        kind: Int,
    ) : this(state, scope, onMeasured, onDone, data, kind)

    /**
     * Keeps the five arguments in order but ignores the Int passed in and always stores kind 3, so
     * an instance built here always takes the delegating branch of invoke.
     */
    constructor(
        model: f1.M_2,
        state: I0.S_2,
        values: I0.V_2,
        handler: e0.A_2,
        content: ComposableLambda,
        unusedKind: Int,
    ) : this(model, state, values, handler, content, 3)

    /**
     * Runs the branch for kind on each call. In the rendering branches the low two bits of
     * changed, together with composer.z(), decide whether the body is skipped. Every replace group
     * and node a branch opens must be closed within the same call, in reverse order, or the
     * composer's groups stop lining up.
     */
    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                val currency = fifth as Currency.Crypto
                val scope = second as b2.h_2
                // Skipping jumps to the end of the current group, so the state write, d() and all
                // children stay as last composed. Example: changed 6 gives 6 and 3 = 2, so the
                // body is skipped if z() is true; changed 0 or 1 gives 0 or 1 and always composes.
                if ((changed and 3) == 2 && (composer as Composer).z()) {
                    composer.skipToGroupEnd()
                } else {
                    (first as MutableState<Any?>).setValue(Unit)
                    scope.d()
                    val impl = composer as Composer
                    // Opens the group that the final endReplaceGroup of this branch closes. The
                    // key differs from the keys used by the other kinds, so each kind's content
                    // keeps its own slots.
                    impl.startReplaceGroup(-1565345512)
                    // Exchange success card surrounded by four coin images
                    val refScope = scope.c().a as b2.h_2
                    val firstCoinRef = refScope.b()
                    val secondCoinRef = refScope.b()
                    val thirdCoinRef = refScope.b()
                    val fourthCoinRef = refScope.b()
                    val cardRef = refScope.b()
                    val base = Modifier
                    val firstCoinSize = base.size(Dp(135f))
                    // Each coin block captures cardRef and is kept in the slot table. On first
                    // composition rememberedValue returns Composer.Empty; later it returns the
                    // stored block, which is rebuilt only when changed reports a different
                    // cardRef. The changed check and the remember each take the next slot in call
                    // order, so the coins must keep this order across compositions.
                    val firstChanged = impl.changed(cardRef)
                    var firstBlock: Any? = impl.rememberedValue()
                    val empty = Composer.Empty
                    if (firstChanged || firstBlock === empty) {
                        firstBlock = FirstCoinConstraints(cardRef)
                        impl.updateRememberedValue(firstBlock)
                    }
                    // The coin modifier joins its fixed size, its own reference and the remembered
                    // block through b2.h_2.a. Artwork alternates primary, secondary, primary,
                    // secondary for the currency.
                    CoinImage.draw(
                        b2.h_2.a(firstCoinSize, firstCoinRef, firstBlock as Function1<Any?, Unit>),
                        CurrencyArtwork.primary(currency), impl, 0
                    )
                    // The value 80 is used twice: as the second coin's size and as the spacer
                    // above the Done button.
                    val largeSpace = 80f
                    val secondCoinSize = base.size(Dp(largeSpace))
                    val secondChanged = impl.changed(cardRef)
                    var secondBlock: Any? = impl.rememberedValue()
                    if (secondChanged || secondBlock === empty) {
                        secondBlock = SecondCoinConstraints(cardRef)
                        impl.updateRememberedValue(secondBlock)
                    }
                    CoinImage.draw(
                        b2.h_2.a(secondCoinSize, secondCoinRef, secondBlock as Function1<Any?, Unit>),
                        CurrencyArtwork.secondary(currency), impl, 0
                    )
                    val thirdCoinSize = base.size(Dp(76f))
                    val thirdChanged = impl.changed(cardRef)
                    var thirdBlock: Any? = impl.rememberedValue()
                    if (thirdChanged || thirdBlock === empty) {
                        thirdBlock = ThirdCoinConstraints(cardRef)
                        impl.updateRememberedValue(thirdBlock)
                    }
                    // Only the third coin's modifier is passed through ec.f6_2.b with 35f before
                    // drawing; the other coins use the b2.h_2.a result as is.
                    CoinImage.draw(
                        ec.f6_2.b(b2.h_2.a(thirdCoinSize, thirdCoinRef, thirdBlock as Function1<Any?, Unit>), 35.0f),
                        CurrencyArtwork.primary(currency), impl, 0
                    )
                    val fourthCoinSize = base.size(Dp(173f))
                    val fourthChanged = impl.changed(cardRef)
                    var fourthBlock: Any? = impl.rememberedValue()
                    if (fourthChanged || fourthBlock === empty) {
                        fourthBlock = FourthCoinConstraints(cardRef)
                        impl.updateRememberedValue(fourthBlock)
                    }
                    CoinImage.draw(
                        b2.h_2.a(fourthCoinSize, fourthCoinRef, fourthBlock as Function1<Any?, Unit>),
                        CurrencyArtwork.secondary(currency), impl, 0
                    )
                    // The card block is a shared instance built from no reference, so it is stored
                    // once when the slot is empty and never rebuilt, unlike the coin blocks.
                    var cardBlock: Any? = impl.rememberedValue()
                    if (cardBlock === empty) {
                        cardBlock = SuccessCardConstraints.INSTANCE
                        impl.updateRememberedValue(cardBlock)
                    }
                    val cardBase = b2.h_2.a(base, cardRef, cardBlock as Function1<Any?, Unit>)
                    val gap = 16f
                    // Padding is applied on both sides of the background: 16 dp horizontal outside
                    // it, then 16 dp on every side inside it. Example: content sits 32 dp in from
                    // the left of the card's area but only 16 dp below its top.
                    val cardModifier = (cardBase.padding(horizontal = Dp(gap), vertical = Dp(0.0f))
                            .background(ThemeColors.card, ThemeShapes.card)).padding(Dp(gap))
                    // The column stacks children top to bottom and aligns them to the start edge.
                    // Everything emitted before endNode becomes a child of the node opened next.
                    val columnPolicy = (@Composable { columnMeasurePolicy(Arrangement.Top, Alignment.Start) } as (Composer, Int) -> MeasurePolicy)(impl, 0)
                    // compositeKeyHashCode is folded to an Int with hashCode() before it is
                    // compared and stored on the node.
                    val compoundKey = impl.compositeKeyHashCode.hashCode()
                    val locals = impl.currentCompositionLocalMap
                    // materialize resolves any composed modifier elements with this composer
                    // before the result is set on the node.
                    val materialized = impl.materialize(cardModifier)
                    val factory = ComposeUiNode.Constructor
                    // A new node is created only while the composer is inserting, as on first
                    // composition. Otherwise the existing node is reused and only its properties
                    // are updated below.
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    // Updater.set applies a value to the node only on insertion or when it differs
                    // from the stored one, so an unchanged policy, locals or modifier causes no
                    // node update.
                    Updater<ComposeUiNode>(impl).set(columnPolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(impl).set(locals, ComposeUiNode.SetResolvedCompositionLocals)
                    val setKey = ComposeUiNode.SetCompositeKeyHash
                    // The composite key is written on insertion, or when the value read from the
                    // slot differs from compoundKey.
                    if (impl.inserting || impl.rememberedValue() != compoundKey) {
                        Updater<ComposeUiNode>(impl).set(compoundKey, setKey)
                    }
                    Updater<ComposeUiNode>(impl).set(materialized, ComposeUiNode.SetModifier)
                    val titleTag = base.testTag("sell_exchange_success_title")
                    // Strings are looked up by resource id through the composer. The title is
                    // uppercased after lookup, so the displayed case does not depend on the
                    // resource's own casing.
                    val title = Strings.get(impl, 2131887551).uppercase()
                    val typographyLocal = LocalAppTypography
                    impl.consume(typographyLocal)
                    val titleStyle = AppTypography.heading30
                    val colorsLocal = LocalAppColors
                    val titleColor = (impl.consume(colorsLocal) as ColorTokens).primary
                    StyledText.show(title, titleTag, titleStyle, titleColor, null, 0, false, 0, impl, 48, 240)
                    // Gap.show gets the 16 dp spacing in its second argument; the badge sits
                    // between two such spacers under the title.
                    Gap.show(0.0f, gap, impl, 48, 1)
                    ResultBadge.show(null, impl, 0, 1)
                    Gap.show(0.0f, gap, impl, 48, 1)
                    val descriptionTag = base.testTag("sell_exchange_success_decription")
                    val description = Strings.get(impl, 2131887550)
                    impl.consume(typographyLocal)
                    val bodyStyle = AppTypography.body16
                    val descriptionColor = (impl.consume(colorsLocal) as ColorTokens).primary
                    StyledText.show(description, descriptionTag, bodyStyle, descriptionColor, null, 0, false, 0, impl, 48, 240)
                    Gap.show(0.0f, largeSpace, impl, 48, 1)
                    // The Done button calls fourth, which is cast on every composition that is not
                    // skipped, so for kind 0 fourth must be a Function0.
                    AppButton.show(
                        base.testTag("sell_exchange_success_done"),
                        Strings.get(impl, 2131886922), null, (impl.consume(colorsLocal) as ColorTokens).primary, false, 0.0f, 0.0f, null, 0L,
                        null, fourth as Function0<Unit>, impl, 6, 0, 1012
                    )
                    // endNode() closes the column node and endReplaceGroup() closes the group opened by W
                    // above. Each must pair with its opener.
                    impl.endNode()
                    impl.endReplaceGroup()
                }
            }
            // Fiat result, using the same skip rule, state write and reference order as kind 0.
            // Coins are 135, 139, 91 and 142 dp with primary, secondary, primary and primary
            // artwork of result.currency. The card is rounded, and the title and description are
            // start-aligned.
            1 -> {
                val scope = second as b2.h_2
                val result = fifth as FiatResult
                if ((changed and 3) == 2 && (composer as Composer).z()) {
                    composer.skipToGroupEnd()
                } else {
                    (first as MutableState<Any?>).setValue(Unit)
                    scope.d()
                    val impl = composer as Composer
                    // Closed by the endReplaceGroup at the end of this branch, after the card's
                    // endNode.
                    impl.startReplaceGroup(1395437239)
                    // Fiat result card surrounded by four coin images
                    val refScope = scope.c().a as b2.h_2
                    val firstCoinRef = refScope.b()
                    val secondCoinRef = refScope.b()
                    val thirdCoinRef = refScope.b()
                    val fourthCoinRef = refScope.b()
                    val cardRef = refScope.b()
                    val base = Modifier
                    val firstCoinSize = base.size(Dp(135f))
                    val firstChanged = impl.changed(cardRef)
                    var firstBlock: Any? = impl.rememberedValue()
                    val empty = Composer.Empty
                    if (firstChanged || firstBlock === empty) {
                        // CoinConstraints takes cardRef and a number that differs per coin and per
                        // kind: 4 to 7 here, 8 to 11 in kind 2, and 16 and 17 in kind 4. Keep each
                        // number with its coin when editing.
                        firstBlock = CoinConstraints(cardRef, 4)
                        impl.updateRememberedValue(firstBlock)
                    }
                    val firstCoinModifier = b2.h_2.a(firstCoinSize, firstCoinRef, firstBlock as Function1<Any?, Unit>)
                    val fiatCurrency = result.currency
                    CoinImage.draw(firstCoinModifier, CurrencyArtwork.primary(fiatCurrency), impl, 0)
                    val secondCoinSize = base.size(Dp(139f))
                    val secondChanged = impl.changed(cardRef)
                    var secondBlock: Any? = impl.rememberedValue()
                    if (secondChanged || secondBlock === empty) {
                        secondBlock = CoinConstraints(cardRef, 5)
                        impl.updateRememberedValue(secondBlock)
                    }
                    CoinImage.draw(
                        b2.h_2.a(secondCoinSize, secondCoinRef, secondBlock as Function1<Any?, Unit>),
                        CurrencyArtwork.secondary(fiatCurrency), impl, 0
                    )
                    val thirdCoinSize = base.size(Dp(91f))
                    val thirdChanged = impl.changed(cardRef)
                    var thirdBlock: Any? = impl.rememberedValue()
                    if (thirdChanged || thirdBlock === empty) {
                        thirdBlock = CoinConstraints(cardRef, 6)
                        impl.updateRememberedValue(thirdBlock)
                    }
                    CoinImage.draw(
                        b2.h_2.a(thirdCoinSize, thirdCoinRef, thirdBlock as Function1<Any?, Unit>),
                        CurrencyArtwork.primary(fiatCurrency), impl, 0
                    )
                    val fourthCoinSize = base.size(Dp(142f))
                    val fourthChanged = impl.changed(cardRef)
                    var fourthBlock: Any? = impl.rememberedValue()
                    if (fourthChanged || fourthBlock === empty) {
                        fourthBlock = CoinConstraints(cardRef, 7)
                        impl.updateRememberedValue(fourthBlock)
                    }
                    CoinImage.draw(
                        b2.h_2.a(fourthCoinSize, fourthCoinRef, fourthBlock as Function1<Any?, Unit>),
                        CurrencyArtwork.primary(fiatCurrency), impl, 0
                    )
                    // Like the kind 0 card block, this shared block is stored once and is not
                    // keyed on cardRef.
                    var cardBlock: Any? = impl.rememberedValue()
                    if (cardBlock === empty) {
                        cardBlock = ResultCardConstraints.fiat
                        impl.updateRememberedValue(cardBlock)
                    }
                    val cardBase = b2.h_2.a(base, cardRef, cardBlock as Function1<Any?, Unit>)
                    val gap = 16f
                    // There are 16 dp outside the background and 16 dp inside it on every side.
                    // Example: content starts 32 dp from each edge of the card's area. The
                    // background uses the theme surface colour with 16 dp rounded corners.
                    val padded = cardBase.padding(Dp(gap))
                    val cardShape = RoundedCornerShape(Dp(gap))
                    val cardModifier = padded.background(Theme.colors(impl).content.surface(), cardShape).padding(Dp(gap))
                    val columnPolicy = (@Composable { columnMeasurePolicy(Arrangement.Top, Alignment.Start) } as (Composer, Int) -> MeasurePolicy)(impl, 0)
                    val compoundKey = impl.compositeKeyHashCode.hashCode()
                    val locals = impl.currentCompositionLocalMap
                    val materialized = impl.materialize(cardModifier)
                    val factory = ComposeUiNode.Constructor
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    Updater<ComposeUiNode>(impl).set(columnPolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(impl).set(locals, ComposeUiNode.SetResolvedCompositionLocals)
                    val setKey = ComposeUiNode.SetCompositeKeyHash
                    if (impl.inserting || impl.rememberedValue() != compoundKey) {
                        Updater<ComposeUiNode>(impl).set(compoundKey, setKey)
                    }
                    Updater<ComposeUiNode>(impl).set(materialized, ComposeUiNode.SetModifier)
                    val titleTag = base.testTag("result_title")
                    val titleText = Strings.get(impl, 2131887734)
                    val title = titleText.uppercase()
                    Theme.typography(impl)
                    val titleStyle = AppTypography.heading30
                    val titleColor = Theme.colors(impl).content.primary()
                    // Branch 1 passes TextAlign.Start and branch 2 passes TextAlign.Center in this slot;
                    // branches 0 and 4 pass null.
                    StyledText.show(title, titleTag, titleStyle, titleColor, TextAlign.Start, 0, false, 0, impl, 48, 224)
                    // Unlike kinds 0, 2 and 4, the badge gets its 16 dp above and below as padding
                    // on its own modifier instead of from separate Gap calls.
                    ResultBadge.show(base.padding(start = Dp(0.0f), top = Dp(gap), end = Dp(0.0f), bottom = Dp(gap)), impl, 6, 0)
                    val descriptionTag = base.testTag("result_description")
                    val description = Strings.get(impl, 2131887712)
                    Theme.typography(impl)
                    val bodyStyle = AppTypography.body16
                    val descriptionColor = Theme.colors(impl).content.primary()
                    StyledText.show(description, descriptionTag, bodyStyle, descriptionColor, TextAlign.Start, 0, false, 0, impl, 48, 224)
                    val amountLabel = Strings.get(impl, 2131886128).uppercase()
                    // The amount is formatted with result.currency, while the fee row below shows
                    // result.fee.value as it is, without formatting.
                    val amountText = AmountFormat.formatFiat(result.currency, result.amount)
                    val amountColors = Theme.colors(impl).chips.value
                    Theme.typography(impl)
                    val labelStyle = AppTypography.label14
                    Theme.typography(impl)
                    // Both info rows are centered across the column. The amount row gets 16 dp
                    // above it and the fee row 8 dp, and both use the label14 and body16 styles.
                    val amountPadding = base.padding(start = Dp(0.0f), top = Dp(gap), end = Dp(0.0f), bottom = Dp(0.0f))
                    val centered = Alignment.CenterHorizontally
                    InfoRow.show(
                        AlignModifiers.alignHorizontally(centered, amountPadding), amountLabel, amountText, amountColors, labelStyle, bodyStyle,
                        null, null, 0L, 0.0f, impl, 0, 960
                    )
                    val feeLabel = Strings.get(impl, 2131887091).uppercase()
                    val feeText = result.fee.value
                    val feeColors = Theme.colors(impl).chips.value
                    Theme.typography(impl)
                    Theme.typography(impl)
                    InfoRow.show(
                        AlignModifiers.alignHorizontally(centered, base.padding(start = Dp(0.0f), top = Dp(8f), end = Dp(0.0f), bottom = Dp(0.0f))), feeLabel,
                        feeText, feeColors, labelStyle, bodyStyle, null, null, 0L, 0.0f, impl, 0, 960
                    )
                    // An 80 dp spacer comes before a full-width button that calls the Function0 in
                    // fourth.
                    Gap.show(0.0f, 80f, impl, 48, 1)
                    AppButton.show(
                        base.testTag("result_button").fillMaxWidth(1.0f), Strings.get(impl, 2131886922), null,
                        Theme.colors(impl).buttons.primary, true, 0.0f, 0.0f, null, 0L, null, fourth as Function0<Unit>, impl, 24582, 0, 996
                    )
                    impl.endNode()
                    impl.endReplaceGroup()
                }
            }
            // Transaction result. Coin sizes match kind 0 (135, 80, 76 and 173 dp, with the third
            // coin passed through ec.f6_2.b), and artwork comes from the transaction's currency.
            // The card adds a centered row of fee and amount between the badge and the
            // description, and both texts are centered.
            2 -> {
                val result = fifth as TransactionResult
                val scope = second as b2.h_2
                if ((changed and 3) == 2 && (composer as Composer).z()) {
                    composer.skipToGroupEnd()
                } else {
                    (first as MutableState<Any?>).setValue(Unit)
                    scope.d()
                    val impl = composer as Composer
                    // Closed by the endReplaceGroup at the end of this branch, after the card's
                    // endNode.
                    impl.startReplaceGroup(-123569338)
                    // Transaction result card surrounded by four coin images
                    val refScope = scope.c().a as b2.h_2
                    val firstCoinRef = refScope.b()
                    val secondCoinRef = refScope.b()
                    val thirdCoinRef = refScope.b()
                    val fourthCoinRef = refScope.b()
                    val cardRef = refScope.b()
                    // The transaction is read once, and its currency feeds the coin artwork and
                    // both amount formats below.
                    val transaction: Transaction = result.transaction
                    val currency = transaction.currency
                    val base = Modifier
                    val firstCoinSize = base.size(Dp(135f))
                    val firstChanged = impl.changed(cardRef)
                    var firstBlock: Any? = impl.rememberedValue()
                    val empty = Composer.Empty
                    if (firstChanged || firstBlock === empty) {
                        firstBlock = CoinConstraints(cardRef, 8)
                        impl.updateRememberedValue(firstBlock)
                    }
                    CoinImage.draw(
                        b2.h_2.a(firstCoinSize, firstCoinRef, firstBlock as Function1<Any?, Unit>),
                        CurrencyArtwork.primary(currency), impl, 0
                    )
                    val largeSpace = 80f
                    val secondCoinSize = base.size(Dp(largeSpace))
                    val secondChanged = impl.changed(cardRef)
                    var secondBlock: Any? = impl.rememberedValue()
                    if (secondChanged || secondBlock === empty) {
                        secondBlock = CoinConstraints(cardRef, 9)
                        impl.updateRememberedValue(secondBlock)
                    }
                    CoinImage.draw(
                        b2.h_2.a(secondCoinSize, secondCoinRef, secondBlock as Function1<Any?, Unit>),
                        CurrencyArtwork.secondary(currency), impl, 0
                    )
                    val thirdCoinSize = base.size(Dp(76f))
                    val thirdChanged = impl.changed(cardRef)
                    var thirdBlock: Any? = impl.rememberedValue()
                    if (thirdChanged || thirdBlock === empty) {
                        thirdBlock = CoinConstraints(cardRef, 10)
                        impl.updateRememberedValue(thirdBlock)
                    }
                    CoinImage.draw(
                        ec.f6_2.b(b2.h_2.a(thirdCoinSize, thirdCoinRef, thirdBlock as Function1<Any?, Unit>), 35.0f),
                        CurrencyArtwork.primary(currency), impl, 0
                    )
                    val fourthCoinSize = base.size(Dp(173f))
                    val fourthChanged = impl.changed(cardRef)
                    var fourthBlock: Any? = impl.rememberedValue()
                    if (fourthChanged || fourthBlock === empty) {
                        fourthBlock = CoinConstraints(cardRef, 11)
                        impl.updateRememberedValue(fourthBlock)
                    }
                    CoinImage.draw(
                        b2.h_2.a(fourthCoinSize, fourthCoinRef, fourthBlock as Function1<Any?, Unit>),
                        CurrencyArtwork.secondary(currency), impl, 0
                    )
                    var cardBlock: Any? = impl.rememberedValue()
                    if (cardBlock === empty) {
                        cardBlock = ResultCardConstraints.transaction
                        impl.updateRememberedValue(cardBlock)
                    }
                    val cardBase = b2.h_2.a(base, cardRef, cardBlock as Function1<Any?, Unit>)
                    val gap = 16f
                    val cardModifier = (cardBase.padding(horizontal = Dp(gap), vertical = Dp(0.0f))
                            .background(ThemeColors.card, ThemeShapes.card)).padding(Dp(gap))
                    val columnPolicy = (@Composable { columnMeasurePolicy(Arrangement.Top, Alignment.Start) } as (Composer, Int) -> MeasurePolicy)(impl, 0)
                    val compoundKey = impl.compositeKeyHashCode.hashCode()
                    val locals = impl.currentCompositionLocalMap
                    val materialized = impl.materialize(cardModifier)
                    val factory = ComposeUiNode.Constructor
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    // The ComposeUiNode setters are kept in locals so the nested row node below
                    // can reuse them along with the same factory.
                    val setPolicy = ComposeUiNode.SetMeasurePolicy
                    Updater<ComposeUiNode>(impl).set(columnPolicy, setPolicy)
                    val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                    Updater<ComposeUiNode>(impl).set(locals, setLocals)
                    val setKey = ComposeUiNode.SetCompositeKeyHash
                    if (impl.inserting || impl.rememberedValue() != compoundKey) {
                        Updater<ComposeUiNode>(impl).set(compoundKey, setKey)
                    }
                    val setModifier = ComposeUiNode.SetModifier
                    Updater<ComposeUiNode>(impl).set(materialized, setModifier)
                    val titleTag = base.testTag("result_title")
                    val titleText = Strings.get(impl, 2131887734)
                    val title = titleText.uppercase()
                    val typographyLocal = LocalAppTypography
                    impl.consume(typographyLocal)
                    val titleStyle = AppTypography.heading30
                    val colorsLocal = LocalAppColors
                    val titleColor = (impl.consume(colorsLocal) as ColorTokens).primary
                    StyledText.show(title, titleTag, titleStyle, titleColor, TextAlign.Center, 0, false, 0, impl, 48, 224)
                    Gap.show(0.0f, gap, impl, 48, 1)
                    ResultBadge.show(null, impl, 0, 1)
                    Gap.show(0.0f, gap, impl, 48, 1)
                    // Centered row with the optional fee and the amount
                    val centered = Alignment.CenterHorizontally
                    // HorizontalAlignElement with CenterHorizontally is the row's whole modifier,
                    // centering the row inside the start-aligned column.
                    val rowAlignment = HorizontalAlignElement(centered)
                    // The row places children start to end and aligns them to the top.
                    val rowPolicy = (@Composable { rowMeasurePolicy(Arrangement.Start, Alignment.Top) } as (Composer, Int) -> MeasurePolicy)(impl, 0)
                    val rowKey = impl.compositeKeyHashCode.hashCode()
                    val rowLocals = impl.currentCompositionLocalMap
                    val rowMaterialized = impl.materialize(rowAlignment)
                    // This node opens inside the card node, so it needs its own endNode after the
                    // amount row, before the card's endNode.
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    Updater<ComposeUiNode>(impl).set(rowPolicy, setPolicy)
                    Updater<ComposeUiNode>(impl).set(rowLocals, setLocals)
                    if (impl.inserting || impl.rememberedValue() != rowKey) {
                        Updater<ComposeUiNode>(impl).set(rowKey, setKey)
                    }
                    Updater<ComposeUiNode>(impl).set(rowMaterialized, setModifier)
                    val fee = transaction.fee
                    // Only a fee strictly above 0.0 is shown. Example: a fee of 0.0, a negative
                    // fee or NaN takes the else branch, so the row holds only the amount.
                    if (fee > 0.0) {
                        // The two branches open groups with different keys, so the composer keeps
                        // the with-fee and without-fee layouts apart. The single endReplaceGroup() below
                        // closes whichever group was opened.
                        impl.startReplaceGroup(1715266272)
                        val feeLabel = Strings.get(impl, 2131887091).uppercase()
                        InfoRow.show(
                            null, feeLabel, AmountFormat.format(fee, currency), null, null, null, null, null, 0L, 0.0f, impl, 0,
                            1017
                        )
                        // Here Gap gets 8f in its first argument, where the column's spacers put
                        // their size in the second, spacing the fee apart from the amount inside
                        // the row.
                        Gap.show(8f, 0.0f, impl, 6, 2)
                    } else {
                        impl.startReplaceGroup(1706906843)
                    }
                    // This closes only the fee group; the row node stays open until endNode() after
                    // the amount row.
                    impl.endReplaceGroup()
                    val amountLabel = Strings.get(impl, 2131886128).uppercase()
                    // The amount is always shown, formatted with the transaction's currency just
                    // like the fee.
                    InfoRow.show(
                        null, amountLabel, AmountFormat.format(transaction.amount, currency), null, null, null, null, null, 0L, 0.0f,
                        impl, 0, 1017
                    )
                    // Closes the row node; the spacer, description and button that follow are
                    // children of the card column again.
                    impl.endNode()
                    Gap.show(0.0f, gap, impl, 48, 1)
                    val descriptionTag = base.testTag("result_description")
                    val description = Strings.get(impl, 2131887712)
                    impl.consume(typographyLocal)
                    val bodyStyle = AppTypography.body16
                    val descriptionColor = (impl.consume(colorsLocal) as ColorTokens).primary
                    StyledText.show(description, descriptionTag, bodyStyle, descriptionColor, TextAlign.Center, 0, false, 0, impl, 48, 224)
                    Gap.show(0.0f, largeSpace, impl, 48, 1)
                    // The button calls the Function0 in fourth, after an 80 dp spacer.
                    AppButton.show(
                        base.testTag("result_button"), Strings.get(impl, 2131886922), null,
                        (impl.consume(colorsLocal) as ColorTokens).primary, true, 0.0f, 0.0f, null, 0L, null, fourth as Function0<Unit>, impl, 24582, 0,
                        996
                    )
                    // The card node and then this branch's group are closed, in reverse of their
                    // opening order.
                    impl.endNode()
                    impl.endReplaceGroup()
                }
            }
            3 -> {
                // Forwards the slots as model, state, values, handler and content, plus the
                // composer. This call runs no skip check of its own and does not pass on the
                // incoming changed flags; it uses updateChangedFlags of a fixed constant instead.
                I0.Q1_2.h(first as f1.M_2, second as I0.S_2, third as I0.V_2, fourth as e0.A_2, fifth as ComposableLambda, composer, updateChangedFlags(196615))
            }
            // Withdrawal success. The payload is in fourth and a Function1 in fifth, and only
            // three references are taken: two coins of 135 and 173 dp and a card. The card holds
            // title, badge, description, sent and fee detail rows, and two buttons driven by that
            // Function1.
            4 -> {
                val success = fourth as WithdrawalSuccess
                val onAction = fifth as Function1<Any?, Unit>
                val scope = second as b2.h_2
                if ((changed and 3) == 2 && (composer as Composer).z()) {
                    composer.skipToGroupEnd()
                } else {
                    (first as MutableState<Any?>).setValue(Unit)
                    scope.d()
                    val impl = composer as Composer
                    // Closed by the endReplaceGroup at the end of this branch, after the card's
                    // endNode.
                    impl.startReplaceGroup(1539462882)
                    // Withdrawal success card between two coin images
                    val refScope = scope.c().a as b2.h_2
                    val firstCoinRef = refScope.b()
                    val secondCoinRef = refScope.b()
                    val cardRef = refScope.b()
                    val currency = success.currency
                    val base = Modifier
                    val firstCoinSize = base.size(Dp(135f))
                    val firstChanged = impl.changed(cardRef)
                    var firstBlock: Any? = impl.rememberedValue()
                    val empty = Composer.Empty
                    if (firstChanged || firstBlock === empty) {
                        // These blocks are keyed on cardRef like the other kinds' coin blocks.
                        firstBlock = CoinConstraints(cardRef, 16)
                        impl.updateRememberedValue(firstBlock)
                    }
                    CoinImage.draw(
                        b2.h_2.a(firstCoinSize, firstCoinRef, firstBlock as Function1<Any?, Unit>),
                        CurrencyArtwork.primary(currency), impl, 0
                    )
                    val secondCoinSize = base.size(Dp(173f))
                    val secondChanged = impl.changed(cardRef)
                    var secondBlock: Any? = impl.rememberedValue()
                    if (secondChanged || secondBlock === empty) {
                        secondBlock = CoinConstraints(cardRef, 17)
                        impl.updateRememberedValue(secondBlock)
                    }
                    CoinImage.draw(
                        b2.h_2.a(secondCoinSize, secondCoinRef, secondBlock as Function1<Any?, Unit>),
                        CurrencyArtwork.secondary(currency), impl, 0
                    )
                    var cardBlock: Any? = impl.rememberedValue()
                    if (cardBlock === empty) {
                        // The shared card block is stored once and never rebuilt.
                        cardBlock = WithdrawalCardConstraints.INSTANCE
                        impl.updateRememberedValue(cardBlock)
                    }
                    val cardBase = b2.h_2.a(base, cardRef, cardBlock as Function1<Any?, Unit>)
                    val gap = 16f
                    val cardModifier = (cardBase.padding(horizontal = Dp(gap), vertical = Dp(0.0f))
                            .background(ThemeColors.card, ThemeShapes.card)).padding(Dp(gap))
                    val columnPolicy = (@Composable { columnMeasurePolicy(Arrangement.Top, Alignment.Start) } as (Composer, Int) -> MeasurePolicy)(impl, 0)
                    val compoundKey = impl.compositeKeyHashCode.hashCode()
                    val locals = impl.currentCompositionLocalMap
                    val materialized = impl.materialize(cardModifier)
                    val factory = ComposeUiNode.Constructor
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    Updater<ComposeUiNode>(impl).set(columnPolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(impl).set(locals, ComposeUiNode.SetResolvedCompositionLocals)
                    val setKey = ComposeUiNode.SetCompositeKeyHash
                    if (impl.inserting || impl.rememberedValue() != compoundKey) {
                        Updater<ComposeUiNode>(impl).set(compoundKey, setKey)
                    }
                    Updater<ComposeUiNode>(impl).set(materialized, ComposeUiNode.SetModifier)
                    val titleTag = base.testTag("sell_withdrawal_success_title")
                    val title = Strings.get(impl, 2131888390).uppercase()
                    val typographyLocal = LocalAppTypography
                    impl.consume(typographyLocal)
                    val titleStyle = AppTypography.heading30
                    val colorsLocal = LocalAppColors
                    val titleColor = (impl.consume(colorsLocal) as ColorTokens).primary
                    StyledText.show(title, titleTag, titleStyle, titleColor, null, 0, false, 0, impl, 48, 240)
                    Gap.show(0.0f, gap, impl, 48, 1)
                    ResultBadge.show(null, impl, 0, 1)
                    Gap.show(0.0f, gap, impl, 48, 1)
                    val descriptionTag = base.testTag("sell_withdrawal_success_description")
                    val description = Strings.get(impl, 2131888387)
                    impl.consume(typographyLocal)
                    val bodyStyle = AppTypography.body16
                    val descriptionColor = (impl.consume(colorsLocal) as ColorTokens).primary
                    StyledText.show(description, descriptionTag, bodyStyle, descriptionColor, null, 0, false, 0, impl, 48, 240)
                    Gap.show(0.0f, gap, impl, 48, 1)
                    val sentTag = base.testTag("sell_withdrawal_success_sent")
                    val centered = Alignment.CenterHorizontally
                    val sentModifier = AlignModifiers.alignHorizontally(centered, sentTag)
                    // The sent row shows its label with success.sentDetails and
                    // success.sentAmount. The fee row passes null in the details slot, and both
                    // rows are centered and tagged.
                    DetailRow.show(Strings.get(impl, 2131888389), success.sentDetails, success.sentAmount, sentModifier, impl, 0)
                    Gap.show(0.0f, 8f, impl, 48, 1)
                    val feeModifier = AlignModifiers.alignHorizontally(centered, base.testTag("sell_withdrawal_success_fees"))
                    DetailRow.show(Strings.get(impl, 2131888388), null, success.fee, feeModifier, impl, 48)
                    // A 40 dp spacer separates the detail rows from the two buttons.
                    Gap.show(0.0f, 40f, impl, 48, 1)
                    val detailsTag = base.testTag("sell_withdrawal_success_details")
                    val detailsText = Strings.get(impl, 2131886521)
                    val detailsColors = (impl.consume(colorsLocal) as ColorTokens).secondary
                    // Both buttons wrap the same onAction in ActionCallback, with 9 for details
                    // and 10 for done. Each wrapper is remembered in its own slot and rebuilt when
                    // onAction changes, so a new callback reaches both buttons on the next
                    // composition.
                    val detailsChanged = impl.changed(onAction)
                    var onDetails: Any? = impl.rememberedValue()
                    if (detailsChanged || onDetails === empty) {
                        onDetails = ActionCallback(onAction, 9)
                        impl.updateRememberedValue(onDetails)
                    }
                    // The details button uses the secondary colour and the done button the
                    // primary; each is followed by its own spacer or by the end of the card.
                    AppButton.show(detailsTag, detailsText, null, detailsColors, false, 0.0f, 0.0f, null, 0L, null, onDetails as Function0<Unit>, impl, 6, 0, 1012)
                    Gap.show(0.0f, gap, impl, 48, 1)
                    val doneTag = base.testTag("sell_withdrawal_success_done")
                    val doneText = Strings.get(impl, 2131886922)
                    val doneColors = (impl.consume(colorsLocal) as ColorTokens).primary
                    val doneChanged = impl.changed(onAction)
                    var onDone: Any? = impl.rememberedValue()
                    if (doneChanged || onDone === empty) {
                        onDone = ActionCallback(onAction, 10)
                        impl.updateRememberedValue(onDone)
                    }
                    AppButton.show(doneTag, doneText, null, doneColors, false, 0.0f, 0.0f, null, 0L, null, onDone as Function0<Unit>, impl, 6, 0, 1012)
                    // The card node and then this branch's group are closed, in reverse of their
                    // opening order.
                    impl.endNode()
                    impl.endReplaceGroup()
                }
            }
            else -> {
                // Any kind other than 0 to 4 lands here, for example 5 or -1. The slots are cast
                // as first to u4.m, second to v4.n_2, third to V0.b_2, fourth to W0.n_2 and fifth
                // to v4.m.
                val entry = second as v4.n_2
                val controller = first as u4.m
                if ((changed and 3) == 2 && (composer as Composer).z()) {
                    composer.skipToGroupEnd()
                } else {
                    // This branch writes no state, calls no d(), and opens no replace group or
                    // node of its own.
                    val impl = composer as Composer
                    // changedInstance compares controller by identity, while changed compares
                    // entry by equality; either one marks the stored effect block for rebuilding.
                    // The or is not short-circuiting, so both checks always take their slots.
                    val invalid = impl.changedInstance(controller) or impl.changed(entry)
                    val owner = fourth as W0.n_2
                    var effect: Any? = impl.rememberedValue()
                    if (invalid || effect === Composer.Empty) {
                        // The block comes from H5.j_2 given owner, controller, entry and 15. The
                        // DisposableEffect that follows is keyed on controller only: it is
                        // disposed and rerun when controller changes, and a block rebuilt only
                        // because entry changed does not run until then.
                        effect = H5.j_2(owner, controller, entry, 15)
                        impl.updateRememberedValue(effect)
                    }
                    (@Composable { DisposableEffect(controller, effect as Function1<Any?, Any?> as DisposableEffectScope.() -> DisposableEffectResult) } as (Composer, Int) -> Unit)(impl, 0)
                    // composableLambda stores the lambda under a fixed key with tracking on, so
                    // that key must stay the same for the content to keep its slot. I0.k_2
                    // receives 8, the fifth slot and controller.
                    app.support.M6_2.a(controller, third as V0.b_2, composableLambda(impl, -497631156, true, I0.k_2(8, fifth as v4.m, controller)), impl, 384)
                }
            }
        }
    }
}
