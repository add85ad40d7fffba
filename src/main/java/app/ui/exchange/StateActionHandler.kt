/*
 * Runs one of many small callbacks chosen by kind. Each kind casts the captured payload and the
 * call argument to fixed types, then either returns a new state or value, or performs a side
 * effect and returns Unit. Intent-filling kinds add extras for screen launches, reducer kinds copy
 * a state, and forwarding kinds pass events to a fragment or view model. The rest handle a
 * redirect teardown, an SVG-to-vector parse, recomposer shutdown and font loading. A payload or
 * param of the wrong type for its kind fails with ClassCastException at the cast.
 */
package app.ui.exchange

import android.content.Intent
import android.os.SystemClock
import android.text.Editable
import app.analytics.EventParams
import app.back.BackDispatcher
import app.sell.state.AmountDiff
import app.sell.state.AmountFromInputEvent
import app.buy.amount.BuyAmountEvent
import app.buy.ui.BuyAmountFragment
import app.buy.ui.BuyAmountViewModel
import app.buy.ui.BuyCryptoState
import app.buy.ui.DataEvent
import app.buy.ui.ExchangeMarketOrderDataResult
import app.buy.ui.StateReducer
import app.buy.cancel.CancelBuyEvent
import app.state2.CancelBuyFragment
import app.exchange2.MultiBackCallback
import app.collection.ObjectSet
import app.dispatch5.LambdaDispatcher
import app.compose.runtime.CompositionHostImpl
import app.compose.runtime.RecomposerImpl
import app.compose.runtime.RecomposerState
import app.compose.snapshots.ProgressTracker
import app.conversation2.ConversationScreenViewModel
import app.conversation2.FormFocusChanged
import app.currency2.CurrencyFormatter
import app.earn.EarnState
import app.ui.items.EarnHistoryState
import app.exchange.order.FromLabelState
import app.exchange8.StartBuyCrypto
import app.exchange8.StartMarketOrder
import app.exchange8.StartSellCrypto
import app.form.FieldController
import app.graphics.vector.VectorBuilder
import app.iban.info.CheckClickedEvent
import app.iban.info.CheckableEvent
import app.iban.info.IbanInfoBottomSheet
import app.iban.info.IbanInfoState
import logging.IntegrationLogger
import app.payment.redirect.CallbacksCard
import app.payment.redirect.RedirectLifecycleCallbacks
import app.payment.redirect.RedirectSession
import app.payment.redirect.RedirectStateLambda
import app.keyboard.StringResource
import app.staking.confirm.StakingConfirmState
import app.staking.confirm.TermsCheckedChanged
import app.support.SvgAttributes
import app.support.SvgUnits
import app.support.parseDouble
import app.text.font.FontLoader
import font.TypefaceRequest
import app.exchange5.StartTransactionDetailEffect
import app.transaction.source.OpenedFrom
import app.vector.path.PathCollector
import app.vector.result.VectorResult
import app.ui.shell.ShellEvent
import app.ui.shell.VerifiedStateFragment
import app.welcome.WelcomeEvent
import app.ui.events.WelcomeScreen
import app.xml2.XmlElementWrapper
import com.jalronex.application.R
import app.databinding.TradingBinding
import com.jalronex.domain.entities.data.buycrypto.UserAcquisitionFlow
import com.jalronex.domain.enums.exchange.ExchangeType
import java.io.ByteArrayInputStream
import javax.xml.parsers.DocumentBuilderFactory
import kotlinx.coroutines.CancellationException
import org.xml.sax.InputSource
import zendesk.ui.android.conversation.composer.MessageComposerView
import androidx.compose.ui.unit.Density

