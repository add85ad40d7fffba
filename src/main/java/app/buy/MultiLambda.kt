/*
 * Bundles several unrelated single-argument callbacks into one class: the integer kind picks the
 * branch that invoke runs, and five untyped slots hold the values that branch captured. Each
 * branch casts the slots back to the types it expects and casts its argument to the object it
 * works on, so a slot of the wrong type fails with a ClassCastException only when the callback
 * runs. Some branches return an updated copy of an immutable state object. Others mutate their
 * argument or shared Ref holders and return Unit, and the drag branch returns whether it found a
 * change. Any kind outside 0 to 6 falls through to the withdrawal confirmation branch.
 */
package app.buy

import android.graphics.Paint
import app.chip.ChipLabel
import app.compose.ComposeInsets
import app.country.CountryListItemContent
import app.country.CountryListState
import app.currency2.CurrencyFormatter
import app.effects.SideEffectHandler
import app.currency.ui.getIcon
import app.geometry.Bounds
import app.gesture.DragDelta
import app.gesture.DragTracker
import app.gesture.InputHandler
import app.gesture.ScrollAxis
import app.gesture.ScrollDistance
import app.graphics.FillBrush
import app.graphics.PaintFactory
import app.init.LazyItemRenderer
import app.keyboard.ErrorText
import app.keyboard.StringResource
import app.layout.ItemModifier
import app.lazylist.ListScope
import app.navigation.DeepLink
import app.navigation.DestinationBuilder
import app.navigation.GraphBuilder
import app.navigation.NavigationController
import app.navigation.screens.PopupDestinationBuilder
import app.navigation.screens.PopupNavigator
import app.navigation.screens.ScreenDestinationBuilder
import app.buy.ScreenNavigator
import app.node.ContentDrawer
import app.node.NodeLocals
import app.platform.KeyboardHandle
import app.platform.PlatformLocals
import app.runtime.MutableValue
import app.back.ObservedValue
import app.send.ExchangeRateUtils
import app.send.SendDataState
import app.send.SendViewModel
import app.session.ScreenCallbacks
import app.support.parseDouble
import app.textfield.CursorState
import app.textfield.TextFieldNodeState
import app.textfield.TextFieldState
import app.textinput.ImeSettings
import app.textinput.OffsetTranslator
import app.textinput.TextValue
import app.textlayout.CursorDefaults
import app.textlayout.LayoutStateHolder
import app.ui.theme.ComposableContent
import address.ui.ComposableLambda
import app.ui.content.ListKeyLambda
import address.ui.SwitchingComposableLambda
import app.wallet.WalletFormatter
import app.window.DialogOptions
import app.withdraw.FiatWithdrawConfirmState
import app.withdraw.WithdrawViewModel
import com.garvatro.components.rememberme.di.DiComponent
import com.garvatro.components.rememberme.model.SaveCardScreen
import com.garvatro.components.rememberme.model.g_2
import com.garvatro.components.rememberme.model.h_2
import com.garvatro.components.rememberme.model.i_2
import com.jalronex.domain.entities.data.currency.Currency
import com.jalronex.domain.entities.data.exchange.ExchangeMarketOrderData
import com.jalronex.domain.entities.data.wallet.FiatWithdrawParams
import kotlin.jvm.internal.Ref

class MultiLambda : Function1<Any?, Any?> {
    /**
     * Selects the branch of invoke; the constructor that takes the buy-review arguments always
     * sets it to 0.
     */
    val kind: Int
    /**
     * The slots first to fifth have no fixed meaning; each branch of invoke decides which captured
     * value lives in which slot.
     */
    val first: Any?
    val second: Any?
    val fourth: Any?
    val fifth: Any?
    val third: Any?

    constructor(
        viewModel: BuyCryptoViewModel,
        sourceCurrency: Currency,
        marketData: ExchangeMarketOrderData,
        orderData: ExchangeMarketOrderData,
        displayCurrency: Currency
    ) {
        // The slot order differs from the parameter order: display currency goes to third, market
        // data to fourth and order data to fifth, matching the casts in branch 0.
        kind = 0
        first = viewModel
        second = sourceCurrency
        fourth = marketData
        fifth = orderData
        third = displayCurrency
    }

