/*
 * Implements one three-argument function object whose kind field picks one of many behaviours,
 * while first and second hold two captured values that the chosen branch casts to its own types.
 * Most branches are Compose content blocks: p1 is a layout scope or scaffold inner padding, p2 the
 * Composer and p3 the boxed changed flags, and each either emits layout nodes and child
 * composables or skips to the end of its group. A few branches do non-UI work instead: forwarding
 * a visibility change, applying a typeface span, feeding drag deltas into a channel and choosing a
 * pager snap target. State is kept only in the captured objects and in the composer's remembered
 * slots, so the order of remember reads inside a branch has to stay the same from one composition
 * to the next.
 */
package app.ui.screens

import app.ui.theme.ColorTokens

import app.ui.theme.LocalAppColors

import app.ui.theme.LocalAppTypography

import app.support.Gap

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import androidx.compose.ui.unit.sp

import accounts.AccountCardState
import activation.ActivationState
import android.graphics.Typeface
import android.text.Spannable
import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.compose.foundation.layout.LayoutWeightElement
import branches.WhenOutlines
import brushes.Gradients
import buttons.AppButtons
import buy.BuyState
import buy.BuyViews
import app.buy.success.BuySuccessState
import challengeactions.ChallengeAction
import challenges.ChallengeItem
import channels.EventChannel
import checks.Preconditions
import app.support.AppText
import app.support.AppTheme
import components.ChallengeImage
import components.ChannelFactory
import components.ColumnAlignment
import components.DetailRowView
import components.HomeBanner
import components.HomeFooter
import components.HomeList
import components.ImageView
import components.ImageModel
import components.InfoBanner
import components.InfoSheetText
import components.ListDividers
import components.Painters
import components.PaymentMethodList
import components.SharedUi
import components.TintedIcon
import components.TransactionRowView
import components.VelocityTracking
import composition.ComposableLambdas
import coroutines.CoroutineScopeRef
import coroutines.Launchers
import depositactions.DepositListContent
import depositlist.DepositListState
import deposits.DepositHints
import deposits.DepositInfo
import elements.ActivationViews
import elements.IconViews
import elements.ImageViews
import elements.PagerMath
import elements.ScrollModifiers
import elements.StatusLabels
import elements.SummaryRows
import email.EmailFormState
import focus.FocusHandler
import font.FontFamilyResolver
import font.FontWeightRef
import font.ImmutableTypefaceResult
import formatting.RichTextParser
import frequency.FrequencyLabels
import functions.ComposableFunction3
import geometry.OffsetBox
import gestures.DragDelta
import gestures.DragEventLoop
import gestures.DragNode
import gestures.ScrollOrientation
import graphics.Shapes
import groups.GroupOutlines
import headers.HeaderModel
import home.HomeState
import homeactions.HomeAction
import iconbuttons.IconButtonSpec
import iconpack.IconPack
import icons.DrawableIcon
import iconstyles.IconColors
import iconstyles.IconPainter
import input.PointerChange
import inputactions.InputAction
import inputs.TextInputs
import interaction.InteractionSourceRef
import invest.FrequencyOptions
import invest.RecurringPlan
import investactions.FrequencyAction
import links.LinkText
import listeners.StateListener
import material.MaterialControls
import material.MaterialText
import measure.ContentScales
import navactions.ClickHandler
import noops.NoOpAction
import orders.OrderState
import orders.OrderViews
import pager.PagerDefaults
import pager.PagerStateRef
import palette.AppColorScheme
import palette.ButtonStyle
import app.ui.callbacks.CallbackAction
import app.ui.picker.PaymentMethodState
import portfolio.PortfolioState
import portfolioactions.PortfolioContent
import app.net.ssl.QrState
import resend.ResendState
import resolution.TypefaceHolder
import semantics.RoleBox
import semantics.SemanticsModifiers
import shapes.RoundedShapes
import sheetactions.SemanticsAction
import sheetcontent.IconContent
import sheets.InfoSheetContent
import snapping.SnapDefaults
import spans.SpanContext
import spanstyles.AppSpan
import app.mimeza.SubmitAction
import tabs.TabRows
import taxactions.BannerAction
import taxactions.CurrencyAction
import taxactions.TabAction
import taxes.TaxBannerState
import taxes.TaxOverview
import taxes.TaxViews
import text.AppTextStyle
import text.SpanStyleSpec
import app.form.TextSpec
import textstyle.TextAlignBox
import texts.ResourceText
import app.ui.theme.AppColors
import app.ui.theme.AppTypography
import topbars.TopBars
import transactions.DetailRow
import transactions.IconDetailRow
import app.support.TransactionDetails
import transfers.TransferDetails
import transfers.TransferRow
import typefaces.TypefaceCache
import unit.LayoutDirectionKind
import vectors.IconVector
import velocity.VelocityTrackerRef
import verification.VerificationState
import visibility.VisibilityHolder
import waiting.WaitingFundsState
import waiting.WaitingFundsViews
import waitingactions.WaitingAction
import java.util.Locale
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.ui.platform.testTag

/**
 * Holds the branch selector and the two captured values. The meaning of first and second depends
 * entirely on kind: kind 10 expects a ResendState and a Function0, while kind 25 expects a
 * PagerStateRef and a LayoutDirectionKind. If kind and captured values do not match, the mismatch
 * shows up only as a ClassCastException at the first cast inside that branch, not at construction.
 */
