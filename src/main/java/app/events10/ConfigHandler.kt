/*
 * A single callback whose behaviour is chosen by the integer kind given at construction, with two
 * captured values supplied alongside it. Each invoke casts first, second and the argument to the
 * types that kind expects, then runs that branch. The branches route errors into view models,
 * write text into bound views, and write SharedPreferences entries. They also rebuild immutable
 * screen state, fill result Intents, register lazy list and grid items, and style or clip
 * rich-text links. Branches that transform state return the copied state, and the others return
 * Unit. A kind paired with the wrong captured values fails at the casts with ClassCastException.
 */
package app.events10

import android.app.Activity
import android.content.Intent
import android.content.SharedPreferences
import android.view.View
import androidx.fragment.app.Fragment
import app.annotated.AnnotationRange
import app.annotated.LinkItem
import app.annotated.PendingRange
import app.annotated.RichTextBuilder
import app.annotated.TextLayoutInfo
import app.composition.ComposableLambdaHolder
import app.contenttype.ContentTypeLambdas
import app.currency2.CurrencyFormatter
import app.currencyrow.CurrencyRowLambdas
import currencyselect.SettingsCurrencyPickerState
import app.databinding.ExchangePairsFragmentBinding
import app.databinding.FormInputFragmentBinding
import app.databinding.WalletFiatFragmentBinding
import app.effects.EffectLambdas
import app.error3.PrivacyPolicyApiException
import app.error3.ServiceApiException
import app.error3.TermsOfUseApiException
import app.events.ResultMode
import app.events.ServiceErrorResult
import app.events.SwapConfirmation
import app.events.SwapErrorResult
import app.events.WithdrawSuccess
import app.exchange.order.CurrencyPairEvent
import app.exchange.order.ExchangeMarketOrderDataResult
import app.exchange.order.ExchangeMarketOrderFragment
import app.exchange.order.ExchangeMarketOrderState
import app.exchange.order.LoadingDoneState
import app.exchange.order.RateStatus
import app.exchange.order.StartResultErrorEffect
import app.exchange.order.StartResultSuccessEffect
import app.exchange.order.SwapAmountCalculator
import app.exchange.order.SwapViewModel
import app.exchange.order.UpdateFiatWalletEvent
import app.exchange9.ExchangePairsFragment
import app.exchange9.ExchangePairsState
import app.exchange9.TradingPair
import app.fiat.WithdrawScreenFragment
import app.fiat.withdraw.ShowSuccess
import app.form.FormInputFragment
import app.graphics.LayerScope
import app.groups.IndexLambdas
import app.ime.SoftKeyboard
import app.ime.SoftKeyboardImpl
import app.interaction.InteractionTracker
import app.keyboard.FocusManager
import app.keyboard.FocusState2
import app.keys.GridKeyLambdas
import app.layout.MeasuredChild
import app.layout.PlacementHost
import app.lazygrid.GridScope
import app.lazylist.ListScope
import app.list.ItemsAdapter
import app.list.ListItemKind
import app.parsing.NumberParsing
import app.richtext.InlineMeasureInput
import app.richtext.LinkScope
import app.richtext.LinkStateHolder
import app.richtext.LinkStylingScope
import app.richtext.PathShape
import app.richtext.RichTextLambdas
import app.richtext.RichTextLayout
import app.send.AmountChecks
import app.send.AmountEntry
import app.send.SendDataState
import app.send.TransferViewModel
import settings.AppIconState
import settings.AppIconViewModel
import settings.StateUpdater
import settings.close.CheckFeasibilityEvent
import app.settings.close.FeasibleEffect
import app.settings.close.NotFeasibleEffect
import app.settings2.SettingsViewModel
import app.state.MarketOrderStateReducer
import app.state.MutableValue
import app.styling.RangeStyleLambdas
import app.support2.NumericUtils
import app.text.ErrorMessage
import app.keyboard.StringResource
import app.ui.navigation2.BaseScreenFragment
import app.ui.picker.IconPickerContent
import app.units.PackedOffset
import app.viewmodel5.BaseViewModel
import app.withdraw.LoadRateEvent
import app.withdraw.ShowConfirmEvent
import app.withdraw.WithdrawViewModel
import com.jalronex.application.ui.main.withdraw.fiat.FiatWithdrawActivity
import com.jalronex.application.view.edit.layout.AppEditLayout
import com.jalronex.domain.entities.data.currency.Currency
import com.jalronex.domain.entities.data.exchange.ExchangeQuotesData
import com.jalronex.domain.entities.data.exchange.ExchangeResultData
import com.jalronex.domain.entities.data.rate.RateData
import com.jalronex.domain.enums.AppIconVariant
import io.ktor.utils.io.H_2
import io.ktor.utils.io.M_2
import io.ktor.utils.io.m
import kotlin.jvm.internal.Ref