/** Shared callback body; [kind] selects the action and [payload] is the captured receiver. */
class StateActionHandler(
    val kind: Int,
    val payload: Any?
) : Function1<Any?, Any?> {

    /**
     * The types of payload and param depend entirely on kind. The final else branch serves every
     * kind above 28 and any negative kind.
     */
    override fun invoke(param: Any?): Any? {
        when (kind) {
            // Ignores param, because the payload event alone decides the new WalletSortingState,
            // just as SetFlagState does.
            0 -> {
                val event = payload as HideZeroBalanceChangedEvent
                return WalletSortingState(event.isHidden)
            }
            // Recomputes the back dispatcher's enabled state and ignores param.
            1 -> {
                val callback = payload as BackDispatcher
                callback.updateEnabledState()
                return Unit
            }
            2 -> {
                // param must be a non-null Boolean, and it becomes the callback's enabled flag
                // unchanged.
                val callback = payload as MultiBackCallback
                callback.isEnabled = param as Boolean
                return Unit
            }
            // Fills the launch intent passed as param for the sell screen. Kind 4 does the same
            // for the buy screen and also adds flow keys.
            3 -> {
                val intent = payload as StartSellCrypto
                val extras = param as Intent
                extras.putExtra("mode", ExchangeType.SELL_CRYPTO)
                extras.putExtra("currency_from", intent.currencyFrom)
                extras.putExtra("currency_to", intent.currencyTo)
                return Unit
            }
            4 -> {
                val intent = payload as StartBuyCrypto
                val extras = param as Intent
                extras.putExtra("mode", ExchangeType.BUY_CRYPTO)
                extras.putExtra("currency_from", intent.currencyFrom)
                extras.putExtra("currency_to", intent.currencyTo)
                extras.putExtra("flow_id", "")
                extras.putExtra("flow_type", UserAcquisitionFlow.Type.BUY_CRYPTO)
                return Unit
            }
            // An enabled button is drawn at full opacity, while a disabled one is dimmed to 0.4
            // alpha and also stops taking taps.
            5 -> {
                val combined = payload as TradingBinding
                val enabled = param as Boolean
                combined.actionButton.isEnabled = enabled
                combined.actionButton.alpha = if (enabled) 1.0f else 0.4f
                return Unit
            }
            // Uses upper-case extra keys, unlike kinds 3 and 4, so the receiving screen must read
            // exactly these names.
            6 -> {
                val intent = payload as StartMarketOrder
                val extras = param as Intent
                extras.putExtra("CURRENCY_FROM", intent.currencyFrom)
                extras.putExtra("CURRENCY_TO", intent.currencyTo)
                extras.putExtra("ORDER_TYPE", intent.orderType)
                return Unit
            }
            // Handles a dropped Custom Tab redirect in four steps, in order: it logs the session's
            // details, detaches the lifecycle callbacks, reports a dismissed result and finishes
            // the card.
            7 -> {
                val card = payload as CallbacksCard
                val reason = param as String
                val session = card.session as RedirectSession
                val redirectParams = EventParams(2)
                redirectParams.put(session.presentation, "presentation")
                redirectParams.put("redirect_dropped", "type")
                redirectParams.put(reason, "reason")
                redirectParams.put(session.domain, "domain")
                redirectParams.put(session.warmupActive, "warmup_active")
                // Elapsed time is measured only when a start was recorded. For example, startedAt
                // 1000 with a current elapsedRealtime of 4500 logs 3500 ms, while startedAt 0 logs
                // 0.
                redirectParams.put(
                    if (session.startedAt > 0L) SystemClock.elapsedRealtime() - session.startedAt else 0L,
                    "time_since_redirect_started_ms"
                )
                redirectParams.put(session.navigationFailed, "navigation_failed")
                redirectParams.put(session.navigationFinished, "navigation_finished")

                // All collected params are joined with | into one string, which is passed to the
                // logger with the reason and domain summary.
                val startParameters = redirectParams.entries.joinToString("|")
                val message: String = session.source
                val details = "type=redirect_dropped|reason=$reason|domain=${session.domain}"
                (session.logger as IntegrationLogger).logIntegration(
                    "Redirect Custom Tab error",
                    message,
                    details,
                    startParameters
                )
                // Callbacks are unregistered from the application before the field is cleared, and
                // a null field skips the unregister.
                val callbacks = card.lifecycleCallbacks as RedirectLifecycleCallbacks?
                if (callbacks != null) {
                    callbacks.activity.application.unregisterActivityLifecycleCallbacks(callbacks)
                }
                card.lifecycleCallbacks = null
                (card.onResult as RedirectStateLambda).invoke(
                    session.createResult("dismissed", "redirect_dropped", null)
                )
                // The result is delivered before finish() is called.
                card.finish()
                return Unit
            }
            // Forwards the event to the fragment unchanged, as kinds 16 and 19 do for other
            // screens.
            8 -> {
                val fragment = payload as BuyAmountFragment
                val event = param as BuyAmountEvent
                fragment.sendEvent(event)
                return Unit
            }
            // Replaces only amountFrom with the typed text, and all other state fields carry over.
            9 -> {
                val event = payload as AmountFromInputEvent
                val state = param as BuyCryptoState
                return state.copy(amountFrom = event.text)
            }
            10 -> {
                val event = payload as DataEvent
                val state = param as BuyCryptoState
                return state.copy(
                    currencyFrom = event.currencyFrom,
                    currencyTo = event.currencyTo,
                    elbeTraLabel = if (event.currencyTo.isElbeTra()) {
                        // When the target currency isElbeTra, a trade-only error naming it is set.
                        // Otherwise the label is cleared to null.
                        StringResource(
                            res = R.string.exchange_error_trade_only,
                            formatArgs = arrayOf<Any?>(event.currencyTo.name),
                        )
                    } else {
                        null
                    },
                    flowType = event.flowType,
                    flowId = event.flowId,
                )
            }
            // Recomputes the buy form from fresh market data. It derives the receive amount,
            // checks the entered amount against the limits, then pushes a single StateReducer with
            // all the results.
            11 -> {
                val viewModel = payload as BuyAmountViewModel
                val resultWrapper = param as ExchangeMarketOrderDataResult
                val marketData = resultWrapper.data
                val diff = resultWrapper.amountDiff

                // Only an AmountDiff carries the entered amount, and any other diff throws.
                val amountFrom = when (diff) {
                    is AmountDiff -> diff.value
                    else -> throw NoWhenBranchMatchedException()
                }

                val rate = marketData.exchangeRateData.rate
                val amountTo = marketData.currencyTo.minorUnit
                val fee = marketData.feePercent

                // The receive amount is amountFrom divided by rate, less feePercent, formatted to
                // the target currency's minorUnit. For example, 100 at rate 20 with no fee gives
                // 5. Blank input gives an empty string.
                val calculatedTo = if (amountFrom.isNotBlank()) {
                    CurrencyFormatter.formatDecimal(
                        (1 - fee / 100) * (parseDouble(amountFrom) / rate),
                        amountTo,
                        false
                    )
                } else {
                    ""
                }

                val constraints = marketData.exchangeLimitData
                val balance = marketData.currencyFrom

                // Empty or zero input shows no error. An amount above maxAmountFrom shows the
                // balance error and one below minAmountFrom the minimum error, each formatted with
                // the source currency's symbol. For example, with limits 10 to 500, 600 gives the
                // balance error, 5 the minimum error and 50 none.
                val amountError = parseDouble(amountFrom).let { parsedAmount ->
                    if (amountFrom.isEmpty() || parsedAmount == 0.0) {
                        null
                    } else if (constraints.maxAmountFrom < parsedAmount) {
                        FromLabelState(
                            errorString = StringResource(
                                res = R.string.form_field_error_balance,
                                formatArgs = arrayOf<Any?>(
                                    CurrencyFormatter.formatWithSymbol(constraints.maxAmountFrom, balance)
                                ),
                            )
                        )
                    } else if (constraints.minAmountFrom > parsedAmount) {
                        FromLabelState(
                            errorString = StringResource(
                                res = R.string.exchange_error_not_enough_start,
                                formatArgs = arrayOf<Any?>(
                                    CurrencyFormatter.formatWithSymbol(constraints.minAmountFrom, balance)
                                ),
                            )
                        )
                    } else {
                        null
                    }
                }

                // The button requires no error and a positive amount on both sides, so a receive
                // amount that formats to zero also keeps it off.
                val isButtonActive = amountError == null &&
                    parseDouble(amountFrom) > 0.0 &&
                    parseDouble(calculatedTo) > 0.0

                viewModel.updateState(
                    StateReducer(
                        marketOrderData = marketData,
                        amountTo = calculatedTo,
                        amountFrom = amountFrom,
                        fromLabelState = amountError,
                        isButtonActive = isButtonActive,
                    )
                )
                return Unit
            }
            // b(true) is called only for non-blank text, while the trimmed text is handed to e.d
            // on every change, blank or not.
            12 -> {
                val composer = payload as MessageComposerView
                val text = param as Editable?
                if (text != null && !text.isBlank()) {
                    composer.b(true)
                }
                composer.e.d(text.toString().trim())
                return Unit
            }
            // Dispatches the event through the fragment's view model rather than the fragment
            // itself.
            13 -> {
                val fragment = payload as CancelBuyFragment
                val event = param as CancelBuyEvent
                fragment.viewModel.dispatchEvent(event)
                return Unit
            }
            // Marks the launch as opened from order history and carries both the wallet and
            // transaction identifiers.
            14 -> {
                val intent = payload as StartTransactionDetailEffect
                val extras = param as Intent
                extras.putExtra("opened_from", OpenedFrom.ORDER_HISTORY)
                extras.putExtra("wallet_uuid", intent.walletUuid)
                extras.putExtra("transaction_uuid", intent.transactionUuid)
                return Unit
            }
            // Parses raw vector XML bytes into a VectorResult, converting width and height to
            // pixels with the captured Density.
            15 -> {
                val density = payload as Density
                val svgBytes = param as ByteArray

                val factory = DocumentBuilderFactory.newInstance()
                factory.isNamespaceAware = true
                // Vector files need no entities; keep external ones from being resolved
                factory.isExpandEntityReferences = false
                // A parser that rejects these feature names throws, and runCatching lets parsing
                // go on with only the entity-expansion setting applied.
                runCatching {
                    factory.setFeature("http://xml.org/sax/features/external-general-entities", false)
                    factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false)
                }
                val builder = factory.newDocumentBuilder()
                val document = builder.parse(InputSource(ByteArrayInputStream(svgBytes)))
                val rootElement = XmlElementWrapper(document.documentElement)

                val xmlVectorParser = PathCollector(1)
                val width = SvgUnits.toPixels(SvgAttributes.attribute(rootElement, "width"), density)
                val height = SvgUnits.toPixels(SvgAttributes.attribute(rootElement, "height"), density)

                // A missing viewport attribute falls back to 0f, while a non-numeric value throws
                // NumberFormatException.
                val viewportWidth = SvgAttributes.attribute(
                    rootElement,
                    "viewportWidth"
                )?.toFloat() ?: 0f

                val viewportHeight = SvgAttributes.attribute(
                    rootElement,
                    "viewportHeight"
                )?.toFloat() ?: 0f

                // Only the exact string true turns mirroring on, so any other value or a missing
                // attribute leaves it off.
                val autoMirrored = SvgAttributes.attribute(rootElement, "autoMirrored") == "true"

                val builder2 = VectorBuilder(
                    width = width,
                    height = height,
                    viewportWidth = viewportWidth,
                    viewportHeight = viewportHeight,
                    autoMirrored = autoMirrored,
                )
                // Children are parsed into the builder before build(), so the built vector holds
                // the parsed content.
                SvgAttributes.parseChildren(rootElement, builder2, xmlVectorParser)
                val vector = builder2.build()
                return VectorResult(vector)
            }
            16 -> {
                val screen = payload as WelcomeScreen
                val event = param as WelcomeEvent
                screen.sendEvent(event)
                return Unit
            }
            // Returns the message of the item at the given index, and an out-of-range index
            // throws.
            17 -> {
                val state = payload as StakingConfirmState
                val index = param as Int
                return state.list[index].message
            }
            // Button enablement follows the terms checkbox directly.
            18 -> {
                val effect = payload as TermsCheckedChanged
                val state = param as StakingConfirmState
                return state.copy(isButtonEnabled = effect.isChecked)
            }
            19 -> {
                val fragment = payload as VerifiedStateFragment
                val event = param as ShellEvent
                fragment.sendEvent(event)
                return Unit
            }
            // Returns the id of the earn item at the given index, in the same way as kind 23 does
            // for history items.
            20 -> {
                val state = payload as EarnState
                val index = param as Int
                return state.list[index].id
            }
            21 -> {
                val fragment = payload as IbanInfoBottomSheet
                val event = param as CheckableEvent
                fragment.provideViewModel().dispatchEvent(event)
                return Unit
            }
            // Stores the inverse of the event's flag, so an event with isChecked true leaves the
            // state unchecked.
            22 -> {
                val event = payload as CheckClickedEvent
                val state = param as IbanInfoState
                return state.copy(isChecked = !event.isChecked)
            }
            23 -> {
                val state = payload as EarnHistoryState
                val index = param as Int
                return state.list[index].id
            }
            // Wraps the focus flag in FormFocusChanged and passes it to the view model.
            24 -> {
                val viewModel = payload as ConversationScreenViewModel
                val event = param as Boolean
                viewModel.handleAction(FormFocusChanged(event))
                return Unit
            }
            // Returns the controller's validators and ignores param.
            25 -> {
                val controller = payload as FieldController
                return controller.validators
            }
            // Records param as a read on the composition host, and param may be of any type.
            26 -> {
                val observer = payload as CompositionHostImpl
                observer.recordRead(param)
                return Unit
            }
            // Moves the recomposer toward shutdown under its lock. With no child job, it stores
            // the cause and goes straight to ShutDown. Otherwise it marks ShuttingDown, cancels
            // the child with the same cause, drops pending work and registers a completion handler
            // on the child.
            27 -> {
                val composition = payload as RecomposerImpl
                val throwable = param as Throwable?
                val error = CancellationException("Recomposer effect job completed", throwable)
                synchronized(composition.lock) {
                    val childJob = composition.job
                    if (childJob == null) {
                        composition.closeCause = error
                        composition.stateFlow.value = RecomposerState.ShutDown
                    } else {
                        composition.stateFlow.value = RecomposerState.ShuttingDown
                        childJob.cancel(error)
                        composition.pendingWork = null
                        childJob.invokeOnCompletion(
                            LambdaDispatcher(
                                23,
                                composition,
                                throwable
                            )
                        )
                    }
                }
                return Unit
            }
            // Every param is added to the set, and ProgressTracker instances first get
            // setLevel(4).
            28 -> {
                val hash = payload as ObjectSet
                if (param is ProgressTracker) {
                    param.setLevel(4)
                }
                hash.add(param)
                return Unit
            }
            else -> {
                // Loads a typeface with no font family but the request's weight, style, synthesis
                // and loading strategy, then returns the loaded value.
                val loader = payload as FontLoader
                val request = param as TypefaceRequest

                val resolverFactory = loader.load(
                    descriptor = TypefaceRequest(
                        fontFamily = null,
                        weight = request.weight,
                        style = request.style,
                        fontSynthesis = request.fontSynthesis,
                        loadingStrategy = request.loadingStrategy,
                    )
                )
                return resolverFactory.value
            }
        }
    }
}