    /**
     * Generic constructor used for every other kind; the caller must place values in the slots in
     * the order the chosen branch casts them.
     */
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, fifth: Any?, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
        this.fifth = fifth
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p0: Any?): Any? {
        // Each branch reads its captured values from the slots and treats p0 as the object being
        // built, filled or drawn.
        when (kind) {
            // Builds the buy review state; example without a preset amount: feePercent 1.5 and
            // intentAmount 200 give a fee of 1.5 * 200 / 100 = 3.0, formatted to the source
            // currency's minor unit.
            0 -> {
                val viewModel = first as BuyCryptoViewModel
                val sourceCurrency = second as Currency
                val marketData = fourth as ExchangeMarketOrderData
                val orderData = fifth as ExchangeMarketOrderData
                val displayCurrency = third as Currency
                val viewState = p0 as ReviewBuyState
                // A preset fee wins; otherwise the fee is the market's percentage of the intent amount
                val feeText = viewModel.initialAmount?.let {
                    CurrencyFormatter.formatDecimal(it, sourceCurrency.minorUnit, false)
                } ?: CurrencyFormatter.formatDecimal(
                    marketData.feePercent * viewState.intentAmount / 100,
                    sourceCurrency.minorUnit,
                    false
                )
                val intentAmount = viewState.intentAmount
                val rate = marketData.exchangeRateData.rate
                val minorUnit = marketData.currencyTo.minorUnit
                // Received amount after the fee: feePercent 1, intentAmount 100 and rate 50 give
                // (1 - 0.01) * (100 / 50) = 1.98, rounded to the target currency's minor unit.
                val amountTo = CurrencyFormatter.formatDecimal(
                    (1 - marketData.feePercent / 100) * (intentAmount / rate),
                    minorUnit,
                    false
                )
                val currencyFrom = orderData.currencyFrom
                // The formatted amountTo string is parsed back to a double before being formatted
                // again with a currency code, so its text is the source for both subtitles.
                val currencyToText = CurrencyFormatter.formatWithCode(amountTo.parseDouble(), currencyFrom)
                val subtitleTxt = ErrorText(currencyToText)
                // A fiat source shows the fee with the currency symbol; any other source shows it
                // with the display currency's code.
                val amountFiatText =
                    if (sourceCurrency is Currency.Fiat) {
                        CurrencyFormatter.formatFiatWithSymbol(sourceCurrency, feeText.parseDouble())
                    } else {
                        CurrencyFormatter.formatWithCode(feeText.parseDouble(), displayCurrency)
                    }
                val fiatText = ErrorText(amountFiatText)
                val approxText = "\u2248 " + CurrencyFormatter.formatWithCode(amountTo.parseDouble(), displayCurrency)
                // Only the derived fields and marketOrderData change; every other field of the
                // incoming state is kept.
                return viewState.copy(
                    currencyToSubtitleText = subtitleTxt,
                    amountTo = amountTo,
                    fee = feeText,
                    feeSubtitleText = fiatText,
                    amountSubtitleText = ErrorText(approxText),
                    marketOrderData = marketData
                )
            }
            // Copies the text field's current value, IME settings, input handler and change
            // callback into the node state handed in as p0.
            1 -> {
                val textValue = first as TextValue
                val fieldState = second as TextFieldState
                val imeSettings = third as ImeSettings
                val inputHandler = fourth as InputHandler
                val onValueChange = fifth as Function1<Any?, Any?>
                val nodeState = p0 as TextFieldNodeState
                val node = fieldState.node
                nodeState.textValue = textValue
                nodeState.imeSettings = imeSettings
                nodeState.inputHandler = inputHandler
                nodeState.onValueChange = onValueChange
                // When the field has no node yet, layout, decoration and keyboard are all set to
                // null rather than left at earlier values.
                nodeState.textLayout = if (node != null) node.textLayout else null
                nodeState.decoration = if (node != null) node.decoration else null
                nodeState.keyboard =
                    if (node != null) NodeLocals.currentValueOf(node, PlatformLocals.keyboardController) as KeyboardHandle else null
                return Unit
            }
            // Registers one list entry per country item on the list scope, each keyed through
            // ListKeyLambda and drawn by CountryListItemContent.
            2 -> {
                val listState = first as CountryListState
                val modifier = second as ItemModifier
                val onItemClick = third as Function1<Any?, Any?>
                val selectedValue = fourth as MutableValue
                val queryValue = fifth as MutableValue
                val scope = p0 as ListScope
                val items = listState.items
                // The count is taken once from the current items, so the scope receives exactly as
                // many entries as the list holds at this call.
                val count = items.size
                val keyLambda = ListKeyLambda(3, items)
                val itemContent = CountryListItemContent(items, modifier, onItemClick, selectedValue, queryValue)
                scope.addItems(count, null, keyLambda, ComposableLambda(true, 802480018, itemContent))
                return Unit
            }
            // Adds four destinations to the navigation graph builder: one screen destination
            // followed by three popup destinations.
            3 -> {
                val component = first as DiComponent
                val navController = second as NavigationController
                val observedValue = third as ObservedValue
                val callbacks = fourth as ScreenCallbacks
                val sideEffects = fifth as SideEffectHandler
                val builder = p0 as GraphBuilder

                // Each destination's content is wrapped in a ComposableLambda together with the
                // objects it needs, such as the DI component and navigation controller.
                val rememberMeContent = LazyItemRenderer(4, component, navController)
                val c = ComposableLambda(true, -826623482, rememberMeContent)
                val deepLinks = emptyList<DeepLink>()
                val provider = builder.provider
                // The navigator is looked up from the builder's provider by class; the three popup
                // destinations below each look it up again.
                val screenNavigator = provider.getNavigator(ScreenNavigator::class.java)
                val screenDestination: DestinationBuilder =
                    ScreenDestinationBuilder(screenNavigator, i_2::class, emptyMap(), c)
                // The deep-link list is empty, so the destination is added without deep links.
                for (deepLink in deepLinks) {
                    screenDestination.addDeepLink(deepLink)
                }
                builder.addDestination(screenDestination)

                // This popup's content also receives the observed value and screen callbacks, so
                // it can react to them while shown.
                val rememberMeContent2 = SwitchingComposableLambda(observedValue, callbacks, navController, component)
                val c2 = ComposableLambda(true, 671745987, rememberMeContent2)
                val deepLinks2 = emptyList<DeepLink>()
                // Each popup destination gets its own fresh DialogOptions instance rather than
                // sharing one.
                val dialogOptions = DialogOptions()
                val popupNavigator = provider.getNavigator(PopupNavigator::class.java)
                val popupDestination: DestinationBuilder =
                    PopupDestinationBuilder(popupNavigator, g_2::class, emptyMap(), dialogOptions, c2)
                for (deepLink in deepLinks2) {
                    popupDestination.addDeepLink(deepLink)
                }
                builder.addDestination(popupDestination)

                val webViewContent = ComposeInsets(navController, 1)
                val c3 = ComposableLambda(true, 1995707884, webViewContent)
                val deepLinks3 = emptyList<DeepLink>()
                val dialogOptions2 = DialogOptions()
                val popupNavigator2 = provider.getNavigator(PopupNavigator::class.java)
                val webViewDestination: DestinationBuilder =
                    PopupDestinationBuilder(popupNavigator2, SaveCardScreen.WebViewDialog::class, emptyMap(), dialogOptions2, c3)
                for (deepLink in deepLinks3) {
                    webViewDestination.addDeepLink(deepLink)
                }
                builder.addDestination(webViewDestination)

                // The last popup's content additionally receives the side-effect handler.
                val rememberMeContent3 = ComposableContent(navController, component, sideEffects, 4)
                val c4 = ComposableLambda(true, -1996372021, rememberMeContent3)
                val deepLinks4 = emptyList<DeepLink>()
                val dialogOptions3 = DialogOptions()
                val popupNavigator3 = provider.getNavigator(PopupNavigator::class.java)
                val lastDestination: DestinationBuilder =
                    PopupDestinationBuilder(popupNavigator3, h_2::class, emptyMap(), dialogOptions3, c4)
                for (deepLink in deepLinks4) {
                    lastDestination.addDeepLink(deepLink)
                }
                builder.addDestination(lastDestination)
                return Unit
            }
            // Processes one pending drag change; results reach the caller only through the shared
            // Ref holders, and the Boolean result tells whether a change was found.
            4 -> {
                val tracker = first as DragTracker
                val totalRef = second as Ref.ObjectRef<Any?>
                val consumedRef = third as Ref.FloatRef
                val axis = fourth as ScrollAxis
                val overflowRef = fifth as Ref.BooleanRef
                val available = p0 as Float
                // When the tracker has no pending change, all three Refs keep their values and the
                // branch returns false.
                val change = DragTracker.nextChange(tracker.pending)
                if (change != null) {
                    // The change is marked consumed before it is added to the running total, so
                    // the tracker does not hand it out again.
                    tracker.consume(change)
                    val total = (totalRef.element as DragDelta).plus(change)
                    totalRef.element = total
                    // Only the part of the accumulated offset along the scroll axis is kept as the
                    // consumed distance.
                    consumedRef.element = axis.toValue(axis.project(total.offset))
                    // Flags overflow when the consumed distance differs from the available amount
                    // by more than ScrollDistance treats as negligible.
                    overflowRef.element = !ScrollDistance.isNegligible(consumedRef.element - available)
                }
                return change != null
            }
            // Builds the updated send screen state after a chip is picked, reading the fiat and
            // crypto amounts from the shared DoubleRefs.
            5 -> {
                val chipText = first as String
                val viewModel = second as SendViewModel
                val amountRef = third as Ref.DoubleRef
                val cryptoAmountRef = fourth as Ref.DoubleRef
                val amountState = fifth as String
                val state = p0 as SendDataState
                val selectedChip = ChipLabel(chipText)
                // The button state is true only when the chip text is exactly "Zero"; any other
                // label gives false.
                val isZero = chipText == "Zero"
                // The help flag and error text both come from the same fiat amount held in
                // amountRef.
                val help = ExchangeRateUtils.isValidAmount(amountRef.element)
                val amount = amountRef.element
                val error = WalletFormatter.formatWalletAmount(viewModel.getWalletData(), amount)
                // Only the amount text, its state and raw input change inside amountData; its
                // other fields are kept.
                return state.copy(
                    amountData = state.amountData.copy(
                        text = CurrencyFormatter.formatCrypto(viewModel.getWalletData().currency, cryptoAmountRef.element, true),
                        state = amountState,
                        rawInput = viewModel.rawInput
                    ),
                    selectedChip = selectedChip,
                    buttonStates = isZero,
                    error = error,
                    help = help
                )
            }
            // Draws the field's content first and then the cursor on top, so the cursor is never
            // covered by the text.
            6 -> {
                val cursorState = first as CursorState
                val offsetTranslator = second as OffsetTranslator
                val textValue = third as TextValue
                val layoutHolder = fourth as LayoutStateHolder
                val cursorBrush = fifth as FillBrush?
                val drawer = p0 as ContentDrawer
                drawer.drawContent()
                val canvasScope = drawer.canvasScope
                val alpha = cursorState.blink.currentAlpha()
                // At alpha 0 the cursor is skipped entirely, which is how the blink's hidden phase
                // costs no drawing.
                if (alpha != 0.0f) {
                    val selection = textValue.selection
                    // The selection is packed into a Long and its upper 32 bits are read as the
                    // offset; that offset is mapped through the translator into the shown text
                    // before the layout is asked for a rect.
                    val transformedOffset = offsetTranslator.toTransformed((selection shr 32).toInt())
                    val layoutResult = layoutHolder.layoutResult()
                    // Without a layout result the cursor rect is all zeros, so the line is drawn
                    // at the left edge with zero height.
                    val cursorRect = if (layoutResult != null) {
                        layoutResult.layout.cursorRect(transformedOffset)
                    } else {
                        Bounds(0.0f, 0.0f, 0.0f, 0.0f)
                    }
                    // The thickness in pixels is rounded down with a minimum of 1, so a thickness
                    // of 0.6 px still draws a 1 px line.
                    var strokeWidth = Math.floor(drawer.toPx(CursorDefaults.thickness).toDouble()).toFloat()
                    if (strokeWidth < 1.0f) {
                        strokeWidth = 1.0f
                    }
                    // Keep the line inside the canvas and snap it to the pixel grid
                    val halfWidth = strokeWidth / 2
                    var centerX = cursorRect.left + halfWidth
                    // The canvas size is packed into a Long with the width's float bits in the
                    // upper 32 bits. Example: stroke 2, canvas width 100 and cursor left 99.5 give
                    // center 100.5, which is clamped to 99.
                    val maxX = Float.fromBits((canvasScope.size() shr 32).toInt()) - halfWidth
                    if (centerX > maxX) {
                        centerX = maxX
                    }
                    // This check runs after the right clamp, so on a canvas narrower than the
                    // stroke the line sits at halfWidth.
                    if (centerX < halfWidth) {
                        centerX = halfWidth
                    }
                    // Odd widths are centered on a half pixel and even widths on a whole pixel so
                    // the stroke covers full pixels: width 1 and center 10.7 give 10.5, width 2
                    // and center 10.7 give 11.
                    val lineX = if (strokeWidth.toInt() % 2 == 1) {
                        Math.floor(centerX.toDouble()).toFloat() + 0.5f
                    } else {
                        Math.rint(centerX.toDouble()).toFloat()
                    }
                    val top = cursorRect.top
                    // Packs x into the upper 32 bits and y into the lower 32 bits of a Long point,
                    // the form drawLine takes.
                    val start = (lineX.toRawBits().toLong() shl 32) or (top.toRawBits().toLong() and 0xffffffffL)
                    val bottom = cursorRect.bottom
                    val end = (lineX.toRawBits().toLong() shl 32) or (bottom.toRawBits().toLong() and 0xffffffffL)
                    val canvas = canvasScope.drawParams.canvas
                    // The stroke paint is created once per canvas scope, set to style 1 and cached
                    // there for later frames.
                    var strokePaint = canvasScope.strokePaint
                    if (strokePaint == null) {
                        strokePaint = PaintFactory.newPaint()
                        strokePaint.setStyle(1)
                        canvasScope.strokePaint = strokePaint
                    }
                    // Each property below is written only when it differs from the native paint's
                    // current value, which avoids redundant paint updates on every blink frame.
                    val nativePaint = strokePaint.nativePaint as Paint
                    // A brush applies its own alpha over the canvas size; without a brush only the
                    // paint's alpha is adjusted.
                    if (cursorBrush != null) {
                        cursorBrush.applyTo(alpha, canvasScope.size(), strokePaint)
                    } else if (nativePaint.alpha / 255.0f != alpha) {
                        strokePaint.setAlpha(alpha)
                    }
                    if (strokePaint.colorFilter != null) {
                        strokePaint.setColorFilter(null)
                    }
                    if (strokePaint.blendMode != 3) {
                        strokePaint.setBlendMode(3)
                    }
                    if (nativePaint.strokeWidth != strokeWidth) {
                        strokePaint.setStrokeWidth(strokeWidth)
                    }
                    if (nativePaint.strokeMiter != 4.0f) {
                        (strokePaint.nativePaint as Paint).strokeMiter = 4.0f
                    }
                    if (strokePaint.getStrokeCap() != 0) {
                        strokePaint.setStrokeCap(0)
                    }
                    if (strokePaint.getStrokeJoin() != 0) {
                        strokePaint.setStrokeJoin(0)
                    }
                    if (null != null) {
                        (strokePaint.nativePaint as Paint).pathEffect = null
                    }
                    if (!nativePaint.isFilterBitmap) {
                        strokePaint.setFilterQuality(1)
                    }
                    canvas.drawLine(start, end, strokePaint)
                }
                return Unit
            }
            else -> {
                val bankName = first as String
                val withdrawCurrency = second as Currency.Fiat
                val params = third as FiatWithdrawParams
                val viewModel = fourth as WithdrawViewModel
                val bankDetails = fifth as List<Any?>
                val viewState = p0 as FiatWithdrawConfirmState
                // Both strings are resource ids formatted with the bank name as their only
                // argument.
                val toolbarTitle = StringResource(2131887114, arrayOf<Any>(bankName))
                val title = StringResource(2131887100, arrayOf<Any>(bankName))
                val icon = getIcon(withdrawCurrency)
                val code = withdrawCurrency.code
                // The withdrawal amount is formatted for the fiat currency, and the currency code
                // alone becomes the confirm text.
                val withdrawText = CurrencyFormatter.formatFiat(withdrawCurrency, params.amount, true)
                val referenceNote = viewModel.referenceNote
                return viewState.copy(
                    toolbarTitle = toolbarTitle,
                    title = title,
                    icon = icon,
                    confirmText = code,
                    withdrawText = withdrawText,
                    referenceNote = referenceNote,
                    details = bankDetails
                )
            }
        }
    }
}