/**
 * Shared callback that runs one of several handlers, chosen by [kind], on the captured
 * [first] and [second] values and the invocation argument.
 */
public class ConfigHandler(
    val kind: Int,
    val first: Any?,
    val second: Any?
) : Function1<Any?, Any?> {

    /**
     * The scope argument is not stored. It builds kind 11 with range as first and stateHolder as
     * second, which is the order branch 11 casts them in.
     */
    constructor(scope: LinkScope, range: AnnotationRange, stateHolder: LinkStateHolder) :
        this(11, range, stateHolder)

    /**
     * The unchecked casts are the generic ones, such as Function1<Any?, Any?>, List<TradingPair>
     * and MutableValue<Boolean>, whose type arguments cannot be checked at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(input: Any?): Any? =
        when (kind) {
            // Kind 0 turns a failure into a view-model effect. The when arms are tested top-down,
            // so the first matching exception type decides the outcome. Only errors matching
            // neither exception group reach placedError.onError.
            0 -> {
                val viewModel: BaseViewModel = first as CurrencyRepository
                val placedError = second as PlacedError
                val error = input as Throwable
                when (error) {
                    is TermsOfUseApiException, is PrivacyPolicyApiException ->
                        viewModel.postEffect(PlacedSuccess)

                    is ServiceApiException ->
                        viewModel.postEffect(ActionResult)

                    else -> {
                        placedError.onError(error)
                    }
                }
                // The result is Unit because this branch only produces side effects and returns no
                // new state.
                Unit
            }

            // Kind 1 resolves the StringResource through the fragment, so the title text comes
            // from the fragment's resources rather than a raw string.
            1 -> {
                val binding = first as WalletFiatFragmentBinding
                val fragment: BaseScreenFragment = second as WithdrawScreenFragment
                val text = input as StringResource
                binding.title.setTitleText(fragment.resolveText(text))
                Unit
            }

            // Kind 2 passes the same throwable to both captured targets through M_2.a. A null
            // input is ignored, so neither target is touched.
            2 -> {
                val channel = first as H_2
                val otherChannel = second as m
                val error = input as Throwable?
                if (error != null) {
                    M_2.a(channel, error)
                    M_2.a(otherChannel, error)
                }
                Unit
            }

            // Kind 3 mirrors kind 2 but calls a on each target directly. A null throwable again
            // leaves both untouched.
            3 -> {
                val channel = first as m
                val otherChannel = second as m
                val error = input as Throwable?
                if (error != null) {
                    channel.a(error)
                    otherChannel.a(error)
                }
                Unit
            }

            // Kind 4 writes the captured value under the captured key into the editor passed in.
            // This branch does not call apply or commit, so the caller must do so for the change
            // to persist.
            4 -> {
                val value = first
                val key = second as String
                val editor = input as SharedPreferences.Editor
                when (value) {
                    // A null value removes the key instead of writing it. Types outside the listed
                    // five, such as Double or a Set, fall into the empty else arm and are silently
                    // skipped.
                    null -> editor.remove(key)
                    is String -> editor.putString(key, value)
                    is Int -> editor.putInt(key, value)
                    is Boolean -> editor.putBoolean(key, value)
                    is Float -> editor.putFloat(key, value)
                    is Long -> editor.putLong(key, value)
                    else -> {}
                }
                Unit
            }

            // Kind 5 rebuilds the amount row from an entered amount. Text and icon come from the
            // entry, the error is cleared, and the fiat text is rate times amount formatted in the
            // target currency.
            5 -> {
                val entry = first as AmountEntry
                val viewModel = second as TransferViewModel
                val state = input as SendDataState
                val amountState = state.amountState
                val text = entry.text
                val targetCurrency = viewModel.rateData.targetCurrency
                val amount = viewModel.amount
                val rate = viewModel.rateData.rate
                // The rate is asserted non-null here, so a missing rate throws
                // NullPointerException. For example, rate 2.5 and amount 4 format 10.0 in the
                // target currency.
                val fiatText = CurrencyFormatter.format(rate!! * amount, targetCurrency)
                val icon = entry.icon
                state.copy(
                    amountState = amountState.copy(text = text, fiatText = fiatText, error = null, icon = icon)
                )
            }

            // Kind 6 refreshes only the fiat text when new rate data arrives. Text, icon and error
            // are kept from the current amount state.
            6 -> {
                val rateData = first as RateData
                val viewModel = second as TransferViewModel
                val state = input as SendDataState
                val amountState = state.amountState
                val targetCurrency = rateData.targetCurrency
                val amount = viewModel.amount
                state.copy(
                    amountState = amountState.copy(
                        fiatText = CurrencyFormatter.format(NumericUtils.orZero(rateData.rate) * amount, targetCurrency)
                    )
                )
            }

            // Kind 7 sets the amount error and recomputes the button flag from the view model.
            7 -> {
                val error = first as ErrorMessage?
                val viewModel = second as TransferViewModel
                val state = input as SendDataState
                // The button is enabled only when canContinue is true, there is no error and the
                // amount is not zero. For example, amount 0 keeps it disabled even with no error.
                state.copy(
                    amountState = state.amountState.copy(error = error),
                    isButtonEnabled = viewModel.canContinue && error == null && !AmountChecks.isZero(viewModel.amount)
                )
            }

            // Kind 8 is a change filter. onChange runs only when the input is not equal to the
            // value captured at construction, so repeating that value never fires it.
            8 -> {
                val previous = first
                val onChange = second as Function1<Any?, Any?>
                if (previous != input) {
                    onChange.invoke(input)
                }
                Unit
            }

            // Kind 9 measures inline children against the captured layout info and places each one
            // in the given host. A null measurement result places nothing.
            9 -> {
                val children = first as List<*>
                val measureInput = second as InlineMeasureInput
                val scope = input as PlacementHost
                val placements = RichTextLayout.measureInline(children, measureInput.layoutInfo)
                if (placements != null) {
                    val size = placements.size
                    for (i in 0 until size) {
                        // Each placement is a pair of a measured child and an optional offset
                        // provider. Without a provider the child is placed at packed offset 0.
                        val pair = placements[i] as Pair<*, *>
                        val child = pair.first as MeasuredChild
                        val offset = pair.second as Function0<*>?
                        PlacementHost.placeAt(
                            scope,
                            child,
                            if (offset != null) (offset.invoke() as PackedOffset).packedValue else 0L
                        )
                    }
                }
                Unit
            }

            // Kind 10 ignores its input and returns a fresh EffectLambdas of kind 7 that captures
            // the same value and tracker, so it acts as a factory.
            10 -> {
                val value = first as MutableValue<*>
                val tracker = second as InteractionTracker
                EffectLambdas(7, value, tracker)
            }

            // Kind 11 computes one merged style for a link from its interaction flags. It then
            // pushes every pending range of the scope's text through RangeStyleLambdas and stores
            // the rebuilt text in scope.styledText.
            11 -> {
                val range = first as AnnotationRange
                val interaction = (second as LinkStateHolder).interaction
                val scope = input as LinkStylingScope
                val link = range.item as LinkItem
                val baseStyle = link.styles()?.style
                // Styles for focused, hovered and pressed links are layered over the base style.
                var focusedStyle = if ((interaction.flags() and 1) != 0) link.styles()?.focusedStyle else null
                // The base style is merged even when no focused style applies, so later layers
                // always build on it. With only flag bit 2 set, the result is base merged with
                // null, then merged with hoveredStyle.
                if (baseStyle != null) {
                    focusedStyle = baseStyle.merge(focusedStyle)
                }
                var hoveredStyle = if ((interaction.flags() and 2) != 0) link.styles()?.hoveredStyle else null
                // Hovered and pressed styles each merge onto the previous layer when one exists.
                // Otherwise the later style stands alone, so with no base and no flags the merged
                // style is null.
                if (focusedStyle != null) {
                    hoveredStyle = focusedStyle.merge(hoveredStyle)
                }
                val pressedStyle = if ((interaction.flags() and 4) != 0) link.styles()?.pressedStyle else null
                val mergedStyle = if (hoveredStyle != null) hoveredStyle.merge(pressedStyle) else pressedStyle
                val counter = Ref.a_2(0)
                val text = scope.text
                val styler = RangeStyleLambdas(counter, range, mergedStyle, 10)
                val builder = RichTextBuilder(text)
                val ranges = builder.ranges
                val size = ranges.size
                // Each pending range is closed at Int.MIN_VALUE and passed through the styler. Its
                // item, start, end and tag are written back at the same index, which keeps the
                // builder's range list aligned before build.
                for (i in 0 until size) {
                    val styled = styler.invoke((ranges[i] as PendingRange).close(Int.MIN_VALUE)) as AnnotationRange
                    val item = styled.item
                    val start = styled.start
                    val end = styled.end
                    val tag = styled.tag
                    ranges[i] = PendingRange(item, start, end, tag)
                }
                // The rebuilt text replaces the scope's styled text only after every range has
                // been rewritten.
                scope.styledText = builder.build()
                Unit
            }

            // Kind 12 clips the drawing layer to the link's text path. It does so only when the
            // current layout was produced for the scope's current text, so a stale layout leaves
            // the layer unchanged.
            12 -> {
                val scope = first as LinkScope
                val range = second as AnnotationRange
                val layer = input as LayerScope
                val text = scope.text
                val layoutResult = scope.layoutResult
                val layout = layoutResult.value as TextLayoutInfo?
                val currentText = layout?.layoutInput?.text
                val path = if (text == currentText) {
                    val info = layoutResult.value as TextLayoutInfo?
                    if (info != null) {
                        val paragraphs = info.paragraphs
                        // When the visible range is null, for example when the link is outside the
                        // laid-out text, no path is built and no clip is set.
                        val visibleRange = LinkScope.visibleRange(range, info)
                        if (visibleRange != null) {
                            val end = visibleRange.end
                            val start = visibleRange.start
                            val rangePath = info.pathForRange(start, end)
                            val startBox = info.boundingBox(start)
                            // The last character's index is end minus one, so the range is treated
                            // as covering at least one character.
                            val last = end - 1
                            val endBox = info.boundingBox(last)
                            // When the link sits on a single line, the left edge is the smaller of
                            // its first and last box edges. When it spans lines, the left edge is
                            // 0 because the path reaches the line start.
                            val left = if (paragraphs.lineForOffset(start) == paragraphs.lineForOffset(last)) {
                                Math.min(endBox.left, startBox.left)
                            } else {
                                0.0f
                            }
                            val top = startBox.top
                            // For example, left 12.0 and top 30.0 shift the path by (-12, -30), so
                            // its origin lines up with the link's top-left corner.
                            val leftBits = left.toRawBits().toLong()
                            // Moves the path by the negated (left, top) offset, packed as two float bit patterns.
                            rangePath.translate(
                                ((top.toRawBits().toLong() and 0xffffffffL) or (leftBits shl 32)) xor
                                    0x8000000080000000uL.toLong()
                            )
                            rangePath
                        } else {
                            null
                        }
                    } else {
                        null
                    }
                } else {
                    null
                }
                // The shape and clip are set together, and only when a path exists. Otherwise the
                // layer keeps whatever shape and clip it had.
                if (path != null) {
                    val shape = PathShape(path)
                    layer.shape = shape
                    layer.clip = true
                }
                Unit
            }

            // Kind 13 shows a field error. A null input passes null to setError, which clears the
            // error shown by the edit layout.
            13 -> {
                val binding = first as FormInputFragmentBinding
                val fragment: BaseScreenFragment = second as FormInputFragment
                val error = input as StringResource?
                val editLayout: AppEditLayout = binding.editLayout
                var errorText: String? = null
                if (error != null) {
                    errorText = fragment.resolveText(error)
                }
                editLayout.setError(errorText)
                Unit
            }

            // Kind 14 registers one grid item per AppIconVariant entry. The key and content-type
            // lambdas capture the same entries list, so item indices map to the same variant in
            // each.
            14 -> {
                val state = first as AppIconState
                val onSelect = second as Function1<Any?, Any?>
                val scope = input as GridScope
                val entries = AppIconVariant.entries
                val keyLambda = RichTextLambdas(21)
                val size = entries.size
                val key = GridKeyLambdas(15, keyLambda, entries)
                val contentType = ContentTypeLambdas(10, entries)
                val content = IconPickerContent(entries, state, onSelect)
                // Item content is composed by IconPickerContent with the captured state and
                // selection callback.
                scope.addItems(size, key, contentType, ComposableLambdaHolder(true, -1117249557, content))
                Unit
            }

            // Kind 15 ignores its input and asks the view model to apply a StateUpdater carrying
            // the chosen variant.
            15 -> {
                val viewModel: BaseViewModel = first as AppIconViewModel
                val variant = second as AppIconVariant
                viewModel.setState(StateUpdater(variant, 1))
                Unit
            }

            // Kind 16 posts only FeasibleEffect when the check passes. Otherwise it updates state
            // before posting NotFeasibleEffect, so the state change is issued first.
            16 -> {
                val event = first as CheckFeasibilityEvent
                val viewModel: BaseViewModel = second as SettingsViewModel
                if (event.isFeasible) {
                    viewModel.postEffect(FeasibleEffect)
                } else {
                    viewModel.setState(RichTextLambdas(28))
                    viewModel.postEffect(NotFeasibleEffect)
                }
                Unit
            }

            // Kind 17 fills a result Intent with a WithdrawSuccess under "mode". The wallet UUID
            // is read from the launching activity's Intent and is null when that extra is absent.
            17 -> {
                val success = first as ShowSuccess
                val activity: Activity = second as FiatWithdrawActivity
                val intent = input as Intent
                val currency = success.currency
                val amount = success.amount
                val fee = success.fee
                val fiatWalletUuid = activity.intent.getStringExtra("fiat_wallet_uuid")
                intent.putExtra("mode", WithdrawSuccess(currency, amount, fee, fiatWalletUuid))
                Unit
            }

            // Kind 18 keeps the focused flag in step with the focus state and writes only when it
            // actually changes.
            18 -> {
                val focused = first as MutableValue<Boolean>
                val otherFlag = second as MutableValue<Boolean>
                val focusState = input as FocusState2
                val wasFocused = focused.value
                if (wasFocused != focusState.hasFocus()) {
                    focused.value = focusState.hasFocus()
                    // Gaining focus clears the other flag, while losing focus leaves it as it was.
                    // For example, false to true sets otherFlag to false.
                    if (focused.value) {
                        otherFlag.value = false
                    }
                }
                Unit
            }

            // Kind 19 packs the swap details into a SwapConfirmation under "mode". Its title and
            // message are read from string resources through the fragment's resources.
            19 -> {
                val effect = first as StartResultSuccessEffect
                val fragment: Fragment = second as ExchangeMarketOrderFragment
                val intent = input as Intent
                val currencyFrom = effect.currencyFrom
                val currencyTo = effect.currencyTo
                val direction = effect.direction
                val amountFrom = effect.amountFrom
                val amountTo = effect.amountTo
                val fee = effect.fee
                val title = fragment.resources.getString(2131887048)
                val message = fragment.resources.getString(2131887047)
                intent.putExtra(
                    "mode",
                    SwapConfirmation(currencyFrom, currencyTo, direction, amountFrom, amountTo, fee, title, message)
                )
                Unit
            }

            // Kind 20 forwards the wallet UUID created by the exchange, paired with the captured
            // currency, as an UpdateFiatWalletEvent.
            20 -> {
                val viewModel: BaseViewModel = first as SwapViewModel
                val currency = second as Currency
                val data = input as ExchangeResultData
                val createdFiatWalletUuid = data.createdFiatWalletUuid
                viewModel.postEvent(UpdateFiatWalletEvent(currency, createdFiatWalletUuid))
                Unit
            }

            // Kind 21 applies freshly loaded order data. The input is a pair of the data result
            // and a pair of the from and to currencies.
            21 -> {
                val viewModel = first as SwapViewModel
                val pairEvent = second as CurrencyPairEvent
                val pair = input as Pair<*, *>
                val result = pair.first as ExchangeMarketOrderDataResult
                val currencies = pair.second as Pair<*, *>
                val currencyFrom = currencies.first as Currency
                val currencyTo = currencies.second as Currency
                // The rate is taken from the first quote, falling back to the order's own rate
                // when there are no quotes.
                val quote = result.quotes.quoteList.firstOrNull()
                val rate = quote?.rate ?: result.order.exchangeRateData.rate
                val order = result.order
                val orderRateData = order.exchangeRateData
                // The stored order copies the rate data with the new rate and, in the fifth
                // component, the new rate minus the order's original rate. For example, 1.20 with
                // a quote of 1.23 stores 1.23 and 0.03, and with no quotes the difference is 0.
                viewModel.marketOrder = order.copy(
                    exchangeRateData = orderRateData.copy(
                        orderRateData.component1(),
                        orderRateData.component2(),
                        rate,
                        orderRateData.component4(),
                        rate - result.order.exchangeRateData.rate,
                        orderRateData.component6()
                    )
                )
                viewModel.marketOrderShort = result.shortOrder
                val shortOrder = result.shortOrder
                val fullOrder = result.order
                val fullRateData = fullOrder.exchangeRateData
                // updatedOrder is built from result.order in the same way as the stored order. It
                // serves as the fallback wherever viewModel.marketOrder is read as null.
                val updatedOrder = fullOrder.copy(
                    exchangeRateData = fullRateData.copy(
                        fullRateData.component1(),
                        fullRateData.component2(),
                        rate,
                        fullRateData.component4(),
                        rate - result.order.exchangeRateData.rate,
                        fullRateData.component6()
                    )
                )
                val marketOrder = viewModel.marketOrder
                // The available amount uses the balance and minor unit of the side selected by
                // isReversed. It becomes an empty string when there is no stored order or the
                // calculator returns null.
                val available = (
                    if (marketOrder != null) {
                        SwapAmountCalculator.available(
                            result.amount,
                            (if (viewModel.isReversed) marketOrder.balanceTo else marketOrder.balanceFrom).balance,
                            (if (viewModel.isReversed) marketOrder.currencyTo else marketOrder.currencyFrom).minorUnit
                        )
                    } else {
                        null
                    }
                    ) ?: ""
                val currentOrder = viewModel.marketOrder ?: updatedOrder
                // The converted amount uses the opposite side's minor unit: currencyFrom when
                // reversed, currencyTo otherwise.
                val minorUnit =
                    (if (viewModel.isReversed) currentOrder.currencyFrom else currentOrder.currencyTo).minorUnit
                val converted = SwapAmountCalculator.convert(
                    available,
                    rate,
                    if (viewModel.isReversed) shortOrder.feePercent else updatedOrder.feePercent,
                    minorUnit,
                    viewModel.isReversed
                )
                // Reversed mode reads exchange limits from the full order. Otherwise it reads them
                // from the short order, which was just stored on the view model, falling back to
                // the one from this result.
                val exchangeLimitData = if (viewModel.isReversed) {
                    (viewModel.marketOrder ?: updatedOrder).exchangeLimitData
                } else {
                    (viewModel.marketOrderShort ?: shortOrder).exchangeLimitData
                }
                val balanceOrder = viewModel.marketOrder ?: updatedOrder
                val fromLabel = viewModel.fromLabel(
                    exchangeLimitData,
                    available,
                    currencyFrom,
                    if (balanceOrder.balanceFrom.currency == currencyFrom) {
                        balanceOrder.balanceFrom.balance
                    } else {
                        balanceOrder.balanceTo.balance
                    },
                    result.labelOption
                )
                viewModel.setState(
                    MarketOrderStateReducer(
                        result,
                        available,
                        fromLabel,
                        converted,
                        viewModel,
                        updatedOrder,
                        pairEvent,
                        currencyFrom,
                        currencyTo
                    )
                )
                // LoadingDoneState is posted only after the reducer has been handed to setState.
                viewModel.postEvent(LoadingDoneState)
                Unit
            }

            // Kind 22 reports a failed swap. Nothing is posted when there is no stored order.
            22 -> {
                val viewModel = first as SwapViewModel
                val amount = second as String
                val error = input as Throwable
                val order = viewModel.marketOrder
                if (order != null) {
                    // Service exceptions map to ServiceErrorResult. Any other error builds a
                    // SwapErrorResult from the order, the parsed entered amount and its converted
                    // counterpart.
                    val mode: ResultMode = if (error is ServiceApiException) {
                        ServiceErrorResult
                    } else {
                        val currencyFrom = order.currencyFrom
                        val currencyTo = order.currencyTo
                        val direction = viewModel.direction()
                        val amountFrom = NumberParsing.parse(amount)
                        val rate = order.exchangeRateData.rate
                        val minorUnit = (if (viewModel.isReversed) order.currencyFrom else order.currencyTo).minorUnit
                        val amountTo = NumberParsing.parse(
                            SwapAmountCalculator.convert(amount, rate, order.feePercent, minorUnit, viewModel.isReversed)
                        )
                        // The fee percent is re-read from the view model and defaults to 0.0 if
                        // the stored order is gone by then.
                        val feePercent = viewModel.marketOrder?.feePercent ?: 0.0
                        SwapErrorResult(currencyFrom, currencyTo, direction, amountFrom, amountTo, feePercent)
                    }
                    viewModel.postEffect(StartResultErrorEffect(mode))
                }
                Unit
            }

            // Kind 23 refreshes the swap screen state after new quotes. It reformats the rate,
            // recomputes the target amount and decides whether the button is enabled.
            23 -> {
                val viewModel = first as SwapViewModel
                val quotes = second as ExchangeQuotesData
                val state = input as ExchangeMarketOrderState
                val currentRate = viewModel.marketOrder?.exchangeRateData?.rate
                val shownRate = state.rate
                // The displayed value becomes the current order rate formatted to 6 decimals, or
                // stays the shown value when there is no current rate. With no shown rate, rate
                // stays null.
                val rateValue = if (shownRate != null) {
                    val value = (
                        if (currentRate != null) CurrencyFormatter.formatDecimal(currentRate, 6, false) else null
                        ) ?: shownRate.value
                    // The status comes from comparing the previously shown string with the new
                    // formatted one: greater gives UP, less gives DOWN and equal gives NEUTRAL. A
                    // missing current rate is compared with an empty string.
                    val status = if (shownRate.value.compareTo(
                            (
                                if (currentRate != null) {
                                    CurrencyFormatter.formatDecimal(currentRate, 6, false)
                                } else {
                                    null
                                }
                                ) ?: ""
                        ) > 0
                    ) {
                        RateStatus.UP
                    } else if (shownRate.value.compareTo(
                            (
                                if (currentRate != null) {
                                    CurrencyFormatter.formatDecimal(currentRate, 6, false)
                                } else {
                                    null
                                }
                                ) ?: ""
                        ) < 0
                    ) {
                        RateStatus.DOWN
                    } else if (shownRate.value.compareTo(
                            (
                                if (currentRate != null) {
                                    CurrencyFormatter.formatDecimal(currentRate, 6, false)
                                } else {
                                    null
                                }
                                ) ?: ""
                        ) == 0
                    ) {
                        RateStatus.NEUTRAL
                    } else {
                        shownRate.rateStatus
                    }
                    shownRate.copy(value = value, rateStatus = status)
                } else {
                    null
                }
                val order = viewModel.marketOrder
                var toAmount: String? = null
                // The target amount is recomputed only when a stored order exists. Its rate is the
                // order's rate, then the parsed shown rate, then zero.
                if (order != null) {
                    val fromAmount = state.fromAmount
                    val rate = currentRate
                        ?: NumericUtils.orZero(state.rate?.let { NumberParsing.parse(it.value) })
                    val minorUnit = (if (viewModel.isReversed) order.currencyFrom else order.currencyTo).minorUnit
                    toAmount = SwapAmountCalculator.convert(
                        fromAmount,
                        rate,
                        order.feePercent,
                        minorUnit,
                        viewModel.isReversed
                    )
                }
                // All four conditions must hold. For example, fromAmount "100" with toAmount "0",
                // or an empty quote list, keeps the button disabled.
                val isButtonEnabled = state.inputError == null &&
                    NumberParsing.parse(state.fromAmount) > 0.0 &&
                    NumberParsing.parse(toAmount ?: state.toAmount) > 0.0 &&
                    !quotes.quoteList.isEmpty()
                // When the reset flag is set, "0.00" is displayed, but the button check above
                // still uses the computed amount.
                val shownAmount = if (viewModel.resetAmount.value) {
                    "0.00"
                } else {
                    toAmount ?: state.toAmount
                }
                // isUpdating is always cleared because this branch completes an update.
                state.copy(
                    rate = rateValue,
                    toAmount = shownAmount,
                    isButtonEnabled = isButtonEnabled,
                    isUpdating = false
                )
            }

            // Kind 24 registers one list item per currency with no item key. The content type is
            // derived from each index, and each row gets the captured click callback.
            24 -> {
                val state = first as SettingsCurrencyPickerState
                val onClick = second as Function1<Any?, Any?>
                val scope = input as ListScope
                val currencies = state.currencies
                val size = currencies.size
                val contentType = IndexLambdas(8, currencies)
                val rowContent = CurrencyRowLambdas(2, currencies, onClick)
                scope.addItems(size, null, contentType, ComposableLambdaHolder(true, 802480018, rowContent))
                Unit
            }

            // Kind 25 converts the withdrawal amount, fee and total into fiat using the loaded
            // rate.
            25 -> {
                val viewModel = first as WithdrawViewModel
                val event = second as LoadRateEvent
                val rateData = input as RateData?
                if (rateData != null) {
                    val rate: Number? = rateData.rate
                    if (rate != null) {
                        val doubleRate = rate.toDouble()
                        val fiatAmount = event.amount
                        val feeAmount = event.fee
                        // For example, amount 2, fee 0.1 and rate 50 give 100, 5 and 105, each
                        // formatted in the target currency.
                        viewModel.amountFiat = CurrencyFormatter.format(fiatAmount * doubleRate, rateData.targetCurrency)
                        viewModel.feeFiat = CurrencyFormatter.format(feeAmount * doubleRate, rateData.targetCurrency)
                        viewModel.totalFiat =
                            CurrencyFormatter.format((event.amount + feeAmount) * doubleRate, rateData.targetCurrency)
                    }
                }
                // ShowConfirmEvent is posted even when rate data or its rate is null, in which
                // case the fiat fields keep their earlier values.
                viewModel.postEvent(ShowConfirmEvent)
                Unit
            }

            // Kind 26 clears focus first and then hides the keyboard when one is provided. A null
            // keyboard only clears focus.
            26 -> {
                val focusManager = first as FocusManager
                val keyboard = second as SoftKeyboard?
                FocusManager.clear(focusManager)
                if (keyboard != null) {
                    (keyboard as SoftKeyboardImpl).hide()
                }
                Unit
            }

            // Kind 27 shows the recycler only for a non-empty list. An empty list is not
            // submitted, so the adapter keeps its earlier items while hidden.
            27 -> {
                val binding = first as ExchangePairsFragmentBinding
                val fragment = second as ExchangePairsFragment
                val pairs = input as List<TradingPair>
                val recycler: View = binding.recycler
                recycler.visibility = if (!pairs.isEmpty()) View.VISIBLE else View.GONE
                if (!pairs.isEmpty()) {
                    (fragment.pairsAdapter.value as ItemsAdapter).submitList(pairs)
                }
                Unit
            }

            // Kind 28 fills the Intent that opens a swap for the selected pair and passes through
            // the IS_SWAP_IN_NAV_BAR flag from the fragment's own arguments.
            28 -> {
                val pair = first as TradingPair
                val fragment: Fragment = second as ExchangePairsFragment
                val intent = input as Intent
                intent.putExtra("CURRENCY_FROM", pair.currencyFrom)
                intent.putExtra("CURRENCY_TO", pair.currencyTo)
                // requireArguments throws IllegalStateException when the fragment has no
                // arguments, and getBoolean yields false when the key is missing.
                intent.putExtra("IS_SWAP_IN_NAV_BAR", fragment.requireArguments().getBoolean("IS_SWAP_IN_NAV_BAR"))
                Unit
            }

            else -> {
                // Every other kind value, including negatives, lands here. It stores the pairs and
                // the empty flag and chooses empty-state resources by list kind.
                val pairs = first as List<TradingPair>
                val listKind = second as ListItemKind
                val state = input as ExchangePairsState
                val empty = pairs.isEmpty()
                val titleRes = when (listKind) {
                    ListItemKind.SEARCH -> 2131887001
                    else -> 2131886949
                }
                // Only the SEARCH list kind gets an empty-state icon. Every other kind gets null
                // and its own title and message.
                val iconRes: Int? = when (listKind) {
                    ListItemKind.SEARCH -> 2131231113
                    else -> null
                }
                val messageRes = when (listKind) {
                    ListItemKind.SEARCH -> 2131887000
                    else -> 2131886951
                }
                state.copy(
                    pairs = pairs,
                    isEmpty = empty,
                    emptyTitleRes = titleRes,
                    emptyIconRes = iconRes,
                    emptyMessageRes = messageRes
                )
            }
        }
}