class ComposeLambda(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : ComposableFunction3 {

    /**
     * Shortcut for the portfolio list content. It fixes kind to 4, whose branch casts first to
     * PortfolioState and second to a Function1 event handler, so the argument order here must
     * match those casts.
     */
    constructor(state: PortfolioState, onEvent: Function1<*, *>) : this(4, state, onEvent)

    /**
     * Dispatches on kind. For composable branches p2 must be the current Composer and p3 the
     * changed flags. For kind 0 the arguments are the new state, the previous state and a
     * visibility flag; for kind 6 a span style and start and end offsets; for kind 20 two pointer
     * changes and an offset; for kind 25 three floats. Kind 25 returns the chosen Float target and
     * the other branches return Unit.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Base Modifier that the branches chain from. Chaining returns a new modifier each time,
        // so every chain starting here begins from the empty modifier.
        val modifier = Modifier
        // Sentinel that rememberedValue returns for a slot that has never been written. Comparing
        // against it tells a branch whether a callback object still has to be created on first
        // composition.
        val empty = Composer.Empty
        return when (kind) {
            0 -> {
                // Visibility callback. It takes the new state, the previous state and a Boolean
                // from the caller, and it needs no Composer.
                val holder = first as VisibilityHolder
                val listener = second as StateListener
                val newState = p1 as ScreenState
                val previousState = p2 as ScreenState?
                val visible = p3 as Boolean
                // Writes through the delegated visibility property using its first property
                // descriptor. The write happens before the listener runs, so a listener that reads
                // holder.visibility already sees the new value.
                holder.visibility.setValue(holder, VisibilityHolder.PROPERTIES[0], visible)
                listener.invoke(newState, previousState)
                Unit
            }
            1 -> {
                val form = first as EmailFormState
                val onEvent = second as Function1<*, *>
                // The ColumnScope receiver is only cast, not used; a caller passing a different
                // scope fails here. The layout below is built from explicit modifiers and does not
                // call any scope member.
                p1 as ColumnScope
                val changed = p3 as Int
                // Skip check shared by the scope branches. The masked flags are compared with a
                // fixed value; when they match, parametersChanged is false and shouldExecute may
                // let the composer skip the body. For example, changed = 16 gives 16 and 0x11 =
                // 16, so nothing is reported changed, while changed = 17 gives 17 and the body
                // runs.
                val parametersChanged = (changed and 0x11) != 16
                val composer = p2 as Composer
                // When shouldExecute returns false, the else branch calls skipToGroupEnd, which
                // keeps the previously emitted content. Both paths have to consume the same group
                // so that the slot table stays aligned for the parent.
                if (composer.shouldExecute(parametersChanged, changed and 1)) {
                    (@Composable { Gap(height = Dp(16f)) } as (Composer, Int) -> Unit)(composer, 0)
                    // Test tags on the description, the email field and the button let UI tests
                    // find each element without depending on its localised text.
                    val descriptionModifier = modifier.testTag("result_description")
                    // Resource strings are read through the composer by their numeric resource
                    // ids, which are passed on unchanged.
                    val description = (@Composable { stringResource(2131887671) } as (Composer, Int) -> String)(composer, 0)
                    AppTheme.typography(composer)
                    val bodyStyle = AppTypography.body16
                    val colorsLocal = LocalAppColors
                    // Colour tokens are read from LocalAppColors through consume. That read ties
                    // this block to the provided colours, so it recomposes when they change.
                    val textColor = (composer.consume(colorsLocal) as ColorTokens).onBackground
                    AppText.plain(description, descriptionModifier, bodyStyle, (textColor), null, 0, false, 0, composer, 48, 240)
                    (@Composable { Gap(height = Dp(24f)) } as (Composer, Int) -> Unit)(composer, 0)
                    val emailModifier = modifier.testTag("result_email")
                    val emailLabel = (@Composable { stringResource(2131886927) } as (Composer, Int) -> String)(composer, 0)
                    val email = form.email
                    val error = form.error
                    // The error label is resolved only when form.error is non-null. Each outcome
                    // opens and closes a replace group with its own key, so switching between
                    // error and no error replaces the group instead of reading slots written by
                    // the other path.
                    val errorText: String?
                    if (error == null) {
                        composer.startReplaceGroup(246252645)
                        composer.endReplaceGroup()
                        errorText = null
                    } else {
                        composer.startReplaceGroup(-1793171684)
                        errorText = error.resolve(composer, 0)
                        composer.endReplaceGroup()
                    }
                    // The text-change callback is rebuilt only when onEvent changes or on first
                    // composition. Otherwise the remembered InputAction with code 2 is reused, so
                    // the field keeps a stable callback across recompositions.
                    val eventChanged = composer.changed(onEvent)
                    var onValueChange = composer.rememberedValue()
                    if (eventChanged || onValueChange == empty) {
                        onValueChange = InputAction(onEvent, 2)
                        composer.updateRememberedValue(onValueChange)
                    }
                    val onEmailChange = onValueChange as Function1<*, *>
                    // The focus handler has no inputs, so it is created once for its slot and
                    // never refreshed. It sits between the text-change slot and the submit slot,
                    // and that slot order must not change.
                    var onFocus = composer.rememberedValue()
                    if (onFocus == empty) {
                        onFocus = FocusHandler(15)
                        composer.updateRememberedValue(onFocus)
                    }
                    TextInputs.field(email, onEmailChange, onFocus as Function1<*, *>, emailLabel, emailModifier, errorText, null, composer, 24960, 64)
                    (@Composable { Gap(height = Dp(80f)) } as (Composer, Int) -> Unit)(composer, 0)
                    val buttonModifier = modifier.testTag("result_button")
                    val buttonText = (@Composable { stringResource(2131888068) } as (Composer, Int) -> String)(composer, 0)
                    val buttonStyle = (composer.consume(colorsLocal) as ColorTokens).primary
                    // The button is enabled exactly when form.enabled is true. Its click goes to a
                    // remembered SubmitAction with code 4 around onEvent, rebuilt only when
                    // onEvent changes.
                    val enabled = form.enabled
                    val submitChanged = composer.changed(onEvent)
                    var onSubmit = composer.rememberedValue()
                    if (submitChanged || onSubmit == empty) {
                        onSubmit = SubmitAction(onEvent, 4)
                        composer.updateRememberedValue(onSubmit)
                    }
                    AppButtons.button(buttonModifier, buttonText, null, buttonStyle, enabled, 0.0f, 0.0f, null, 0L, null, onSubmit as Function0<*>, composer, 6, 0, 996)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            2 -> {
                val state = first as BuyState
                val onEvent = second as Function1<*, *>
                val innerPadding = p1 as PaddingValues
                var changed = p3 as Int
                val composer = p2 as Composer
                // Padding branch fill-in. If the caller left the innerPadding bits empty (changed
                // and 6 == 0), they are filled from composer.changed: 4 for changed, 2 for
                // unchanged. For example, an incoming 16 becomes 18 when the padding is unchanged,
                // and 18 and 0x13 = 18 makes parametersChanged false. With changed padding it
                // becomes 20, 20 and 0x13 = 16, and the body runs.
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.changed(innerPadding)) 4 else 2
                }
                val parametersChanged = (changed and 0x13) != 18
                if (composer.shouldExecute(parametersChanged, changed and 1)) {
                    // The column modifier passes AppColors.background and Shapes.RECTANGLE through
                    // a_2.b, attaches a remembered scroll state with true, and chains innerPadding
                    // last.
                    val columnModifier = ScrollModifiers.scroll(
                            androidx.compose.foundation.a_2.b(modifier, AppColors.background, Shapes.RECTANGLE),
                            ScrollModifiers.rememberState(composer),
                            true,
                        ).padding(innerPadding)
                    // Measure policy for a column with top arrangement and start alignment. It is
                    // obtained during composition, just before the node that uses it is emitted.
                    val columnPolicy = (@Composable { columnMeasurePolicy(Arrangement.Top, Alignment.Start) } as (Composer, Int) -> MeasurePolicy)(composer, 0)
                    // Node emission sequence used by the layouts in this class. First the
                    // composite key hash, the current locals and the materialized modifier are
                    // captured. Then a reusable node is started, created while inserting or reused
                    // otherwise. The updater sets policy, locals, key hash and modifier, and the
                    // node stays open for children until its matching endNode.
                    val columnHash = composer.compositeKeyHashCode.hashCode()
                    val columnLocals = composer.currentCompositionLocalMap
                    val columnMaterialized = composer.materialize(columnModifier)
                    val constructor = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(columnPolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(columnLocals, ComposeUiNode.SetResolvedCompositionLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // The key hash is written only on insertion or when the remembered value
                    // differs from the current hash, which avoids rewriting an unchanged value on
                    // recomposition.
                    if (composer.inserting || composer.rememberedValue() != columnHash) {
                        Updater<ComposeUiNode>(composer).set(columnHash, setKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(columnMaterialized, ComposeUiNode.SetModifier)
                    // Named horizontalPadding but used here as a 16 dp spacer height, and later as
                    // the horizontal padding of the policy text.
                    val horizontalPadding = 16f
                    (@Composable { Spacer(modifier.height(Dp(horizontalPadding))) } as (Composer, Int) -> Unit)(composer, 0)
                    BuyViews.header(state, onEvent, composer, 0)
                    val gap = 12f
                    (@Composable { Spacer(modifier.height(Dp(gap))) } as (Composer, Int) -> Unit)(composer, 0)
                    val amountModifier = modifier.testTag("buy_amount")
                    val amount = state.amount
                    val currency = state.currency
                    val error = state.error
                    val eventChanged = composer.changed(onEvent)
                    var onAmountChange = composer.rememberedValue()
                    if (eventChanged || onAmountChange == empty) {
                        onAmountChange = InputAction(onEvent, 4)
                        composer.updateRememberedValue(onAmountChange)
                    }
                    // The amount input shows state.amount, state.currency and state.error. Edits
                    // go to a remembered InputAction with code 4, rebuilt only when onEvent
                    // changes.
                    BuyViews.amountInput(amountModifier, amount, currency, error, onAmountChange as Function1<*, *>, composer, 6)
                    (@Composable { Spacer(modifier.height(Dp(gap))) } as (Composer, Int) -> Unit)(composer, 0)
                    // The policy string is formatted with a link made of a fixed site prefix,
                    // state.appLocale.locale and a fixed legal path, so the link varies only with
                    // the app locale held in state.
                    val policyText = (@Composable { stringResource(2131886526, *arrayOf<Any?>(("https://app.example/" + state.appLocale.locale + "/legal/order-execution-policy/"))) } as (Composer, Int) -> String)(composer, 0)
                    val policyModifier = modifier.padding(horizontal = Dp(horizontalPadding), vertical = Dp(0.0f)).testTag("buy_crypto_policy")
                    composer.consume(LocalAppTypography) as AppTypography
                    val bodyStyle = AppTypography.body16
                    val fontSize = 10.sp
                    val linkColor = AppColors.link
                    // Derives the policy base style from body16, with linkColor as the colour and
                    // 10 sp as the font size. The remaining positional arguments are passed
                    // exactly as written.
                    val policyStyle = AppTextStyle.copy(bodyStyle, linkColor, fontSize, null, null, 0L, 3, 0L, null, null, 0, 16744444)
                    val emphasis = FontWeightRef.EMPHASIS
                    // LinkText receives the base style and a separate SpanStyleSpec that carries
                    // linkColor and FontWeightRef.EMPHASIS, alongside policyText and the tagged
                    // padded modifier.
                    LinkText.show(
                        policyModifier,
                        policyText,
                        policyStyle,
                        SpanStyleSpec(linkColor, 0L, emphasis, null, null, null, null, 0L, null, null, null, 0L, null, null, 65530),
                        composer,
                        6,
                    )
                    (@Composable { Gap(height = Dp(28f)) } as (Composer, Int) -> Unit)(composer, 0)
                    // Closes the scrolling column opened above. Every spacer, header, input and
                    // text emitted since startReusableNode is a child of it.
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            3 -> {
                val onEvent = first as Function1<*, *>
                val state = second as VerificationState
                val innerPadding = p1 as PaddingValues
                var changed = p3 as Int
                val composer = p2 as Composer
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.changed(innerPadding)) 4 else 2
                }
                val parametersChanged = (changed and 0x13) != 18
                val flags = changed and 1
                if (composer.shouldExecute(parametersChanged, flags)) {
                    // The root box fills the screen inside innerPadding. Inside it, the top bar
                    // box and the content column are both direct children, placed by their own
                    // alignments.
                    val rootModifier = Modifier.fillMaxSize().padding(innerPadding)
                    val topStart = Alignment.TopStart
                    val rootPolicy = maybeCachedBoxMeasurePolicy(topStart, false)
                    val rootHash = composer.compositeKeyHashCode.hashCode()
                    val rootLocals = composer.currentCompositionLocalMap
                    val rootMaterialized = composer.materialize(rootModifier)
                    val constructor = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                    Updater<ComposeUiNode>(composer).set(rootPolicy, setMeasurePolicy)
                    val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                    Updater<ComposeUiNode>(composer).set(rootLocals, setLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != rootHash) {
                        Updater<ComposeUiNode>(composer).set(rootHash, setKeyHash)
                    }
                    val setModifier = ComposeUiNode.SetModifier
                    Updater<ComposeUiNode>(composer).set(rootMaterialized, setModifier)
                    val boxScope = androidx.compose.foundation.layout.b_2.a
                    val topBarModifier = androidx.compose.foundation.layout.d_2.s(boxScope.a(modifier, topStart), null, 3)
                    val topBarPolicy = maybeCachedBoxMeasurePolicy(topStart, false)
                    val topBarHash = composer.compositeKeyHashCode.hashCode()
                    val topBarLocals = composer.currentCompositionLocalMap
                    val topBarMaterialized = composer.materialize(topBarModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(topBarPolicy, setMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(topBarLocals, setLocals)
                    if (composer.inserting || composer.rememberedValue() != topBarHash) {
                        Updater<ComposeUiNode>(composer).set(topBarHash, setKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(topBarMaterialized, setModifier)
                    // The navigation bar is aligned to the centre start of the top bar box, and
                    // the close button below is aligned to the centre end of the same box.
                    val backModifier = boxScope.a(modifier, Alignment.CenterStart)
                    val title = (@Composable { stringResource(2131887138) } as (Composer, Int) -> String)(composer, 0)
                    val backChanged = composer.changed(onEvent)
                    var onBack = composer.rememberedValue()
                    // Back and close use SubmitAction codes 14 and 15 around the same onEvent.
                    // Each sits in its own remembered slot and is rebuilt only when onEvent
                    // changes.
                    if (backChanged || onBack == empty) {
                        onBack = SubmitAction(onEvent, 14)
                        composer.updateRememberedValue(onBack)
                    }
                    TopBars.navigationBar(backModifier, title, 0L, null, null, null, null, false, null, onBack as Function0<*>, null, null, composer, 12582912, 0, 3452)
                    // The close button is a 44 dp square aligned to the centre end, then given 16
                    // dp end padding so it sits away from the edge.
                    val closeAligned = boxScope.a(modifier.size(Dp(44f)), Alignment.CenterEnd)
                    val horizontalPadding = 16f
                    val closeModifier = closeAligned.padding(start = Dp(0.0f), top = Dp(0.0f), end = Dp(horizontalPadding), bottom = Dp(0.0f))
                    val closeChanged = composer.changed(onEvent)
                    var onClose = composer.rememberedValue()
                    if (closeChanged || onClose == empty) {
                        onClose = SubmitAction(onEvent, 15)
                        composer.updateRememberedValue(onClose)
                    }
                    AppButtons.closeButton(onClose as Function0<*>, closeModifier, composer, 0, 0)
                    // Ends the top bar box, so the content column that follows becomes its sibling
                    // under the root box rather than its child.
                    composer.endNode()
                    // The content column is centred in the root box with 16 dp horizontal padding,
                    // and it centres its children horizontally.
                    val contentModifier = boxScope.a(modifier, Alignment.Center).padding(horizontal = Dp(horizontalPadding), vertical = Dp(0.0f))
                    val centerHorizontally = Alignment.CenterHorizontally
                    val contentPolicy = (@Composable { columnMeasurePolicy(Arrangement.Top, centerHorizontally) } as (Composer, Int) -> MeasurePolicy)(composer, 0)
                    val contentHash = composer.compositeKeyHashCode.hashCode()
                    val contentLocals = composer.currentCompositionLocalMap
                    val contentMaterialized = composer.materialize(contentModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(contentPolicy, setMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(contentLocals, setLocals)
                    if (composer.inserting || composer.rememberedValue() != contentHash) {
                        Updater<ComposeUiNode>(composer).set(contentHash, setKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(contentMaterialized, setModifier)
                    (@Composable { Gap(height = Dp(horizontalPadding)) } as (Composer, Int) -> Unit)(composer, 0)
                    // The image modifier spans the full width minus 84 dp on each side, then is
                    // passed with 1.0f through a_2.d.
                    val imageModifier = androidx.compose.foundation.layout.a_2.d(
                        modifier.fillMaxWidth(1.0f).padding(horizontal = Dp(84f), vertical = Dp(0.0f)),
                        1.0f,
                    )
                    // The illustration is drawn with an empty content description and the HERO
                    // content scale.
                    ImageViews.image(Painters.painter(2131231568, composer, 6), "", imageModifier, null, ContentScales.HERO, 0.0f, null, composer, 25008, 104)
                    (@Composable { Gap(height = Dp(24f)) } as (Composer, Int) -> Unit)(composer, 0)
                    // The title is limited to 270 dp and the message below to 330 dp, so longer
                    // strings wrap within those widths.
                    val titleModifier = modifier.testTag("get_verified_title").width(Dp(270f))
                    // The title depends on state.type.ordinal: 0 and 1 select different resources.
                    // The text is upper-cased with Locale.ROOT, so the result does not depend on
                    // the default locale. Any other ordinal throws the error built by
                    // WhenOutlines.noBranch.
                    val titleOrdinal = state.type.ordinal
                    val titleText: String
                    if (titleOrdinal != 0) {
                        if (titleOrdinal != 1) {
                            throw WhenOutlines.noBranch(composer, 772347775, false)
                        }
                        // Each title branch wraps its string read in a replace group with its own
                        // key, so a change of verification type replaces the title group instead
                        // of reusing slots from the other branch.
                        composer.startReplaceGroup(772358351)
                        titleText = (@Composable { stringResource(2131887148) } as (Composer, Int) -> String)(composer, 0).uppercase(Locale.ROOT)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(772353039)
                        titleText = (@Composable { stringResource(2131887146) } as (Composer, Int) -> String)(composer, 0).uppercase(Locale.ROOT)
                        composer.endReplaceGroup()
                    }
                    val typographyLocal = LocalAppTypography
                    composer.consume(typographyLocal) as AppTypography
                    AppText.plain(titleText, titleModifier, AppTypography.heading30, null, TextAlignBox(3), 0, false, 0, composer, 48, 232)
                    (@Composable { Gap(height = Dp(horizontalPadding)) } as (Composer, Int) -> Unit)(composer, 0)
                    val messageModifier = modifier.width(Dp(330f))
                    // The message resource and the group key are chosen first, and the group is
                    // opened only once afterwards. Each key and resource pair must stay matched
                    // with the ordinal being tested.
                    val messageOrdinal = state.type.ordinal
                    val groupKey: Int
                    val messageRes: Int
                    if (messageOrdinal != 0) {
                        if (messageOrdinal != 1) {
                            throw WhenOutlines.noBranch(composer, 772369715, false)
                        }
                        groupKey = 772378276
                        messageRes = 2131887147
                    } else {
                        groupKey = 772373187
                        messageRes = 2131887145
                    }
                    val message = run { composer.startReplaceGroup(groupKey); val text = (@Composable { stringResource(messageRes) } as (Composer, Int) -> String)(composer, 0); composer.endReplaceGroup(); text }
                    composer.consume(typographyLocal) as AppTypography
                    val bodyStyle = AppTypography.body16
                    val secondaryText = AppColors.textSecondary
                    AppText.plain(message, messageModifier, bodyStyle, (secondaryText), TextAlignBox(3), 0, false, 0, composer, 48, 224)
                    // The two endNode calls close the content column and then the root box, in
                    // reverse of the order in which they were opened.
                    composer.endNode()
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            4 -> {
                // Portfolio list branch. This is the kind that the secondary constructor creates.
                val state = first as PortfolioState
                val onEvent = second as Function1<*, *>
                p1 as BoxScope
                val changed = p3 as Int
                val parametersChanged = (changed and 0x11) != 16
                val flags = changed and 1
                val composer = p2 as Composer
                if (composer.shouldExecute(parametersChanged, flags)) {
                    val fillMaxSize = Modifier.fillMaxSize()
                    val horizontalPadding = 16f
                    val listModifier = fillMaxSize.padding(horizontal = Dp(horizontalPadding), vertical = Dp(0.0f))
                    val contentPadding = androidx.compose.foundation.layout.a_2.c(horizontalPadding, 5, 120f)
                    val arrangement = Arrangement.spacedBy(Dp(0f))
                    // The list content is rebuilt when either state or onEvent changes. Kotlin's
                    // Boolean or does not short-circuit, so both composer.changed calls run and
                    // record their inputs on every pass.
                    val inputsChanged = composer.changed(state) or composer.changed(onEvent)
                    var content = composer.rememberedValue()
                    if (inputsChanged || content == empty) {
                        content = PortfolioContent(14, state, onEvent)
                        composer.updateRememberedValue(content)
                    }
                    // The remembered PortfolioContent is handed over together with listModifier,
                    // contentPadding and a vertical arrangement with zero spacing.
                    com.google.android.gms.internal.measurement.f2_2.a(listModifier, null, contentPadding, arrangement, null, null, false, null, content as Function1<*, *>, composer, 24960, 490)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            5 -> {
                // Account card. first supplies the card's own modifier, which the row chains from,
                // and second supplies the account data.
                val cardModifier = first as ui.UiModifier
                val account = second as AccountCardState
                p1 as ColumnScope
                val changed = p3 as Int
                val parametersChanged = (changed and 0x11) != 16
                val flags = changed and 1
                val composer = p2 as Composer
                if (composer.shouldExecute(parametersChanged, flags)) {
                    // The card is full width and 71 dp tall, with 16 dp vertical padding, which
                    // leaves 71 − 32 = 39 dp for the row content.
                    val sized = cardModifier.fillMaxWidth(1.0f).height(Dp(71f))
                    val padding = 16f
                    val rowModifier = sized.padding(horizontal = Dp(0.0f), vertical = Dp(padding))
                    val centerVertically = Alignment.CenterVertically
                    // The outer row spaces its children 16 dp apart and centres them vertically.
                    // Its two children are the title row and the value column.
                    val rowPolicy = (@Composable { rowMeasurePolicy(Arrangement.spacedBy(Dp(padding)), centerVertically) } as (Composer, Int) -> MeasurePolicy)(composer, 0)
                    val rowHash = composer.compositeKeyHashCode.hashCode()
                    val rowLocals = composer.currentCompositionLocalMap
                    val rowMaterialized = composer.materialize(rowModifier)
                    val constructor = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                    Updater<ComposeUiNode>(composer).set(rowPolicy, setMeasurePolicy)
                    val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                    Updater<ComposeUiNode>(composer).set(rowLocals, setLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != rowHash) {
                        Updater<ComposeUiNode>(composer).set(rowHash, setKeyHash)
                    }
                    val setModifier = ComposeUiNode.SetModifier
                    Updater<ComposeUiNode>(composer).set(rowMaterialized, setModifier)
                    // The nested title row uses the plain modifier and 8 dp spacing between the
                    // optional image and the title.
                    val titleRowPolicy = (@Composable { rowMeasurePolicy(Arrangement.spacedBy(Dp(8f)), centerVertically) } as (Composer, Int) -> MeasurePolicy)(composer, 0)
                    val titleRowHash = composer.compositeKeyHashCode.hashCode()
                    val titleRowLocals = composer.currentCompositionLocalMap
                    val titleRowMaterialized = composer.materialize(modifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(titleRowPolicy, setMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(titleRowLocals, setLocals)
                    if (composer.inserting || composer.rememberedValue() != titleRowHash) {
                        Updater<ComposeUiNode>(composer).set(titleRowHash, setKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(titleRowMaterialized, setModifier)
                    val image = account.image
                    // Both branches open a replace group, with keys that differ by one, and the
                    // single endReplaceGroup after the if closes whichever one was opened. The
                    // image, when present, is 36 dp square.
                    if (image == null) {
                        composer.startReplaceGroup(1086626546)
                    } else {
                        composer.startReplaceGroup(1086626547)
                        ImageView.show(image, modifier.size(Dp(36f)), null, null, 0.0f, null, composer, 48, 60)
                    }
                    composer.endReplaceGroup()
                    val title = account.title
                    val colorsLocal = LocalAppColors
                    val titleColor = (composer.consume(colorsLocal) as ColorTokens).onBackground
                    val typographyLocal = LocalAppTypography
                    composer.consume(typographyLocal) as AppTypography
                    val labelStyle = AppTypography.label14
                    AppText.plain(title, null, labelStyle, (titleColor), null, 0, false, 0, composer, 0, 242)
                    // Closes the title row. The value column below is emitted into the outer row.
                    composer.endNode()
                    if (!(1.0f > 0.0)) {
                        Preconditions.fail("invalid weight; must be greater than zero")
                    }
                    // LayoutWeightElement with weight 1.0f gives the value column the row width
                    // left after the title row. Its end alignment puts the subtitle and value at
                    // the right edge.
                    val element = LayoutWeightElement(1.0f, true)
                    val end = Alignment.End
                    val valuePolicy = (@Composable { columnMeasurePolicy(Arrangement.Top, end) } as (Composer, Int) -> MeasurePolicy)(composer, 0)
                    val valueHash = composer.compositeKeyHashCode.hashCode()
                    val valueLocals = composer.currentCompositionLocalMap
                    val valueMaterialized = composer.materialize(element)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(valuePolicy, setMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(valueLocals, setLocals)
                    if (composer.inserting || composer.rememberedValue() != valueHash) {
                        Updater<ComposeUiNode>(composer).set(valueHash, setKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(valueMaterialized, setModifier)
                    val subtitle = account.subtitle
                    // The subtitle is optional and uses the placeholder colour with label14. The
                    // value after it is rendered unconditionally in heading30 with onBackground.
                    if (subtitle == null) {
                        composer.startReplaceGroup(-1646573333)
                    } else {
                        composer.startReplaceGroup(-1646573332)
                        val subtitleColor = (composer.consume(colorsLocal) as ColorTokens).placeholder
                        composer.consume(typographyLocal) as AppTypography
                        AppText.plain(subtitle, null, labelStyle, (subtitleColor), null, 0, false, 0, composer, 0, 242)
                    }
                    composer.endReplaceGroup()
                    val value = account.value
                    val valueColor = (composer.consume(colorsLocal) as ColorTokens).onBackground
                    composer.consume(typographyLocal) as AppTypography
                    AppText.plain(value, null, AppTypography.heading30, (valueColor), null, 0, false, 0, composer, 0, 242)
                    // Closes the value column and then the outer row.
                    composer.endNode()
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            6 -> {
                // Span callback, not composable: p1 is the span style, and p2 and p3 are the start
                // and end offsets within spannable.
                val spannable = first as Spannable
                val context = second as SpanContext
                val spanStyle = p1 as SpanStyleSpec
                val start = p2 as Int
                val end = p3 as Int
                val fontFamily = spanStyle.fontFamily
                val weight = spanStyle.fontWeight
                // Before resolution, a missing weight falls back to FontWeightRef.NORMAL, a
                // missing style to 0 and missing synthesis to 65535.
                val resolvedWeight = weight ?: FontWeightRef.NORMAL
                val fontStyle = spanStyle.fontStyle
                val styleValue = if (fontStyle != null) fontStyle.value else 0
                val synthesis = spanStyle.fontSynthesis
                val synthesisValue = if (synthesis != null) synthesis.value else 65535
                val cache = context.typefaceCache as TypefaceCache
                // The typeface is resolved through the cache's resolver using the defaulted
                // family, weight, style and synthesis values.
                val result = (cache.resolver as FontFamilyResolver).resolve(fontFamily, resolvedWeight, styleValue, synthesisValue)
                val typeface: Typeface
                // A result that is not an ImmutableTypefaceResult is wrapped in a TypefaceHolder
                // that points at the previous cache.lastResult, and that holder becomes the new
                // lastResult. Repeated calls therefore build a chain of holders. Immutable results
                // are used directly and leave the cache untouched.
                if (result !is ImmutableTypefaceResult) {
                    val holder = TypefaceHolder(result, cache.lastResult)
                    cache.lastResult = holder
                    typeface = holder.typeface as Typeface
                } else {
                    typeface = result.value as Typeface
                }
                // Attaches an AppSpan with the resolved typeface over the range from start to end,
                // with the flags passed to setSpan as written.
                spannable.setSpan(AppSpan(2, typeface), start, end, 33)
                Unit
            }
            7 -> {
                val state = first as BuySuccessState
                val onEvent = second as Function1<*, *>
                val columnScope = p1 as ColumnScope
                var changed = p3 as Int
                val composer = p2 as Composer
                // The same fill-in as the padding branches, but here the tracked argument is the
                // ColumnScope, which the align calls below also use.
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.changed(columnScope)) 4 else 2
                }
                val parametersChanged = (changed and 0x13) != 18
                val flags = changed and 1
                if (composer.shouldExecute(parametersChanged, flags)) {
                    val spacing = 16f
                    (@Composable { Gap(height = Dp(spacing)) } as (Composer, Int) -> Unit)(composer, 0)
                    // With a summary, the sold, bought and fee rows are shown centred and 8 dp
                    // apart, plus a recurring row when state.recurring is a RecurringPlan. Without
                    // a summary, a 127 dp gap takes their place before the footer and buttons.
                    val summary = state.summary
                    if (summary != null) {
                        composer.startReplaceGroup(27174128)
                        val soldTag = modifier.testTag("buy_success_sold")
                        val centerHorizontally = Alignment.CenterHorizontally
                        // align centres each summary row within the ColumnScope received in p1,
                        // and the row keeps its test tag.
                        val soldModifier = columnScope.align(centerHorizontally, soldTag)
                        SummaryRows.row((@Composable { stringResource(2131886518) } as (Composer, Int) -> String)(composer, 0), summary.soldPrimary, summary.soldSecondary, soldModifier, composer, 0)
                        val rowGap = 8f
                        (@Composable { Gap(height = Dp(rowGap)) } as (Composer, Int) -> Unit)(composer, 0)
                        val boughtModifier = columnScope.align(centerHorizontally, modifier.testTag("buy_success_bought"))
                        SummaryRows.row((@Composable { stringResource(2131886515) } as (Composer, Int) -> String)(composer, 0), summary.boughtPrimary, summary.boughtSecondary, boughtModifier, composer, 0)
                        (@Composable { Gap(height = Dp(rowGap)) } as (Composer, Int) -> Unit)(composer, 0)
                        val feesModifier = columnScope.align(centerHorizontally, modifier.testTag("buy_success_fees"))
                        SummaryRows.row((@Composable { stringResource(2131886520) } as (Composer, Int) -> String)(composer, 0), null, summary.fees, feesModifier, composer, 48)
                        // as? turns any value that is not a RecurringPlan, including null, into
                        // null, so the recurring row is skipped in those cases.
                        val recurring = state.recurring as? RecurringPlan
                        if (recurring != null) {
                            composer.startReplaceGroup(28457714)
                            (@Composable { Gap(height = Dp(rowGap)) } as (Composer, Int) -> Unit)(composer, 0)
                            val recurringModifier = columnScope.align(centerHorizontally, modifier)
                            // The recurring row's value is a formatted resource whose argument is
                            // the label that FrequencyLabels gives for recurring.frequency.
                            SummaryRows.row(
                                (@Composable { stringResource(2131887761) } as (Composer, Int) -> String)(composer, 0),
                                null,
                                (@Composable { stringResource(2131887590, *arrayOf<Any?>(FrequencyLabels.label(recurring.frequency))) } as (Composer, Int) -> String)(composer, 0),
                                recurringModifier,
                                composer,
                                48,
                            )
                        } else {
                            composer.startReplaceGroup(24068021)
                        }
                        // The first endReplaceGroup closes the recurring or non-recurring group.
                        // The second closes the summary group opened at the start of this branch.
                        composer.endReplaceGroup()
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(29000803)
                        (@Composable { Gap(height = Dp(127f)) } as (Composer, Int) -> Unit)(composer, 0)
                        composer.endReplaceGroup()
                    }
                    (@Composable { Gap(height = Dp(spacing)) } as (Composer, Int) -> Unit)(composer, 0)
                    // The footer renders from state.footer whether or not a summary was shown.
                    SummaryRows.footer(state.footer, null, composer, 0)
                    (@Composable { Gap(height = Dp(40f)) } as (Composer, Int) -> Unit)(composer, 0)
                    val detailsModifier = modifier.testTag("buy_success_details")
                    val detailsText = (@Composable { stringResource(2131886521) } as (Composer, Int) -> String)(composer, 0)
                    val colorsLocal = LocalAppColors
                    // The details button uses the outlined button colours and the done button the
                    // primary colours. Their callbacks are CallbackAction codes 10 and 11 around
                    // onEvent, remembered in separate slots.
                    val detailsStyle = (composer.consume(colorsLocal) as ColorTokens).buttons.outlined
                    val detailsChanged = composer.changed(onEvent)
                    var onDetails = composer.rememberedValue()
                    if (detailsChanged || onDetails == empty) {
                        onDetails = CallbackAction(onEvent, 10)
                        composer.updateRememberedValue(onDetails)
                    }
                    AppButtons.button(detailsModifier, detailsText, null, detailsStyle, false, 0.0f, 0.0f, null, 0L, null, onDetails as Function0<*>, composer, 6, 0, 1012)
                    (@Composable { Gap(height = Dp(spacing)) } as (Composer, Int) -> Unit)(composer, 0)
                    val doneModifier = modifier.testTag("buy_success_done")
                    val doneText = (@Composable { stringResource(2131886922) } as (Composer, Int) -> String)(composer, 0)
                    val doneStyle = (composer.consume(colorsLocal) as ColorTokens).primary
                    val doneChanged = composer.changed(onEvent)
                    var onDone = composer.rememberedValue()
                    if (doneChanged || onDone == empty) {
                        onDone = CallbackAction(onEvent, 11)
                        composer.updateRememberedValue(onDone)
                    }
                    AppButtons.button(doneModifier, doneText, null, doneStyle, false, 0.0f, 0.0f, null, 0L, null, onDone as Function0<*>, composer, 6, 0, 1012)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            8 -> {
                val activation = first as ActivationState
                val onEvent = second as Function1<*, *>
                p1 as ColumnScope
                val changed = p3 as Int
                val parametersChanged = (changed and 0x11) != 16
                val flags = changed and 1
                val composer = p2 as Composer
                if (composer.shouldExecute(parametersChanged, flags)) {
                    val padding = 16f
                    // Activation column with 16 dp padding: header, a 6 dp gap, a weighted
                    // scrolling body, a 16 dp gap and the start button.
                    val columnModifier = modifier.padding(Dp(padding))
                    val columnPolicy = (@Composable { columnMeasurePolicy(Arrangement.Top, Alignment.Start) } as (Composer, Int) -> MeasurePolicy)(composer, 0)
                    val columnHash = composer.compositeKeyHashCode.hashCode()
                    val columnLocals = composer.currentCompositionLocalMap
                    val columnMaterialized = composer.materialize(columnModifier)
                    val constructor = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(columnPolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(columnLocals, ComposeUiNode.SetResolvedCompositionLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != columnHash) {
                        Updater<ComposeUiNode>(composer).set(columnHash, setKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(columnMaterialized, ComposeUiNode.SetModifier)
                    // The header gets activation.header and onEvent directly.
                    ActivationViews.header(activation.header, onEvent, composer, 0)
                    (@Composable { Gap(height = Dp(6f)) } as (Composer, Int) -> Unit)(composer, 0)
                    if (!(1.0f > 0.0)) {
                        Preconditions.fail("invalid weight; must be greater than zero")
                    }
                    // The body takes the remaining column height through weight 1 and has its own
                    // scroll state. The header above and the start button below are not inside
                    // that scroll.
                    val bodyModifier = ScrollModifiers.scroll(LayoutWeightElement(1.0f, false), ScrollModifiers.rememberState(composer), true)
                    val description = activation.description
                    val steps = activation.steps
                    val footnote = activation.footnote
                    ActivationViews.body(bodyModifier, description, activation.title, activation.subtitle, activation.progress, steps, footnote, onEvent, composer, 0)
                    (@Composable { Gap(height = Dp(padding)) } as (Composer, Int) -> Unit)(composer, 0)
                    val startModifier = modifier.testTag("challenge_activation_start_button")
                    val startText = (@Composable { stringResource(2131888061) } as (Composer, Int) -> String)(composer, 0)
                    val startStyle = (composer.consume(LocalAppColors) as ColorTokens).accent
                    val eventChanged = composer.changed(onEvent)
                    var onStart = composer.rememberedValue()
                    if (eventChanged || onStart == empty) {
                        // The start button callback is a CallbackAction with code 13, remembered
                        // and rebuilt only when onEvent changes.
                        onStart = CallbackAction(onEvent, 13)
                        composer.updateRememberedValue(onStart)
                    }
                    AppButtons.button(startModifier, startText, null, startStyle, false, 0.0f, 0.0f, null, 0L, null, onStart as Function0<*>, composer, 6, 0, 1012)
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            // Several kinds delegate to private methods below. Those methods receive p1, p2 and p3
            // unchanged and read first and second themselves.
            9 -> renderChallengeCard(p1, p2, p3)
            10 -> {
                // Resend content inside a flow row: the message text, then the resend link made
                // clickable with onResend.
                val state = first as ResendState
                val onResend = second as Function0<*>
                p1 as FlowRowScope
                val changed = p3 as Int
                val parametersChanged = (changed and 0x11) != 16
                val flags = changed and 1
                val composer = p2 as Composer
                if (composer.shouldExecute(parametersChanged, flags)) {
                    val message = state.message
                    val resendLink = state.resendLink
                    // The message comes first and the link second, so the flow row places the link
                    // after the message and wraps them as the width allows.
                    InfoSheetText.show(message.spec, message.style, composer, 0)
                    val linkSpec = resendLink.spec
                    // The link keeps its own spec, but its modifier is replaced. linkSpec.modifier
                    // is passed with RoleBox(0) and onResend through c_2.d, then padded 8 dp
                    // horizontally and 2 dp vertically, and tagged.
                    InfoSheetText.show(
                        TextSpec.copy(
                            linkSpec,
                            androidx.compose.foundation.c_2.d(linkSpec.modifier, null, RoleBox(0), onResend, 11).padding(Dp(8f), Dp(2f)).testTag("rm_challenge_resend_button"),
                            null,
                            126,
                        ),
                        resendLink.style,
                        composer,
                        0,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            11 -> renderPaymentMethodScaffold(p1, p2, p3)
            12 -> renderBottomSheet(p1, p2, p3)
            13 -> renderAssetDetails(p1, p2, p3)
            14 -> renderTaxInfoBanner(p1, p2, p3)
            15 -> {
                val overview = first as TaxOverview
                val onEvent = second as Function1<*, *>
                p1 as LazyItemScope
                val changed = p3 as Int
                val parametersChanged = (changed and 0x11) != 16
                val flags = changed and 1
                val composer = p2 as Composer
                if (composer.shouldExecute(parametersChanged, flags)) {
                    (@Composable { Gap(height = Dp(24f)) } as (Composer, Int) -> Unit)(composer, 0)
                    val summaryModifier = modifier.padding(horizontal = Dp(16f), vertical = Dp(0.0f))
                    // The primary and secondary actions are BannerAction codes 6 and 7 in separate
                    // remembered slots, both refreshed only when onEvent changes.
                    val firstChanged = composer.changed(onEvent)
                    var onFirst = composer.rememberedValue()
                    if (firstChanged || onFirst == empty) {
                        onFirst = BannerAction(onEvent, 6)
                        composer.updateRememberedValue(onFirst)
                    }
                    val onPrimary = onFirst as Function0<*>
                    val secondChanged = composer.changed(onEvent)
                    var onSecond = composer.rememberedValue()
                    if (secondChanged || onSecond == empty) {
                        onSecond = BannerAction(onEvent, 7)
                        composer.updateRememberedValue(onSecond)
                    }
                    TaxViews.summary(summaryModifier, overview, onPrimary, onSecond as Function0<*>, composer, 6)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            16 -> renderTabs(p1, p2, p3)
            17 -> renderTransactionList(p1, p2, p3)
            18 -> renderFrequencyOptions(p1, p2, p3)
            19 -> renderTransactionCards(p1, p2, p3)
            20 -> updateScrollState(p1, p2, p3)
            21 -> renderOrderSummary(p1, p2, p3)
            22 -> renderDepositScaffold(p1, p2, p3)
            23 -> renderWaitingForFunds(p1, p2, p3)
            24 -> renderDepositQrAddress(p1, p2, p3)
            25 -> resolveSwipeTarget(p1, p2, p3)
            26 -> renderAppButton(p1, p2, p3)
            27 -> renderPullToRefreshColumn(p1, p2, p3)
            else -> {
                // Handles any kind not listed above. It draws the chevron icon from IconPack,
                // using the colour IconColors derives from the button and the button's configured
                // tint.
                val button = first as IconButtonSpec
                val iconPainter = second as IconPainter
                p1 as RowScope
                val changed = p3 as Int
                val parametersChanged = (changed and 0x11) != 16
                val flags = changed and 1
                val composer = p2 as Composer
                if (composer.shouldExecute(parametersChanged, flags)) {
                    val color = IconColors.color(button)
                    val tint = button.config.tint
                    IconPack.base
                    IconViews.icon(null, color, tint, iconPainter.painter(IconPack.chevron.value as IconVector, composer, 0), 0, null, composer, 0, 49)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
        }
    }

    /**
     * Payment method screen in a scaffold. A root column padded by innerPadding holds a top bar
     * box with a back action, CallbackAction code 18, and a padded content column with an
     * upper-cased title and the payment method list.
     */
    private fun renderPaymentMethodScaffold(
        innerPadding: Any?,
        composer: Any?,
        changed: Any?,
    ): Any? {
        val onEvent = first as Function1<*, *>
        val state = second as PaymentMethodState
        val innerPadding = innerPadding as PaddingValues
        var changed = changed as Int
        val composer = composer as Composer
        // The same innerPadding flag fill-in as the other padding branches, done before the skip
        // check so the check sees the padding's own bits.
        if ((changed and 6) == 0) {
            changed = changed or if (composer.changed(innerPadding)) 4 else 2
        }
        val parametersChanged = (changed and 0x13) != 18
        val flags = changed and 1
        if (composer.shouldExecute(parametersChanged, flags)) {
            val fillMaxSize = Modifier.fillMaxSize()
            val rootModifier = fillMaxSize.padding(innerPadding)
            val top = Arrangement.Top
            val start = Alignment.Start
            val rootPolicy = (@Composable { columnMeasurePolicy(top, start) } as (Composer, Int) -> MeasurePolicy)(composer, 0)
            val rootHash = composer.compositeKeyHashCode.hashCode()
            val rootLocals = composer.currentCompositionLocalMap
            val rootMaterialized = composer.materialize(rootModifier)
            val constructor = ComposeUiNode.Constructor
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
            Updater<ComposeUiNode>(composer).set(rootPolicy, setMeasurePolicy)
            val setLocals = ComposeUiNode.SetResolvedCompositionLocals
            Updater<ComposeUiNode>(composer).set(rootLocals, setLocals)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            if (composer.inserting || composer.rememberedValue() != rootHash) {
                Updater<ComposeUiNode>(composer).set(rootHash, setKeyHash)
            }
            val setModifier = ComposeUiNode.SetModifier
            Updater<ComposeUiNode>(composer).set(rootMaterialized, setModifier)
            val modifier = Modifier
            val wrapped = androidx.compose.foundation.layout.d_2.s(modifier, null, 3)
            val padding = 16f
            // The top bar box gets only 16 dp end padding; its other sides stay at zero.
            val topBarModifier = wrapped.padding(start = Dp(0.0f), top = Dp(0.0f), end = Dp(padding), bottom = Dp(0.0f))
            val topBarPolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
            val topBarHash = composer.compositeKeyHashCode.hashCode()
            val topBarLocals = composer.currentCompositionLocalMap
            val topBarMaterialized = composer.materialize(topBarModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(topBarPolicy, setMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(topBarLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != topBarHash) {
                Updater<ComposeUiNode>(composer).set(topBarHash, setKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(topBarMaterialized, setModifier)
            val backModifier = androidx.compose.foundation.layout.b_2.a.a(modifier, Alignment.CenterStart)
            val title = (@Composable { stringResource(2131887002) } as (Composer, Int) -> String)(composer, 0)
            val eventChanged = composer.changed(onEvent)
            var onBack = composer.rememberedValue()
            if (eventChanged || onBack == Composer.Empty) {
                onBack = CallbackAction(onEvent, 18)
                composer.updateRememberedValue(onBack)
            }
            TopBars.navigationBar(backModifier, title, 0L, null, null, null, null, false, null, onBack as Function0<*>, null, null, composer, 12582912, 0, 3452)
            // Ends the top bar box before the content column starts, so both are direct children
            // of the root column.
            composer.endNode()
            // The content column has 16 dp horizontal padding and then fills the remaining size.
            val contentModifier = modifier.padding(horizontal = Dp(padding), vertical = Dp(0.0f)).then(fillMaxSize)
            val contentPolicy = (@Composable { columnMeasurePolicy(top, start) } as (Composer, Int) -> MeasurePolicy)(composer, 0)
            val contentHash = composer.compositeKeyHashCode.hashCode()
            val contentLocals = composer.currentCompositionLocalMap
            val contentMaterialized = composer.materialize(contentModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(contentPolicy, setMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(contentLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != contentHash) {
                Updater<ComposeUiNode>(composer).set(contentHash, setKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(contentMaterialized, setModifier)
            (@Composable { Spacer(modifier.height(Dp(padding))) } as (Composer, Int) -> Unit)(composer, 0)
            val titleModifier = modifier.testTag("payment_method_title")
            // The section title is upper-cased with Locale.ROOT and rendered at 30 sp with
            // emphasis weight.
            val sectionTitle = (@Composable { stringResource(2131886616) } as (Composer, Int) -> String)(composer, 0).uppercase(Locale.ROOT)
            MaterialText.text(sectionTitle, titleModifier, 0L, 30.sp, FontWeightRef.EMPHASIS, 0L, TextAlignBox(5), 0L, 0, false, 0, 0, null, null, composer, 199728, 0, 130516)
            (@Composable { Spacer(modifier.height(Dp(padding))) } as (Composer, Int) -> Unit)(composer, 0)
            PaymentMethodList.show(state, onEvent, composer, 0)
            // Closes the content column and then the root column.
            composer.endNode()
            composer.endNode()
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Info bottom sheet body: a padded full-width column with an end-aligned close icon button,
     * then the title, a 10 dp spacer and the body text from InfoSheetContent.
     */
    private fun renderBottomSheet(
        scope: Any?,
        composer: Any?,
        changed: Any?,
    ): Any? {
        val onDismiss = first as Function0<*>
        val content = second as InfoSheetContent
        scope as ColumnScope
        val changed = changed as Int
        val parametersChanged = (changed and 0x11) != 16
        val flags = changed and 1
        val composer = composer as Composer
        if (composer.shouldExecute(parametersChanged, flags)) {
            val modifier = Modifier
            val columnModifier = androidx.compose.foundation.layout.d_2.r(
                modifier.fillMaxWidth(1.0f).padding(horizontal = Dp(16f), vertical = Dp(0.0f)),
            )
            val columnPolicy = (@Composable { columnMeasurePolicy(Arrangement.Top, Alignment.Start) } as (Composer, Int) -> MeasurePolicy)(composer, 0)
            val columnHash = composer.compositeKeyHashCode.hashCode()
            val columnLocals = composer.currentCompositionLocalMap
            val columnMaterialized = composer.materialize(columnModifier)
            val constructor = ComposeUiNode.Constructor
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(columnPolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(columnLocals, ComposeUiNode.SetResolvedCompositionLocals)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            if (composer.inserting || composer.rememberedValue() != columnHash) {
                Updater<ComposeUiNode>(composer).set(columnHash, setKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(columnMaterialized, ComposeUiNode.SetModifier)
            val bottomPadded = modifier.padding(start = Dp(0.0f), top = Dp(0.0f), end = Dp(0.0f), bottom = Dp(8f))
            // The close button is aligned to the end of the column and has 8 dp bottom padding,
            // which separates it from the title.
            val closeAligned = ColumnAlignment.align(Alignment.End, bottomPadded)
            // The semantics block has no inputs, so it is remembered once and reused on later
            // compositions.
            var semanticsBlock = composer.rememberedValue()
            if (semanticsBlock == Composer.Empty) {
                semanticsBlock = SemanticsAction(25)
                composer.updateRememberedValue(semanticsBlock)
            }
            // onDismiss is passed directly as the click callback. The icon content is remembered
            // under a fixed key with an IconContent that holds the sheet content.
            MaterialControls.iconButton(
                onDismiss,
                SemanticsModifiers.semantics(closeAligned, false, semanticsBlock as Function1<*, *>).testTag("bottom_sheet_close_button"),
                false,
                null,
                ComposableLambdas.remember(-2003751759, IconContent(17, content), composer),
                composer,
                196608,
                28,
            )
            InfoSheetText.show(content.title, content.titleStyle, composer, 0)
            (@Composable { Spacer(modifier.height(Dp(10f))) } as (Composer, Int) -> Unit)(composer, 0)
            InfoSheetText.show(content.body, content.bodyStyle, composer, 0)
            composer.endNode()
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Deposit asset detail screen. A root box holds a top bar with the currency name in its title
     * and a back action, CallbackAction code 25, over a centred scrolling column with the
     * illustration, heading, amount line and deposit hints.
     */
    private fun renderAssetDetails(
        innerPadding: Any?,
        composer: Any?,
        changed: Any?,
    ): Any? {
        val info = first as DepositInfo
        val onEvent = second as Function1<*, *>
        val innerPadding = innerPadding as PaddingValues
        var changed = changed as Int
        val composer = composer as Composer
        if ((changed and 6) == 0) {
            changed = changed or if (composer.changed(innerPadding)) 4 else 2
        }
        val parametersChanged = (changed and 0x13) != 18
        val flags = changed and 1
        if (composer.shouldExecute(parametersChanged, flags)) {
            val rootModifier = Modifier.fillMaxSize().padding(innerPadding)
            val topStart = Alignment.TopStart
            val rootPolicy = maybeCachedBoxMeasurePolicy(topStart, false)
            val rootHash = composer.compositeKeyHashCode.hashCode()
            val rootLocals = composer.currentCompositionLocalMap
            val rootMaterialized = composer.materialize(rootModifier)
            val constructor = ComposeUiNode.Constructor
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
            Updater<ComposeUiNode>(composer).set(rootPolicy, setMeasurePolicy)
            val setLocals = ComposeUiNode.SetResolvedCompositionLocals
            Updater<ComposeUiNode>(composer).set(rootLocals, setLocals)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            if (composer.inserting || composer.rememberedValue() != rootHash) {
                Updater<ComposeUiNode>(composer).set(rootHash, setKeyHash)
            }
            val setModifier = ComposeUiNode.SetModifier
            Updater<ComposeUiNode>(composer).set(rootMaterialized, setModifier)
            val boxScope = androidx.compose.foundation.layout.b_2.a
            val modifier = Modifier
            val wrapped = androidx.compose.foundation.layout.d_2.s(boxScope.a(modifier, topStart), null, 3)
            val padding = 16f
            val topBarModifier = wrapped.padding(start = Dp(0.0f), top = Dp(0.0f), end = Dp(padding), bottom = Dp(0.0f))
            val topBarPolicy = maybeCachedBoxMeasurePolicy(topStart, false)
            val topBarHash = composer.compositeKeyHashCode.hashCode()
            val topBarLocals = composer.currentCompositionLocalMap
            val topBarMaterialized = composer.materialize(topBarModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(topBarPolicy, setMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(topBarLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != topBarHash) {
                Updater<ComposeUiNode>(composer).set(topBarHash, setKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(topBarMaterialized, setModifier)
            val backModifier = boxScope.a(modifier, Alignment.CenterStart)
            // The title is formatted with info.currency.name, so it changes with the captured
            // DepositInfo.
            val title = (@Composable { stringResource(2131886474, *arrayOf<Any?>(info.currency.name)) } as (Composer, Int) -> String)(composer, 0)
            val eventChanged = composer.changed(onEvent)
            var onBack = composer.rememberedValue()
            if (eventChanged || onBack == Composer.Empty) {
                onBack = CallbackAction(onEvent, 25)
                composer.updateRememberedValue(onBack)
            }
            TopBars.navigationBar(backModifier, title, 0L, null, null, null, null, false, null, onBack as Function0<*>, null, null, composer, 0, 0, 3580)
            composer.endNode()
            // The content column is centred in the root box, padded 16 dp horizontally and given a
            // remembered scroll state.
            val contentModifier = ScrollModifiers.scroll(
                boxScope.a(modifier, Alignment.Center).padding(horizontal = Dp(padding), vertical = Dp(0.0f)),
                ScrollModifiers.rememberState(composer),
                true,
            )
            val centerHorizontally = Alignment.CenterHorizontally
            val contentPolicy = (@Composable { columnMeasurePolicy(Arrangement.Top, centerHorizontally) } as (Composer, Int) -> MeasurePolicy)(composer, 0)
            val contentHash = composer.compositeKeyHashCode.hashCode()
            val contentLocals = composer.currentCompositionLocalMap
            val contentMaterialized = composer.materialize(contentModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(contentPolicy, setMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(contentLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != contentHash) {
                Updater<ComposeUiNode>(composer).set(contentHash, setKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(contentMaterialized, setModifier)
            (@Composable { Spacer(modifier.height(Dp(padding))) } as (Composer, Int) -> Unit)(composer, 0)
            // The illustration box is fixed at 290 by 280 dp. The image and the fade spacer are
            // layered inside it.
            val imageBoxModifier = modifier.size(Dp(290f), Dp(280f))
            val imageBoxPolicy = maybeCachedBoxMeasurePolicy(topStart, false)
            val imageBoxHash = composer.compositeKeyHashCode.hashCode()
            val imageBoxLocals = composer.currentCompositionLocalMap
            val imageBoxMaterialized = composer.materialize(imageBoxModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(imageBoxPolicy, setMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(imageBoxLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != imageBoxHash) {
                Updater<ComposeUiNode>(composer).set(imageBoxHash, setKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(imageBoxMaterialized, setModifier)
            val imageModifier = boxScope.b(modifier)
            ImageViews.image(Painters.painter(2131232042, composer, 6), "", imageModifier, null, ContentScales.HERO, 0.0f, null, composer, 24624, 104)
            // The fade strip is full width and 122 dp high, and is anchored at the bottom end of
            // the illustration box.
            val fadeModifier = modifier.fillMaxWidth(1.0f).height(Dp(122f))
            val background = AppColors.background
            // The gradient stops are the background colour with alpha 0 followed by the same
            // colour fully opaque, passed in that order to Gradients.vertical.
            val transparent = background.copy(alpha = 0.0f)
            val colorStops = arrayOf((transparent), (background))
            // Fades the bottom of the illustration into the screen background.
            (@Composable { Spacer(
                boxScope.a(androidx.compose.foundation.a_2.a(fadeModifier, Gradients.vertical(listOf(*colorStops))), Alignment.BottomEnd)) } as (Composer, Int) -> Unit)(composer, 0)
            composer.endNode()
            // Emits a 24 dp spacer and then reads the heading string. Both calls run inside this
            // run block in that order, so the spacer comes before the heading in the column.
            val heading = run { (@Composable { Spacer(modifier.height(Dp(24f))) } as (Composer, Int) -> Unit)(composer, 0); (@Composable { stringResource(2131888266) } as (Composer, Int) -> String)(composer, 0) }
            val headingSize = 30.sp
            val emphasis = FontWeightRef.EMPHASIS
            MaterialText.text(heading, null, 0L, headingSize, emphasis, 0L, TextAlignBox(3), 0L, 0, false, 0, 0, null, null, composer, 199680, 0, 130518)
            (@Composable { Spacer(modifier.height(Dp(padding))) } as (Composer, Int) -> Unit)(composer, 0)
            // The amount line is formatted with the currency symbol immediately followed by
            // info.amount: a symbol € and an amount 50 give €50.
            val amountText = (@Composable { stringResource(2131887371, *arrayOf<Any?>(info.currency.symbol + info.amount)) } as (Composer, Int) -> String)(composer, 0)
            composer.consume(LocalAppTypography) as AppTypography
            val bodyStyle = AppTypography.body16
            val fontSize = 14.sp
            // The amount style copies body16 with textMuted and 14 sp, and MaterialText is also
            // given the emphasis weight directly.
            val amountStyle = AppTextStyle.copy(bodyStyle, AppColors.textMuted, fontSize, null, null, 0L, 0, 0L, null, null, 0, 16777212)
            MaterialText.text(amountText, null, 0L, 0L, emphasis, 0L, TextAlignBox(3), 0L, 0, false, 0, 0, null, amountStyle, composer, 196608, 0, 64990)
            (@Composable { Spacer(modifier.height(Dp(8f))) } as (Composer, Int) -> Unit)(composer, 0)
            // DepositHints takes no data and renders after an 8 dp gap.
            DepositHints.show(composer, 0)
            // Closes the content column and then the root box.
            composer.endNode()
            composer.endNode()
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Tax info banner used as a lazy list item. Its colours and test tag come from banner.style.
     */
    private fun renderTaxInfoBanner(
        scope: Any?,
        composer: Any?,
        changed: Any?,
    ): Any? {
        val banner = first as TaxBannerState
        val onEvent = second as Function1<*, *>
        scope as LazyItemScope
        val changed = changed as Int
        val parametersChanged = (changed and 0x11) != 16
        val flags = changed and 1
        val composer = composer as Composer
        if (composer.shouldExecute(parametersChanged, flags)) {
            // Ordinal 1 uses bannerAlert for both background and accent. Ordinal 0 uses the theme
            // accent as background and has no accent. Any other ordinal throws. The empty group in
            // the ordinal 1 branch keeps the replace-group count the same on both paths.
            val ordinal = banner.style.ordinal
            val pair: Pair<Color, Color?>
            if (ordinal != 0) {
                if (ordinal != 1) {
                    throw WhenOutlines.noBranch(composer, -1021772281, false)
                }
                composer.startReplaceGroup(-1021767432)
                composer.endReplaceGroup()
                val alertColor = AppColors.bannerAlert
                val background = (alertColor)
                val accent = (alertColor)
                pair = Pair(background, accent)
            } else {
                composer.startReplaceGroup(-1021770197)
                val accentColor = (composer.consume(LocalAppColors) as ColorTokens).accent
                val background = (accentColor)
                pair = Pair(background, null)
                composer.endReplaceGroup()
            }
            // pair.first.value is the packed colour value handed to InfoBanner; the accent stays a
            // nullable Color.
            val backgroundColor = pair.first.value
            val accent = pair.second
            val padded = Modifier.padding(horizontal = Dp(16f), vertical = Dp(0.0f))
            // The style's enum name is lower-cased with Locale.ROOT so the tag does not depend on
            // the device language. A constant named ALERT would give the tag suffix alert.
            val styleName = banner.style.name.lowercase(Locale.ROOT)
            val bannerModifier = padded.testTag("dashboard_tax_info_banner_$styleName")
            val title = (@Composable { stringResource(2131888107) } as (Composer, Int) -> String)(composer, 0)
            val description = (@Composable { stringResource(2131888106) } as (Composer, Int) -> String)(composer, 0)
            val buttonText = (@Composable { stringResource(2131888104) } as (Composer, Int) -> String)(composer, 0)
            // The days label formats banner.days followed by the literal text " days", so 5
            // becomes "5 days" before formatting.
            val daysLabel = (@Composable { stringResource(2131888105, *arrayOf<Any?>(banner.days.toString() + " days")) } as (Composer, Int) -> String)(composer, 0)
            val eventChanged = composer.changed(onEvent)
            var onClick = composer.rememberedValue()
            if (eventChanged || onClick == Composer.Empty) {
                onClick = BannerAction(onEvent, 4)
                composer.updateRememberedValue(onClick)
            }
            // The four tag strings identify the banner's title, description, days label and
            // button. The click goes to a BannerAction with code 4 around onEvent.
            InfoBanner.show(
                bannerModifier,
                "dashboard_tax_info_banner_title",
                "dashboard_tax_info_banner_description",
                "dashboard_tax_info_banner_days_label",
                "dashboard_tax_info_banner_button",
                title,
                description,
                buttonText,
                daysLabel,
                backgroundColor,
                accent,
                onClick as Function0<*>,
                composer,
                28080,
            )
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Tab row above a pager, shown as a lazy list item. It has two resource titles, the pager's
     * current page as the selection, and a TabAction that uses the coroutine scope and the pager
     * state.
     */
    private fun renderTabs(
        scope: Any?,
        composer: Any?,
        changed: Any?,
    ): Any? {
        val pagerState = first as PagerStateRef
        val coroutineScope = second as CoroutineScopeRef
        scope as LazyItemScope
        val changed = changed as Int
        val parametersChanged = (changed and 0x11) != 16
        val flags = changed and 1
        val composer = composer as Composer
        if (composer.shouldExecute(parametersChanged, flags)) {
            val padding = 16f
            // The padding is 16 dp on start, top and end, and 0 at the bottom.
            val tabsModifier = Modifier.padding(Dp(padding), Dp(padding), Dp(padding), Dp(0f))
            // The titles list has exactly two entries, read during composition, so the tab count
            // is fixed at two.
            val titles = listOf((@Composable { stringResource(2131886594) } as (Composer, Int) -> String)(composer, 0), (@Composable { stringResource(2131886599) } as (Composer, Int) -> String)(composer, 0))
            val currentPage = pagerState.currentPage()
            // changedInstance compares the coroutine scope by identity, while changed is used for
            // the pager state. Both are evaluated because or does not short-circuit, and either
            // one rebuilds the callback.
            val inputsChanged = composer.changedInstance(coroutineScope) or composer.changed(pagerState)
            var onTabSelected = composer.rememberedValue()
            if (inputsChanged || onTabSelected == Composer.Empty) {
                onTabSelected = TabAction(3, coroutineScope, pagerState)
                composer.updateRememberedValue(onTabSelected)
            }
            TabRows.show(tabsModifier, titles, currentPage, onTabSelected as Function1<*, *>, composer, 6)
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Transaction detail rows inside a column. Each row gets its own box and a tagged
     * DetailRowView, with dividers between rows.
     */
    private fun renderTransactionList(
        scope: Any?,
        composer: Any?,
        changed: Any?,
    ): Any? {
        val details = first as TransactionDetails
        val onEvent = second as Function1<*, *>
        scope as ColumnScope
        val changed = changed as Int
        val parametersChanged = (changed and 0x11) != 16
        val flags = changed and 1
        val composer = composer as Composer
        if (composer.shouldExecute(parametersChanged, flags)) {
            // Emits one box per detail row. A divider with 16 dp side insets comes before every
            // row after the first, so three rows produce two dividers.
            details.rows.forEachIndexed { index, item ->
                val row = item as DetailRow
                val modifier = Modifier
                // Both branches open a replace group and one endReplaceGroup follows, so each
                // iteration's group stays balanced whether or not a divider was drawn.
                if (index > 0) {
                    composer.startReplaceGroup(876511000)
                    MaterialControls.divider(
                        modifier.padding(horizontal = Dp(16f), vertical = Dp(0.0f)),
                        1f,
                        (composer.consume(LocalAppColors) as ColorTokens).divider,
                        composer,
                        54,
                        0,
                    )
                } else {
                    composer.startReplaceGroup(870129588)
                }
                composer.endReplaceGroup()
                // Box test tags use the row index: card_item_0 for the first row, card_item_1 for
                // the second.
                val itemModifier = modifier.testTag("card_item_$index")
                // Each row box uses a top-start box policy and is opened and closed inside the
                // loop, so the node tree has one box per row.
                val itemPolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                val itemHash = composer.compositeKeyHashCode.hashCode()
                val itemLocals = composer.currentCompositionLocalMap
                val itemMaterialized = composer.materialize(itemModifier)
                val constructor = ComposeUiNode.Constructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(itemPolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(itemLocals, ComposeUiNode.SetResolvedCompositionLocals)
                val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != itemHash) {
                    Updater<ComposeUiNode>(composer).set(itemHash, setKeyHash)
                }
                Updater<ComposeUiNode>(composer).set(itemMaterialized, ComposeUiNode.SetModifier)
                // The row view's tag is chosen by icon. One specific icon id marks the status row,
                // an IconDetailRow with another id marks the transaction id row, and everything
                // else is a generic row.
                DetailRowView.show(
                    modifier.testTag(if (row.icon() == 2131231469) "transaction_item_status"
                        else if (row is IconDetailRow && row.iconId == 2131231466) "transaction_item_transaction_id"
                        else "transaction_item_row"),
                    row,
                    onEvent,
                    composer,
                    0,
                )
                composer.endNode()
            }
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Recurring purchase frequency picker: an upper-cased title with the asset name, then three
     * options separated by dividers.
     */
    private fun renderFrequencyOptions(
        scope: Any?,
        composer: Any?,
        changed: Any?,
    ): Any? {
        val assetName = first as String
        val onEvent = second as Function1<*, *>
        scope as ColumnScope
        val changed = changed as Int
        val parametersChanged = (changed and 0x11) != 16
        val flags = changed and 1
        val composer = composer as Composer
        if (composer.shouldExecute(parametersChanged, flags)) {
            val padding = 16f
            (@Composable { Gap(height = Dp(padding)) } as (Composer, Int) -> Unit)(composer, 0)
            // The title formats the asset name into the resource and upper-cases the result with
            // Locale.ROOT.
            val title = (@Composable { stringResource(2131887614, *arrayOf<Any?>(assetName)) } as (Composer, Int) -> String)(composer, 0).uppercase(Locale.ROOT)
            composer.consume(LocalAppTypography) as AppTypography
            val titleStyle = AppTextStyle.restyle(AppTypography.heading30, 0L, 0L, null, null, null, 0L, null, 0, 30.sp, 16646143)
            val modifier = Modifier
            AppText.plain(
                title,
                modifier.padding(horizontal = Dp(padding), vertical = Dp(0.0f)).testTag("recurring_buy_frequency_title"),
                titleStyle,
                null,
                null,
                0,
                false,
                0,
                composer,
                48,
                248,
            )
            (@Composable { Gap(height = Dp(24f)) } as (Composer, Int) -> Unit)(composer, 0)
            val eventChanged = composer.changed(onEvent)
            var onMonthly = composer.rememberedValue()
            if (eventChanged || onMonthly == Composer.Empty) {
                // Only the monthly option gets a click callback, FrequencyAction code 19, and the
                // true flag. The weekly and every-two-weeks options receive false and null.
                onMonthly = FrequencyAction(onEvent, 19)
                composer.updateRememberedValue(onMonthly)
            }
            FrequencyOptions.option(2131887612, true, "recurring_buy_frequency_monthly", onMonthly as Function0<*>, composer, 438, 0)
            // The two dividers between the three options use the same 16 dp horizontal insets as
            // the title.
            ListDividers.divider(modifier.padding(horizontal = Dp(padding), vertical = Dp(0.0f)), composer, 6, 0)
            FrequencyOptions.option(2131887615, false, "recurring_buy_frequency_weekly", null, composer, 438, 8)
            ListDividers.divider(modifier.padding(horizontal = Dp(padding), vertical = Dp(0.0f)), composer, 6, 0)
            FrequencyOptions.option(2131887610, false, "recurring_buy_frequency_every_two_weeks", null, composer, 438, 8)
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Transfer detail rows inside a column. This follows the same pattern as the transaction list,
     * plus an outer group and a trailing gap.
     */
    private fun renderTransactionCards(
        scope: Any?,
        composer: Any?,
        changed: Any?,
    ): Any? {
        val details = first as TransferDetails
        val onEvent = second as Function1<*, *>
        scope as ColumnScope
        val changed = changed as Int
        val parametersChanged = (changed and 0x11) != 16
        val flags = changed and 1
        val composer = composer as Composer
        if (composer.shouldExecute(parametersChanged, flags)) {
            // An outer replace group wraps the whole loop and is closed after it, before the
            // trailing 4 dp gap.
            composer.startReplaceGroup(1422021460)
            details.rows.forEachIndexed { index, item ->
                val row = item as TransferRow
                val modifier = Modifier
                if (index > 0) {
                    composer.startReplaceGroup(1963302688)
                    MaterialControls.divider(
                        modifier.padding(horizontal = Dp(16f), vertical = Dp(0.0f)),
                        1f,
                        (composer.consume(LocalAppColors) as ColorTokens).divider,
                        composer,
                        54,
                        0,
                    )
                } else {
                    composer.startReplaceGroup(1957547972)
                }
                composer.endReplaceGroup()
                val itemModifier = modifier.testTag("card_item_$index")
                val itemPolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                val itemHash = composer.compositeKeyHashCode.hashCode()
                val itemLocals = composer.currentCompositionLocalMap
                val itemMaterialized = composer.materialize(itemModifier)
                val constructor = ComposeUiNode.Constructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(itemPolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(itemLocals, ComposeUiNode.SetResolvedCompositionLocals)
                val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != itemHash) {
                    Updater<ComposeUiNode>(composer).set(itemHash, setKeyHash)
                }
                Updater<ComposeUiNode>(composer).set(itemMaterialized, ComposeUiNode.SetModifier)
                val icon = row.icon
                // Tag selection checks three icon ids first and only then compares the label with
                // one ResourceText, so a row with a matching icon is tagged by its icon even if
                // its label also matches.
                TransactionRowView.show(
                    modifier.testTag(if (icon == 2131231469) "transaction_item_status"
                        else if (icon == 2131231041) "transaction_item_iban"
                        else if (icon == 2131231413) "transaction_item_description"
                        else if (row.label == ResourceText(2131888225)) "transaction_item_transaction_id"
                        else "transaction_item_row"),
                    row,
                    onEvent,
                    composer,
                    0,
                )
                composer.endNode()
            }
            composer.endReplaceGroup()
            (@Composable { Gap(height = Dp(4f)) } as (Composer, Int) -> Unit)(composer, 0)
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Pointer-move handler for a drag node. When the node accepts the change, it starts a drag
     * session on first use, records the position for velocity and posts the movement delta to the
     * node's event channel.
     */
    private fun updateScrollState(
        change: Any?,
        previous: Any?,
        dragOffset: Any?,
    ): Any? {
        val node = first as DragNode
        val tracker = second as VelocityTrackerRef
        val change = change as PointerChange
        val previous = previous as PointerChange
        val dragOffset = dragOffset as OffsetBox
        // velocityTimestamp is cleared on every call, before canDrag is consulted, so it is reset
        // even for rejected changes.
        node.velocityTimestamp = 0L
        if (node.canDrag.invoke(change) as Boolean) {
            // On the first accepted change of a drag, the event channel is created if missing,
            // dragging is set and a DragEventLoop is launched in the node's coroutine scope.
            // dragging is set before the launch, so later changes in the same drag skip this block
            // and use the running loop.
            if (!node.dragging) {
                if (node.events == null) {
                    // Int.MAX_VALUE is passed as the first argument of ChannelFactory.create. Once
                    // created, the channel stays on the node for later drags.
                    node.events = ChannelFactory.create(Int.MAX_VALUE, 6, null)
                }
                node.dragging = true
                Launchers.launch(node.coroutineScope(), null, null, DragEventLoop(node, null), 3)
            }
            // The velocity tracker receives every accepted change, including the one that starts
            // the loop.
            VelocityTracking.addPosition(tracker, change, 0L)
            // The delta combines previous.position with the packed drag offset through
            // OffsetBox.combine.
            val delta = OffsetBox.combine(previous.position, dragOffset.packed)
            // Reading node.events into a local keeps the null check and trySend on the same
            // reference. trySend does not suspend the caller.
            val events: EventChannel? = node.events
            if (events != null) {
                events.trySend(DragDelta(delta))
            }
        }
        return Unit
    }

    /**
     * Challenge list card: a padded full-width row with an image and points badge stack, a
     * weighted text column with the title and parsed reward, and a trailing control chosen by
     * challenge.status.
     */
    private fun renderChallengeCard(
        scope: Any?,
        composer: Any?,
        changed: Any?,
    ): Any? {
        val challenge = first as ChallengeItem
        val onEvent = second as Function1<*, *>
        scope as ColumnScope
        val changed = changed as Int
        val parametersChanged = (changed and 0x11) != 16
        val flags = changed and 1
        val composer = composer as Composer
        if (composer.shouldExecute(parametersChanged, flags)) {
            val modifier = Modifier
            val fullWidth = modifier.fillMaxWidth(1.0f)
            val padding = 16f
            val rowModifier = fullWidth.padding(Dp(padding))
            val centerVertically = Alignment.CenterVertically
            // The outer row uses start arrangement, centres its children vertically and has 16 dp
            // padding on all sides.
            val rowPolicy = (@Composable { rowMeasurePolicy(Arrangement.Start, centerVertically) } as (Composer, Int) -> MeasurePolicy)(composer, 0)
            val rowHash = composer.compositeKeyHashCode.hashCode()
            val rowLocals = composer.currentCompositionLocalMap
            val rowMaterialized = composer.materialize(rowModifier)
            val constructor = ComposeUiNode.Constructor
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
            Updater<ComposeUiNode>(composer).set(rowPolicy, setMeasurePolicy)
            val setLocals = ComposeUiNode.SetResolvedCompositionLocals
            Updater<ComposeUiNode>(composer).set(rowLocals, setLocals)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            if (composer.inserting || composer.rememberedValue() != rowHash) {
                Updater<ComposeUiNode>(composer).set(rowHash, setKeyHash)
            }
            val setModifier = ComposeUiNode.SetModifier
            Updater<ComposeUiNode>(composer).set(rowMaterialized, setModifier)
            // The image stack is 53 dp tall. The 48 dp image is centred, spanning 2.5 to 50.5 dp,
            // and the 21 dp badge at the bottom centre spans 32 to 53 dp, so the badge overlaps
            // the lower part of the image.
            val imageBoxModifier = modifier.height(Dp(53f))
            val topStart = Alignment.TopStart
            val imageBoxPolicy = maybeCachedBoxMeasurePolicy(topStart, false)
            val imageBoxHash = composer.compositeKeyHashCode.hashCode()
            val imageBoxLocals = composer.currentCompositionLocalMap
            val imageBoxMaterialized = composer.materialize(imageBoxModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(imageBoxPolicy, setMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(imageBoxLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != imageBoxHash) {
                Updater<ComposeUiNode>(composer).set(imageBoxHash, setKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(imageBoxMaterialized, setModifier)
            val imageSize = modifier.size(Dp(48f))
            val center = Alignment.Center
            val boxScope = androidx.compose.foundation.layout.b_2.a
            val imageModifier = boxScope.a(imageSize, center)
            val image: ImageModel = challenge.image
            val title = challenge.title
            ChallengeImage.show(imageModifier, image, composer, 0)
            // The badge box is 21 dp high, aligned to the bottom centre and clipped to the rounded
            // shape built from the 16 value.
            val badgeBoxModifier = RoundedShapes.rounded(padding).let { shape ->
                ColumnAlignment.clip(boxScope.a(modifier.height(Dp(21f)), Alignment.BottomCenter), shape)
            }
            val badgePolicy = maybeCachedBoxMeasurePolicy(topStart, false)
            val badgeHash = composer.compositeKeyHashCode.hashCode()
            val badgeLocals = composer.currentCompositionLocalMap
            val badgeMaterialized = composer.materialize(badgeBoxModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(badgePolicy, setMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(badgeLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != badgeHash) {
                Updater<ComposeUiNode>(composer).set(badgeHash, setKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(badgeMaterialized, setModifier)
            val badgeBackgroundModifier = boxScope.b(modifier)
            val badgeColor = AppColors.badgeBackground
            val badgeBorder = AppColors.badgeBorder
            // The badge background icon fills the badge box using the badgeBackground and
            // badgeBorder colours. The points text is centred on top of it with 8 dp horizontal
            // padding.
            TintedIcon.show(badgeBackgroundModifier, badgeColor, DrawableIcon(2131231422), null, 0.0f, (badgeBorder), null, 3.2f, 0.0f, 0.0f, 0.0f, composer, 12583296, 0, 1880)
            val pointsAligned = boxScope.a(modifier, center)
            val smallPadding = 8f
            val pointsModifier = pointsAligned.padding(horizontal = Dp(smallPadding), vertical = Dp(0.0f))
            val points = challenge.points
            AppTheme.typography(composer)
            val badgeStyle = AppTypography.label12
            // Here colours come from AppTheme.colors(composer), where other branches read
            // LocalAppColors through consume.
            val pointsColor = AppTheme.colors(composer).content.textPrimary()
            AppText.plain(points, pointsModifier, badgeStyle, (pointsColor), null, 0, false, 0, composer, 0, 240)
            // Closes the badge box and then the image stack box, returning to the outer row.
            composer.endNode()
            composer.endNode()
            val textPadded = modifier.padding(start = Dp(12f), top = Dp(0.0f), end = Dp(smallPadding), bottom = Dp(0.0f))
            if (!(1.0f > 0.0)) {
                Preconditions.fail("invalid weight; must be greater than zero")
            }
            // The text column gets 12 dp start and 8 dp end padding and weight 1, so it takes
            // whatever width the image stack and the trailing control leave.
            val textModifier = textPadded.then(LayoutWeightElement(1.0f, true))
            val textPolicy = (@Composable { columnMeasurePolicy(Arrangement.Top, Alignment.Start) } as (Composer, Int) -> MeasurePolicy)(composer, 0)
            val textHash = composer.compositeKeyHashCode.hashCode()
            val textLocals = composer.currentCompositionLocalMap
            val textMaterialized = composer.materialize(textModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(textPolicy, setMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(textLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != textHash) {
                Updater<ComposeUiNode>(composer).set(textHash, setKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(textMaterialized, setModifier)
            val titleText = challenge.title
            AppTheme.typography(composer)
            val labelStyle = AppTypography.label14
            val titleColor = AppTheme.colors(composer).content.textPrimary()
            AppText.plain(titleText, null, labelStyle, (titleColor), null, 0, false, 0, composer, 0, 242)
            // The reward is parsed by RichTextParser and rendered as annotated text in caption14
            // with the primary text colour.
            val reward = RichTextParser.parse(challenge.reward)
            AppTheme.typography(composer)
            val captionStyle = AppTypography.caption14
            val rewardColor = AppTheme.colors(composer).content.textPrimary()
            AppText.annotated(reward, null, captionStyle, (rewardColor), null, 0, composer, 0, 50)
            composer.endNode()
            val status = challenge.status
            val statusOrdinal = status.ordinal
            val empty = Composer.Empty
            // The trailing control follows the status ordinal: 0 shows an activate button, 1 a
            // pending label, 2 a claim button and 3 a claimed label, and any other ordinal throws.
            // Each arm has its own replace group, so a status change swaps the control.
            when (statusOrdinal) {
                0 -> {
                    composer.startReplaceGroup(-2041124328)
                    val buttonSize = modifier.size(Dp(93f), Dp(34f))
                    // The tag embeds challenge.title: a title Saver yields
                    // challenge_activate_button_Saver.
                    val buttonModifier = buttonSize.testTag("challenge_activate_button_$title")
                    val buttonText = (@Composable { stringResource(2131886590) } as (Composer, Int) -> String)(composer, 0)
                    val buttonStyle: ButtonStyle = AppTheme.colors(composer).buttons.filled
                    // Callbacks are keyed on both onEvent and the challenge, so a card bound to a
                    // different challenge rebuilds its ChallengeAction. Code 1 is used by the
                    // activate arm and code 2 by the claim arm.
                    val inputsChanged = composer.changed(onEvent) or composer.changed(challenge)
                    var onActivate = composer.rememberedValue()
                    if (inputsChanged || onActivate == empty) {
                        onActivate = ChallengeAction(onEvent, challenge, 1)
                        composer.updateRememberedValue(onActivate)
                    }
                    AppButtons.button(buttonModifier, buttonText, null, buttonStyle, true, 0.0f, 0.0f, labelStyle, 0L, null, onActivate as Function0<*>, composer, 24576, 0, 868)
                    composer.endReplaceGroup()
                }
                1 -> {
                    composer.startReplaceGroup(-2040456309)
                    // StatusLabels.label takes 0 and the composer before the tagged modifier and
                    // the text, an argument order that differs from most calls in this class.
                    StatusLabels.label(0, composer, modifier.testTag("challenge_pending_status_$title"), (@Composable { stringResource(2131886600) } as (Composer, Int) -> String)(composer, 0))
                    composer.endReplaceGroup()
                }
                2 -> {
                    composer.startReplaceGroup(-2040058796)
                    val buttonSize = modifier.size(Dp(93f), Dp(34f))
                    val buttonModifier = buttonSize.testTag("challenge_claim_button_$title")
                    val buttonText = (@Composable { stringResource(2131886595) } as (Composer, Int) -> String)(composer, 0)
                    val buttonStyle: ButtonStyle = AppTheme.colors(composer).buttons.prominent
                    // The claim button adds 1 em letter spacing, passed where the activate button
                    // passes 0L.
                    val letterSpacing = TextUnit(1.toFloat(), TextUnitType.Em)
                    val inputsChanged = composer.changed(onEvent) or composer.changed(challenge)
                    var onClaim = composer.rememberedValue()
                    if (inputsChanged || onClaim == empty) {
                        onClaim = ChallengeAction(onEvent, challenge, 2)
                        composer.updateRememberedValue(onClaim)
                    }
                    AppButtons.button(buttonModifier, buttonText, null, buttonStyle, true, 0.0f, 0.0f, labelStyle, letterSpacing, null, onClaim as Function0<*>, composer, 100687872, 0, 612)
                    composer.endReplaceGroup()
                }
                3 -> {
                    composer.startReplaceGroup(-2039354197)
                    StatusLabels.label(0, composer, modifier.testTag("challenge_claimed_status_$title"), (@Composable { stringResource(2131886596) } as (Composer, Int) -> String)(composer, 0))
                    composer.endReplaceGroup()
                }
                else -> throw WhenOutlines.noBranch(composer, -1866958614, false)
            }
            // Closes the outer row after the trailing control.
            composer.endNode()
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Order amount screen: a scrolling padded column with an amount input bound to CurrencyAction
     * code 10 and the order execution policy text.
     */
    private fun renderOrderSummary(
        innerPadding: Any?,
        composer: Any?,
        changed: Any?,
    ): Any? {
        val order = first as OrderState
        val onEvent = second as Function1<*, *>
        val innerPadding = innerPadding as PaddingValues
        var changed = changed as Int
        val composer = composer as Composer
        if ((changed and 6) == 0) {
            changed = changed or if (composer.changed(innerPadding)) 4 else 2
        }
        val parametersChanged = (changed and 0x13) != 18
        val flags = changed and 1
        if (composer.shouldExecute(parametersChanged, flags)) {
            val background = AppColors.background
            val rectangle = Shapes.RECTANGLE
            val modifier = Modifier
            val columnModifier = ScrollModifiers.scroll(
                    androidx.compose.foundation.a_2.b(modifier, background, rectangle),
                    ScrollModifiers.rememberState(composer),
                    true,
                ).padding(innerPadding)
            val columnPolicy = (@Composable { columnMeasurePolicy(Arrangement.Top, Alignment.Start) } as (Composer, Int) -> MeasurePolicy)(composer, 0)
            val columnHash = composer.compositeKeyHashCode.hashCode()
            val columnLocals = composer.currentCompositionLocalMap
            val columnMaterialized = composer.materialize(columnModifier)
            val constructor = ComposeUiNode.Constructor
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(columnPolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(columnLocals, ComposeUiNode.SetResolvedCompositionLocals)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            if (composer.inserting || composer.rememberedValue() != columnHash) {
                Updater<ComposeUiNode>(composer).set(columnHash, setKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(columnMaterialized, ComposeUiNode.SetModifier)
            val gap = 12f
            (@Composable { Spacer(modifier.height(Dp(gap))) } as (Composer, Int) -> Unit)(composer, 0)
            val amount = order.amount
            val currency = order.currency
            val eventChanged = composer.changed(onEvent)
            var onAmountChange = composer.rememberedValue()
            if (eventChanged || onAmountChange == Composer.Empty) {
                onAmountChange = CurrencyAction(onEvent, 10)
                composer.updateRememberedValue(onAmountChange)
            }
            OrderViews.amountInput(modifier, amount, currency, onAmountChange as Function1<*, *>, composer, 6)
            (@Composable { Spacer(modifier.height(Dp(gap))) } as (Composer, Int) -> Unit)(composer, 0)
            // The policy link is built the same way as in kind 2, here from
            // order.appLocale.locale.
            val policyText = (@Composable { stringResource(2131886526, *arrayOf<Any?>(("https://app.example/" + order.appLocale.locale + "/legal/order-execution-policy/"))) } as (Composer, Int) -> String)(composer, 0)
            val policyModifier = modifier.padding(horizontal = Dp(16f), vertical = Dp(0.0f))
            composer.consume(LocalAppTypography) as AppTypography
            val bodyStyle = AppTypography.body16
            val fontSize = 10.sp
            OrderViews.policyText(
                policyModifier,
                policyText,
                AppTextStyle.copy(bodyStyle, SharedUi.color(composer, 2131100532), fontSize, null, null, 0L, 3, 0L, null, null, 0, 16744444),
                SpanStyleSpec(AppColors.link, 0L, FontWeightRef.EMPHASIS, null, null, null, null, 0L, null, null, null, 0L, null, null, 65530),
                composer,
                6,
            )
            composer.endNode()
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Deposit list in a scaffold: a full-size list modifier, innerPadding as the content padding,
     * and a DepositListContent rebuilt when state or onEvent changes.
     */
    private fun renderDepositScaffold(
        innerPadding: Any?,
        composer: Any?,
        changed: Any?,
    ): Any? {
        val state = first as DepositListState
        val onEvent = second as Function1<*, *>
        val innerPadding = innerPadding as PaddingValues
        var changed = changed as Int
        val composer = composer as Composer
        if ((changed and 6) == 0) {
            changed = changed or if (composer.changed(innerPadding)) 4 else 2
        }
        val parametersChanged = (changed and 0x13) != 18
        val flags = changed and 1
        if (composer.shouldExecute(parametersChanged, flags)) {
            val listModifier = androidx.compose.foundation.a_2.b(Modifier.fillMaxSize(), AppColors.background, Shapes.RECTANGLE)
            val inputsChanged = composer.changed(state) or composer.changed(onEvent)
            var content = composer.rememberedValue()
            if (inputsChanged || content == Composer.Empty) {
                content = DepositListContent(3, state, onEvent)
                composer.updateRememberedValue(content)
            }
            // (changed shl 6) and 0x380 moves innerPadding's flag bits into bits 7 to 9 for the
            // callee, where innerPadding is the third argument. For example, changed 20 shifts to
            // 1280 and masks to 256.
            com.google.android.gms.internal.measurement.f2_2.a(listModifier, null, innerPadding, null, null, null, false, null, content as Function1<*, *>, composer, (changed shl 6) and 0x380, 506)
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Waiting-for-funds screen. The root column holds a top bar box, with a back action and a
     * cancel text at the top end, and a centred scrolling content column with the illustration,
     * heading, optional fiat and crypto rows, locale note and a clickable deposit information box.
     */
    private fun renderWaitingForFunds(
        innerPadding: Any?,
        composer: Any?,
        changed: Any?,
    ): Any? {
        val onEvent = first as Function1<*, *>
        val state = second as WaitingFundsState
        val innerPadding = innerPadding as PaddingValues
        var changed = changed as Int
        val composer = composer as Composer
        if ((changed and 6) == 0) {
            changed = changed or if (composer.changed(innerPadding)) 4 else 2
        }
        val parametersChanged = (changed and 0x13) != 18
        val flags = changed and 1
        if (composer.shouldExecute(parametersChanged, flags)) {
            val rootModifier = Modifier.fillMaxSize().padding(innerPadding)
            val top = Arrangement.Top
            val rootPolicy = (@Composable { columnMeasurePolicy(top, Alignment.Start) } as (Composer, Int) -> MeasurePolicy)(composer, 0)
            val rootHash = composer.compositeKeyHashCode.hashCode()
            val rootLocals = composer.currentCompositionLocalMap
            val rootMaterialized = composer.materialize(rootModifier)
            val constructor = ComposeUiNode.Constructor
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
            Updater<ComposeUiNode>(composer).set(rootPolicy, setMeasurePolicy)
            val setLocals = ComposeUiNode.SetResolvedCompositionLocals
            Updater<ComposeUiNode>(composer).set(rootLocals, setLocals)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            if (composer.inserting || composer.rememberedValue() != rootHash) {
                Updater<ComposeUiNode>(composer).set(rootHash, setKeyHash)
            }
            val setModifier = ComposeUiNode.SetModifier
            Updater<ComposeUiNode>(composer).set(rootMaterialized, setModifier)
            val modifier = Modifier
            val wrapped = androidx.compose.foundation.layout.d_2.s(modifier, null, 3)
            val padding = 16f
            val topBarModifier = wrapped.padding(start = Dp(0.0f), top = Dp(0.0f), end = Dp(padding), bottom = Dp(0.0f))
            val topStart = Alignment.TopStart
            val topBarPolicy = maybeCachedBoxMeasurePolicy(topStart, false)
            val topBarHash = composer.compositeKeyHashCode.hashCode()
            val topBarLocals = composer.currentCompositionLocalMap
            val topBarMaterialized = composer.materialize(topBarModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(topBarPolicy, setMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(topBarLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != topBarHash) {
                Updater<ComposeUiNode>(composer).set(topBarHash, setKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(topBarMaterialized, setModifier)
            val centerStart = Alignment.CenterStart
            val boxScope = androidx.compose.foundation.layout.b_2.a
            val backModifier = boxScope.a(modifier, centerStart)
            val title = (@Composable { stringResource(2131886836) } as (Composer, Int) -> String)(composer, 0)
            val eventChanged = composer.changed(onEvent)
            var onBack = composer.rememberedValue()
            val empty = Composer.Empty
            if (eventChanged || onBack == empty) {
                // Back uses WaitingAction code 22 in a remembered slot. The cancel and info boxes
                // below use ClickHandler codes 5 and 6, which are constructed inline on each
                // composition.
                onBack = WaitingAction(onEvent, 22)
                composer.updateRememberedValue(onBack)
            }
            TopBars.navigationBar(backModifier, title, 0L, null, null, null, null, false, null, onBack as Function0<*>, null, null, composer, 12582912, 0, 3452)
            // The cancel box is aligned to the top end of the top bar, has 2 dp top padding and is
            // tagged waiting_funds_cancel.
            val cancelTagged = boxScope.a(
                    androidx.compose.foundation.layout.d_2.s(
                        androidx.compose.foundation.layout.d_2.t().padding(start = Dp(0.0f), top = Dp(2f), end = Dp(0.0f), bottom = Dp(0.0f)),
                        null,
                        3,
                    ),
                    Alignment.TopEnd,
                ).testTag("waiting_funds_cancel")
            // The interaction source is read from the next remembered slot. While that slot is
            // still empty, the value from k_2.i(composer) is used instead.
            val cancelSource = composer.rememberedValue()
            val cancelModifier = androidx.compose.foundation.c_2.b(
                cancelTagged,
                (if (cancelSource == empty) com.appsflyer.internal.k_2.i(composer) else cancelSource) as InteractionSourceRef,
                null,
                false,
                null,
                ClickHandler(onEvent, 5),
                28,
            )
            val cancelPolicy = maybeCachedBoxMeasurePolicy(topStart, false)
            val cancelHash = composer.compositeKeyHashCode.hashCode()
            val cancelLocals = composer.currentCompositionLocalMap
            val cancelMaterialized = composer.materialize(cancelModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(cancelPolicy, setMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(cancelLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != cancelHash) {
                Updater<ComposeUiNode>(composer).set(cancelHash, setKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(cancelMaterialized, setModifier)
            // The cancel text gets 16 dp top padding and then 16 dp end padding, and is styled
            // from label14 with the cancelText colour.
            val cancelTextModifier = modifier.padding(start = Dp(0.0f), top = Dp(padding), end = Dp(0.0f), bottom = Dp(0.0f)).padding(start = Dp(0.0f), top = Dp(0.0f), end = Dp(padding), bottom = Dp(0.0f))
            val cancelStyle = AppTextStyle.copy(AppTypography.label14, AppColors.cancelText, 0L, null, null, 0L, 0, 0L, null, null, 0, 16777214)
            AppText.plain((@Composable { stringResource(2131886559) } as (Composer, Int) -> String)(composer, 0), cancelTextModifier, cancelStyle, null, null, 0, false, 0, composer, 48, 248)
            // Closes the cancel box and then the top bar box, so the content column becomes the
            // root column's second child.
            composer.endNode()
            composer.endNode()
            val centerHorizontally = Alignment.CenterHorizontally
            // The content column is horizontally centred, padded 16 dp at the sides and given its
            // own remembered scroll state.
            val contentModifier = ScrollModifiers.scroll(
                HorizontalAlignElement(centerHorizontally).padding(horizontal = Dp(padding), vertical = Dp(0.0f)),
                ScrollModifiers.rememberState(composer),
                true,
            )
            val contentPolicy = (@Composable { columnMeasurePolicy(top, centerHorizontally) } as (Composer, Int) -> MeasurePolicy)(composer, 0)
            val contentHash = composer.compositeKeyHashCode.hashCode()
            val contentLocals = composer.currentCompositionLocalMap
            val contentMaterialized = composer.materialize(contentModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(contentPolicy, setMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(contentLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != contentHash) {
                Updater<ComposeUiNode>(composer).set(contentHash, setKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(contentMaterialized, setModifier)
            (@Composable { Spacer(modifier.height(Dp(padding))) } as (Composer, Int) -> Unit)(composer, 0)
            // The illustration box repeats the 290 by 280 dp layout with the 122 dp bottom fade
            // used in the asset details screen.
            val imageBoxModifier = modifier.size(Dp(290f), Dp(280f))
            val imageBoxPolicy = maybeCachedBoxMeasurePolicy(topStart, false)
            val imageBoxHash = composer.compositeKeyHashCode.hashCode()
            val imageBoxLocals = composer.currentCompositionLocalMap
            val imageBoxMaterialized = composer.materialize(imageBoxModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(imageBoxPolicy, setMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(imageBoxLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != imageBoxHash) {
                Updater<ComposeUiNode>(composer).set(imageBoxHash, setKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(imageBoxMaterialized, setModifier)
            val imageModifier = boxScope.b(modifier)
            ImageViews.image(Painters.painter(2131232042, composer, 6), "", imageModifier, null, ContentScales.HERO, 0.0f, null, composer, 24624, 104)
            val fadeModifier = modifier.fillMaxWidth(1.0f).height(Dp(122f))
            val background = AppColors.background
            val transparent = background.copy(alpha = 0.0f)
            val colorStops = arrayOf((transparent), (background))
            // Fades the bottom of the illustration into the screen background.
            (@Composable { Spacer(
                boxScope.a(androidx.compose.foundation.a_2.a(fadeModifier, Gradients.vertical(listOf(*colorStops))), Alignment.BottomEnd)) } as (Composer, Int) -> Unit)(composer, 0)
            composer.endNode()
            (@Composable { Spacer(modifier.height(Dp(24f))) } as (Composer, Int) -> Unit)(composer, 0)
            val headingModifier = modifier.testTag("waiting_for_your_money")
            // The heading is upper-cased with Locale.ROOT and tagged waiting_for_your_money for
            // tests.
            val heading = (@Composable { stringResource(2131888305) } as (Composer, Int) -> String)(composer, 0).uppercase(Locale.ROOT)
            val typographyLocal = LocalAppTypography
            composer.consume(typographyLocal) as AppTypography
            AppText.plain(heading, headingModifier, AppTypography.heading30, null, TextAlignBox(3), 0, false, 0, composer, 48, 232)
            (@Composable { Spacer(modifier.height(Dp(padding))) } as (Composer, Int) -> Unit)(composer, 0)
            val fiat = state.fiat
            val emptyText = ""
            // The fiat and crypto rows each appear only when their currency is non-null, and a
            // missing amount becomes an empty string. Both branches open groups with adjacent
            // keys, closed by one endReplaceGroup.
            if (fiat == null) {
                composer.startReplaceGroup(-923806564)
            } else {
                composer.startReplaceGroup(-923806563)
                val label = (@Composable { stringResource(2131887799) } as (Composer, Int) -> String)(composer, 0)
                val fiatAmount = state.fiatAmount
                WaitingFundsViews.amountRow(label, fiatAmount ?: "", fiat, composer, 0)
            }
            composer.endReplaceGroup()
            (@Composable { Spacer(modifier.height(Dp(padding))) } as (Composer, Int) -> Unit)(composer, 0)
            val crypto = state.crypto
            if (crypto == null) {
                composer.startReplaceGroup(-923450994)
            } else {
                composer.startReplaceGroup(-923450993)
                val label = (@Composable { stringResource(2131887062) } as (Composer, Int) -> String)(composer, 0)
                val cryptoAmount = state.cryptoAmount
                WaitingFundsViews.amountRow(label, cryptoAmount ?: emptyText, crypto, composer, 0)
            }
            composer.endReplaceGroup()
            val noteModifier = modifier.padding(horizontal = Dp(padding), vertical = Dp(0.0f))
            val locale = state.appLocale
            composer.consume(typographyLocal) as AppTypography
            val bodyStyle = AppTypography.body16
            val fontSize = 14.sp
            val secondaryText = AppColors.textSecondary
            // Two span styles are derived from body16 at 14 sp in textSecondary, the second with
            // emphasis weight. Both go to localeNote together with the app locale.
            val noteSpan = AppTextStyle.copy(bodyStyle, secondaryText, fontSize, null, null, 0L, 3, 0L, null, null, 0, 16744444).spanStyle
            composer.consume(typographyLocal) as AppTypography
            WaitingFundsViews.localeNote(
                locale,
                noteModifier,
                noteSpan,
                AppTextStyle.copy(bodyStyle, secondaryText, 14.sp, FontWeightRef.EMPHASIS, null, 0L, 0, 0L, null, null, 0, 16777208).spanStyle,
                composer,
                48,
            )
            (@Composable { Spacer(modifier.height(Dp(padding))) } as (Composer, Int) -> Unit)(composer, 0)
            // The info box passes AppColors.surface and the rounded shape from the 16 value
            // through a_2.b, adds 16 dp horizontal and 8 dp vertical padding, is centred
            // horizontally and is tagged.
            val infoTagged = androidx.compose.foundation.a_2.b(
                            androidx.compose.foundation.layout.d_2.s(modifier, null, 3),
                            AppColors.surface,
                            RoundedShapes.rounded(padding),
                        ).padding(horizontal = Dp(padding), vertical = Dp(0.0f)).padding(horizontal = Dp(0.0f), vertical = Dp(8f)).then(HorizontalAlignElement(centerHorizontally)).testTag("waiting_deposit_check_deposit_information_button")
            val infoSource = composer.rememberedValue()
            val infoModifier = androidx.compose.foundation.c_2.b(
                infoTagged,
                (if (infoSource == empty) com.appsflyer.internal.k_2.i(composer) else infoSource) as InteractionSourceRef,
                null,
                false,
                null,
                ClickHandler(onEvent, 6),
                28,
            )
            val infoPolicy = maybeCachedBoxMeasurePolicy(topStart, false)
            val infoHash = composer.compositeKeyHashCode.hashCode()
            val infoLocals = composer.currentCompositionLocalMap
            val infoMaterialized = composer.materialize(infoModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(infoPolicy, setMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(infoLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != infoHash) {
                Updater<ComposeUiNode>(composer).set(infoHash, setKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(infoMaterialized, setModifier)
            val infoText = (@Composable { stringResource(2131888300) } as (Composer, Int) -> String)(composer, 0)
            composer.consume(typographyLocal) as AppTypography
            AppText.plain(infoText, null, AppTypography.label14, null, null, 0, false, 0, composer, 0, 250)
            // At this point the info box, the content column and the root column are still open,
            // and no separate endNode calls follow for them before the branch ends.
            GroupOutlines.endNodes(composer, true, true, true)
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Address line for a deposit QR view. A full-height column centred on both axes shows the
     * address, or a resource string when the address is null or qrState.hideAddress is set.
     */
    private fun renderDepositQrAddress(
        scope: Any?,
        composer: Any?,
        changed: Any?,
    ): Any? {
        var address = first as String?
        val qrState = second as QrState
        scope as ColumnScope
        val changed = changed as Int
        val parametersChanged = (changed and 0x11) != 16
        val flags = changed and 1
        val composer = composer as Composer
        if (composer.shouldExecute(parametersChanged, flags)) {
            // fillMaxHeight with Arrangement.Center places the address text in the vertical middle
            // of the available height.
            val fillElement: Modifier = Modifier.fillMaxHeight()
            val columnPolicy = (@Composable { columnMeasurePolicy(Arrangement.Center, Alignment.CenterHorizontally) } as (Composer, Int) -> MeasurePolicy)(composer, 0)
            val columnHash = composer.compositeKeyHashCode.hashCode()
            val columnLocals = composer.currentCompositionLocalMap
            val columnMaterialized = composer.materialize(fillElement)
            val constructor = ComposeUiNode.Constructor
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(columnPolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(columnLocals, ComposeUiNode.SetResolvedCompositionLocals)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            if (composer.inserting || composer.rememberedValue() != columnHash) {
                Updater<ComposeUiNode>(composer).set(columnHash, setKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(columnMaterialized, ComposeUiNode.SetModifier)
            val addressModifier = Modifier.padding(Dp(16f)).testTag("deposit_qr_address")
            // hideAddress forces the resource string even when an address was captured.
            if (qrState.hideAddress) {
                address = null
            }
            // The resource string is read inside its own replace group. The non-null path opens
            // and closes an empty group, so both paths leave exactly one group.
            if (address == null) {
                address = run { composer.startReplaceGroup(2032896086); val text = (@Composable { stringResource(2131887737) } as (Composer, Int) -> String)(composer, 0); composer.endReplaceGroup(); text }
            } else {
                composer.startReplaceGroup(2032893792)
                composer.endReplaceGroup()
            }
            composer.consume(LocalAppTypography) as AppTypography
            MaterialText.text(address, addressModifier, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, AppTypography.body16, composer, 48, 0, 65532)
            composer.endNode()
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Chooses the pager's snap target after a fling. It returns nextTarget or currentTarget
     * depending on fling speed, direction and how far the current page is scrolled.
     */
    private fun resolveSwipeTarget(
        velocity: Any?,
        currentTarget: Any?,
        nextTarget: Any?,
    ): Any? {
        val pagerState = first as PagerStateRef
        val layoutDirection = second as LayoutDirectionKind
        val velocity = velocity as Float
        var currentTarget = currentTarget as Float
        val nextTarget = nextTarget as Float
        // forward is derived from the pager state and the velocity, and may be flipped below.
        var forward = PagerMath.isForward(pagerState, velocity)
        val orientation = pagerState.layoutInfo().orientation
        val vertical = ScrollOrientation.Vertical
        var flingDirection = 0
        // Horizontal pagers in right-to-left layouts scroll the other way.
        if (orientation != vertical && layoutDirection != LayoutDirectionKind.Ltr) {
            // Inverts forward for horizontal pagers whose layout direction is not Ltr. Vertical
            // pagers keep the value unchanged.
            if (!forward) {
                forward = true
            } else {
                forward = false
            }
        }
        val pageSpan = pagerState.layoutInfo().pageSpan
        val offset: Float
        // A page span of 0 would divide by zero, so offset is set to 0 and the fraction below
        // becomes 0.
        if (pageSpan == 0) {
            offset = 0.0f
        } else {
            offset = PagerMath.offset(pagerState) / pageSpan
        }
        // fraction is the part of offset left after truncation toward zero: 2.7 gives 0.7 and −1.3
        // gives −0.3. The checks below use its absolute value.
        val fraction = offset - offset.toInt()
        val density = pagerState.density
        // Below the minimum snap velocity in pixels, flingDirection stays 0 and the choice is
        // positional. Otherwise a positive velocity gives 1 and any other velocity gives 2.
        if (!(Math.abs(velocity) < density.toPx(SnapDefaults.MIN_VELOCITY))) {
            if (velocity > 0.0f) {
                flingDirection = 1
            } else {
                flingDirection = 2
            }
        }
        if (flingDirection == 0) {
            // Positional case. Past half a page (|fraction| > 0.5) the forward flag decides.
            // Otherwise, if |offset| reaches the threshold fraction, the opposite of forward
            // decides. Else the candidate closer to zero wins, with ties going to nextTarget. For
            // example, a threshold of 56 px with pageSizePx 1000 gives min(56, 500) / 1000 =
            // 0.056.
            if (if (Math.abs(fraction) > 0.5f) forward
                else if (Math.abs(offset) >= Math.abs(Math.min(pagerState.density.toPx(PagerDefaults.POSITIONAL_THRESHOLD), pagerState.pageSizePx() / 2.0f) / pagerState.pageSizePx())) !forward
                else !(Math.abs(currentTarget) < Math.abs(nextTarget))
            ) {
                currentTarget = nextTarget
            }
        } else if (flingDirection != 1) {
            // flingDirection 2 keeps currentTarget, and flingDirection 1 takes nextTarget in the
            // else branch.
            if (flingDirection != 2) {
                currentTarget = 0.0f
            }
        } else {
            currentTarget = nextTarget
        }
        return currentTarget
    }

    /**
     * Button label. The text is centred with 16 dp side padding inside the button's box, uses
     * label14 recoloured with style.contentColor and is tagged app_button.
     */
    private fun renderAppButton(
        scope: Any?,
        composer: Any?,
        changed: Any?,
    ): Any? {
        val style = first as ButtonStyle
        val text = second as String
        val boxScope = scope as BoxScope
        var changed = changed as Int
        val composer = composer as Composer
        // The tracked argument here is the BoxScope, which the align call below depends on.
        if ((changed and 6) == 0) {
            changed = changed or if (composer.changed(boxScope)) 4 else 2
        }
        val parametersChanged = (changed and 0x13) != 18
        val flags = changed and 1
        if (composer.shouldExecute(parametersChanged, flags)) {
            // align centres the padded text inside the button box, and the tag is applied after
            // alignment.
            val textModifier = boxScope.align(Modifier.padding(horizontal = Dp(16f), vertical = Dp(0.0f)), Alignment.Center).testTag("app_button")
            composer.consume(LocalAppTypography) as AppTypography
            AppText.plain(
                text,
                textModifier,
                AppTextStyle.restyle(AppTypography.label14, style.contentColor, 0L, null, null, null, 0L, null, 0, 0L, 16777214),
                null,
                TextAlignBox(3),
                0,
                false,
                0,
                composer,
                0,
                232,
            )
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Home column content: a 16 dp gap, a header with four actions, a banner or a gap, the item
     * list, an optional footer and a 120 dp bottom gap.
     */
    private fun renderPullToRefreshColumn(
        scope: Any?,
        composer: Any?,
        changed: Any?,
    ): Any? {
        val state = first as HomeState
        val onEvent = second as Function1<*, *>
        scope as ColumnScope
        val changed = changed as Int
        val parametersChanged = (changed and 0x11) != 16
        val flags = changed and 1
        val composer = composer as Composer
        if (composer.shouldExecute(parametersChanged, flags)) {
            val spacing = 16f
            (@Composable { Gap(height = Dp(spacing)) } as (Composer, Int) -> Unit)(composer, 0)
            val title = (@Composable { stringResource(2131888315) } as (Composer, Int) -> String)(composer, 0)
            val header: HeaderModel = state.header
            val items = state.items
            // Header actions: the first, third and fourth are HomeAction codes 19, 20 and 21,
            // refreshed when onEvent changes, and the second is a NoOpAction remembered once. The
            // four slots are read in this fixed order, which must not change between compositions.
            val firstChanged = composer.changed(onEvent)
            var firstAction = composer.rememberedValue()
            val empty = Composer.Empty
            if (firstChanged || firstAction == empty) {
                firstAction = HomeAction(onEvent, 19)
                composer.updateRememberedValue(firstAction)
            }
            val onFirst = firstAction as Function0<*>
            var noOp = composer.rememberedValue()
            if (noOp == empty) {
                noOp = NoOpAction(11)
                composer.updateRememberedValue(noOp)
            }
            val onSecond = noOp as Function0<*>
            val thirdChanged = composer.changed(onEvent)
            var thirdAction = composer.rememberedValue()
            if (thirdChanged || thirdAction == empty) {
                thirdAction = HomeAction(onEvent, 20)
                composer.updateRememberedValue(thirdAction)
            }
            val onThird = thirdAction as Function0<*>
            val fourthChanged = composer.changed(onEvent)
            var fourthAction = composer.rememberedValue()
            if (fourthChanged || fourthAction == empty) {
                fourthAction = HomeAction(onEvent, 21)
                composer.updateRememberedValue(fourthAction)
            }
            // SharedUi.header receives the title resource, state.header and the four actions in
            // the order they were remembered.
            SharedUi.header(null, title, header, onFirst, onSecond, onThird, fourthAction as Function0<*>, composer, 24576, 1)
            // When the banner is shown, a 4 dp gap comes before it; otherwise a 16 dp gap takes
            // its place.
            if (state.showBanner) {
                composer.startReplaceGroup(418542280)
                (@Composable { Gap(height = Dp(4f)) } as (Composer, Int) -> Unit)(composer, 0)
                HomeBanner.show(0, composer, null, onEvent)
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(418696071)
                (@Composable { Gap(height = Dp(spacing)) } as (Composer, Int) -> Unit)(composer, 0)
                composer.endReplaceGroup()
            }
            // A non-empty list renders HomeList. The empty path opens a group with a key that the
            // other empty paths below also use, and the shared endReplaceGroup closes whichever
            // group was opened.
            if (!items.isEmpty()) {
                composer.startReplaceGroup(418805098)
                HomeList.show(0, composer, null, items, onEvent)
            } else {
                composer.startReplaceGroup(413043872)
            }
            composer.endReplaceGroup()
            // The footer is shown only when footerContent is non-null. A 24 dp gap comes before it
            // only when the list above was drawn.
            if (state.footerContent != null) {
                composer.startReplaceGroup(419005699)
                if (!items.isEmpty()) {
                    composer.startReplaceGroup(419050463)
                    (@Composable { Gap(height = Dp(24f)) } as (Composer, Int) -> Unit)(composer, 0)
                } else {
                    composer.startReplaceGroup(413043872)
                }
                composer.endReplaceGroup()
                HomeFooter.show(null, state.footerTitle, state.footerContent, onEvent, composer, 0)
            } else {
                composer.startReplaceGroup(413043872)
            }
            composer.endReplaceGroup()
            (@Composable { Gap(height = Dp(120f)) } as (Composer, Int) -> Unit)(composer, 0)
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
