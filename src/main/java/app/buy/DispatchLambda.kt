/*
 * Runs one of many small callbacks through a single function object that holds up to three
 * captured values and an `opcode` picking the body to run. Each caller builds a `DispatchLambda`
 * with the values its body needs in `receiver`, `firstArg` and `secondArg`, then passes it
 * wherever a one-argument function is expected. When it is invoked, the argument arrives as
 * `input` and every value is cast back to the type that body expects. The bodies include
 * view-model state reducers, text-selection and context-menu handling, conversation rendering,
 * staking and sell-review formatting, dashboard list building, slider drags, and scroll and fling
 * animation steps. Some bodies build another `DispatchLambda` and hand it to `setState`, so the
 * work happens in two steps: opcode 8 queues opcode 9, and opcode 26 queues opcode 27.
 */
package app.buy

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import app.actions.LambdaDispatcher
import app.animation.AnimatableFloat
import app.animation.DragState
import app.animation.SliderPosition
import app.animation.SliderUtils
import app.bitmap.SwitchLambda
import app.buy.ui.BuyIntent
import app.challenge.input.RememberMeChallengeViewModel
import app.challenges.ChallengesState
import app.challenges.ProfileState
import app.challenges.ReferralProgramState
import app.clipboard.ClipboardItem
import app.conversation.model.FailedStatus
import app.conversation.model.SentStatus
import app.conversation2.ConversationAction
import app.conversation2.ConversationRendering
import app.conversation2.ConversationRenderingBuilder
import app.conversation2.ConversationScreenHandler
import app.conversation2.ConversationScreenState
import app.conversation2.ConversationScreenViewModel
import app.conversation2.ConversationSignal
import app.conversation2.DismissHandler
import app.conversation2.InputSource2
import app.conversation2.SendTextMessage
import app.core4.QuickReplyBuilder
import app.coroutine.ActionScope
import app.coroutine.CoroutineBuilders
import app.coroutine.DashboardContentLambda
import app.coroutine.ErrorSink
import counterparty.CounterpartyWalletType
import counterparty.WalletSelectionState
import app.currency2.CurrencyFormatter
import app.datetime.DateTime
import app.dispatch5.LambdaDispatcher2
import app.dispatch8.DragScrollState
import app.dispatch8.ScrollConsumer
import app.dispatch8.ScrollDispatcher
import app.dispatch8.ScrollParams
import app.dispatch8.ScrollState
import app.enummap.StakingBaseViewModel
import app.events.Formatting
import app.feature.m9.ChallengeViewModel
import app.flow.emit.CopyAction
import app.flow.emit.CutAction
import app.flow.emit.PasteAction
import app.flow.emit.SelectionMenuAction
import app.flow.emit.TextSelectionManager
import app.gesture.SelectionGestureHandler
import app.input.PointerChange
import app.keyboard.QuickReplyCallbacks
import app.keyboard.QuickReplyItem
import app.keyboard.QuickReplyItemState
import app.kyc2.DashboardItemContent
import app.kyc2.DashboardState
import app.kyc2.EddBanner
import app.kyc2.VerificationNavigator
import app.kyc2.VerificationTheme
import app.lifecycle.ChallengeMapper2
import app.menu.ContextMenuEntry
import app.menu.ContextMenuIcons
import app.menu.ContextMenuItem
import app.menu.scope.ContextMenuHost
import app.order.SellReviewState
import app.order.SellReviewViewModel
import app.payment2.LimitBottomSheet
import app.payment2.PaymentFlow
import app.payment2.PaymentOptionsViewModel
import app.payment2.PaymentRequest
import app.payment2.ReadyState
import app.quickreply.QuickReplyRendering
import app.quickreply.QuickReplyState
import app.rememberme.AuthInfoRepository
import app.rememberme.ChallengeRepository
import app.keyboard.StringResource
import app.saveable.ScopeBinding
import app.coroutine2.ScopeHolder
import app.saveable.StateHolder
import app.selection.SelectionMode
import app.staking.confirm.RenewalDisabledResult
import app.staking.confirm.RenewalEnabledResult
import app.staking.confirm.StakingConfirmViewModel
import app.staking.modify.ModifyStakingState
import app.staking.modify.StakingModifyViewModel
import app.exchange.order.AmountValue
import app.staking.ui2.StakedState
import app.staking.ui2.StakingDetailPresenter
import app.state.MutableStateHolder
import app.mapping6.StyleMapper
import app.text.input.SecureTextField
import app.text.range.TextRanges
import app.textfield.TextContextMenuItem
import app.textutil.TextBuilders
import app.ui.banner.ViewState
import app.ui.screens.ComposeLambda
import app.ui.lambda.MessageViewHolder
import app.ui.lambda.MessageViewHolder2
import app.ui.lambda.QuickReplyLambda
import app.ui.lambda.QuickReplyViewHolder
import app.ui.lazy.LazyScope
import app.ui.runtime.ComposableBlock
import app.ui.theme.ComposableContent
import app.ui.screens.LaunchingAction
import app.ui.staking.HeaderItem
import app.ui.staking.RewardsHistoryState
import app.ui.staking.TitleItem
import app.ui.util.LifecycleObserverAdapter
import com.garvatro.components.rememberme.di.DiComponent
import com.jalronex.domain.entities.data.currency.Currency
import com.jalronex.domain.entities.data.exchange.ExchangeMarketOrderData
import com.jalronex.domain.entities.data.exchange.swap
import com.jalronex.domain.entities.data.staking.Staking
import com.jalronex.domain.entities.data.staking.StakingConfirmData
import com.jalronex.domain.entities.data.staking.StakingMeta
import com.jalronex.domain.enums.aml.SumsubVerificationStatus
import java.math.BigDecimal
import kotlin.jvm.internal.Ref
import zendesk.messaging.android.internal.conversationscreen.ConversationScreenView
import zendesk.messaging.android.internal.conversationslistscreen.ConversationsListScreenView

// Shared single-argument lambda; `opcode` selects which body runs with the captured values.
class DispatchLambda(
    val receiver: Any?,
    val firstArg: Any?,
    val secondArg: Any?,
    val opcode: Int
) : (Any?) -> Any? {

    // Scroll animation step (opcode 28); the dispatcher is not captured
    constructor(dragState: DragScrollState, dispatcher: ScrollDispatcher, errorSink: ErrorSink, scrollState: ScrollState) : this(dragState, errorSink, scrollState, 28)

    // Fling animation step (opcode 29); the params are not captured
    constructor(previousValue: Ref.FloatRef, scrollConsumer: ScrollConsumer, velocity: Ref.FloatRef, params: ScrollParams) : this(previousValue, scrollConsumer, velocity, 29)

    /**
     * Each branch casts the captured values and `input` without checking them, so a mismatch
     * between the opcode and the values captured with it fails with a ClassCastException at call
     * time, not at construction. Branches that only cause side effects return Unit. The others
     * return the new state, rendering, view model or binding that their caller expects back.
     */
    override fun invoke(input: Any?): Any? {
        return when (opcode) {
            0 -> {
                val viewModel = receiver as BuyViewModel
                val fromCurrency = firstArg as Currency
                val toCurrency = secondArg as Currency
                
                // A null order means there is nothing to swap, and the view model's state is left
                // as it was.
                val reverseOrder = input as ExchangeMarketOrderData?
                if (reverseOrder != null) {
                    // The update gets both the order swapped with `true` and the original order,
                    // plus both currencies, so it can hold both directions of the pair at once.
                    val clearedState = SwappedOrderUpdate(viewModel, fromCurrency, reverseOrder.swap(true), reverseOrder, toCurrency)
                    viewModel.setState(clearedState)
                }
                Unit
            }

            1 -> {
                val scrollDispatcher = receiver as SelectionGestureHandler
                val requestManager = firstArg as SelectionMode
                val hasLongPressed = secondArg as Ref.BooleanRef
                val event = input as PointerChange

                val pressPosition = event.position
                val textFieldState = scrollDispatcher.manager as TextSelectionManager

                // Word selection only starts when the field is enabled, its text is not empty, and
                // it has a text state with a layout result; updating the selection needs that
                // layout. For example, an empty field fails the text check, so nothing is consumed
                // and the long-press flag stays as it was.
                val shouldSelectWord = textFieldState.isEnabled() &&
                        textFieldState.value().annotatedString.text.isNotEmpty() &&
                        textFieldState.state != null &&
                        textFieldState.state?.layoutResult() != null

                // `consumed` is set only on the path that changed the selection, so the pointer
                // event is consumed and the flag is set only when a selection update ran.
                var consumed = false
                if (shouldSelectWord) {
                    scrollDispatcher.updateSelection(textFieldState.value(), pressPosition, false, requestManager)
                    consumed = true
                }

                if (consumed) {
                    event.consume()
                    // The caller shares `hasLongPressed` through a Ref, so setting it here is
                    // visible to the gesture code after this callback returns.
                    hasLongPressed.element = true
                }
                Unit
            }

            2 -> {
                val textFieldState = receiver as TextSelectionManager
                val coroutineScope = firstArg as ActionScope
                val context = secondArg as Context
                val textContextMenuScope = input as ContextMenuHost

                // The menu is built in a fixed order: a leading separator, then Cut, Copy, Paste,
                // Select all and Autofill, each added only if its condition holds, then a trailing
                // separator.
                textContextMenuScope.items.add(ContextMenuItem.SEPARATOR)

                // Cut needs a non-collapsed selection, an editable field, and a visual
                // transformation that is not `SecureTextField`. The `editable` state is cast to
                // Boolean, so it must hold a Boolean value.
                val canPaste = !TextRanges.isCollapsed(textFieldState.value().selection) &&
                        textFieldState.editable.value as Boolean &&
                        textFieldState.visualTransformation !is SecureTextField

                // Each action is wrapped in a `LaunchingAction` on the captured coroutine scope
                // before it goes into a `LambdaDispatcher2`, so choosing the entry launches the
                // action instead of running it inline. The dispatcher is built even when the entry
                // is not shown.
                val pasteHandler = CutAction(textFieldState, null)
                val pasteLambdaDispatcher = LambdaDispatcher2(1, LaunchingAction(coroutineScope, pasteHandler), null)

                if (canPaste) {
                    val cutActionLabel = context.resources.getString(android.R.string.cut)
                    textContextMenuScope.items.add(
                        ContextMenuEntry(
                            ContextMenuIcons.CUT,
                            cutActionLabel,
                            android.R.attr.actionModeCutDrawable,
                            pasteLambdaDispatcher
                        )
                    )
                }

                // Copy has the same rules as Cut, except that the field does not need to be
                // editable, because copying does not change the text.
                val canCut = !TextRanges.isCollapsed(textFieldState.value().selection) &&
                        textFieldState.visualTransformation !is SecureTextField

                val cutHandler = CopyAction(textFieldState, null)
                val cutLambdaDispatcher = LambdaDispatcher2(1, LaunchingAction(coroutineScope, cutHandler), null)

                if (canCut) {
                    val copyActionLabel = context.resources.getString(android.R.string.copy)
                    textContextMenuScope.items.add(
                        ContextMenuEntry(
                            ContextMenuIcons.COPY,
                            copyActionLabel,
                            android.R.attr.actionModeCopyDrawable,
                            cutLambdaDispatcher
                        )
                    )
                }

                val hasClipboardText = textFieldState.editable.value as Boolean &&
                        (textFieldState.clipboardEntry.value as ClipboardItem?).let { clipboardItem ->
                            clipboardItem != null && clipboardItem.clipData.description.hasMimeType("text/*")
                        }

                val copyHandler = PasteAction(textFieldState, null)
                val copyLambdaDispatcher = LambdaDispatcher2(1, LaunchingAction(coroutineScope, copyHandler), null)

                if (hasClipboardText) {
                    val pasteActionLabel = context.resources.getString(android.R.string.paste)
                    textContextMenuScope.items.add(
                        ContextMenuEntry(
                            ContextMenuIcons.PASTE,
                            pasteActionLabel,
                            android.R.attr.actionModePasteDrawable,
                            copyLambdaDispatcher
                        )
                    )
                }

                // Select all is offered unless the selection already covers the whole text. For
                // "abc" with a selection of length 3 the lengths match and the entry is left out;
                // with a selection of length 1 it is shown.
                val isSelectionAvailable = textFieldState.value().annotatedString.text.length != TextRanges.length(textFieldState.value().selection)

                val selectionHandler = SelectionMenuAction(textFieldState, 0)
                val onSelectAll = SelectionMenuAction(textFieldState, 1)
                // Unlike the other entries, this dispatcher holds two `SelectionMenuAction`s, one
                // built with 1 and one with 0, and no coroutine scope.
                val selectionLambdaDispatcher = LambdaDispatcher2(1, onSelectAll, selectionHandler)

                if (isSelectionAvailable) {
                    val selectAllActionLabel = context.resources.getString(android.R.string.selectAll)
                    textContextMenuScope.items.add(
                        ContextMenuEntry(
                            ContextMenuIcons.SELECT_ALL,
                            selectAllActionLabel,
                            android.R.attr.actionModeSelectAllDrawable,
                            selectionLambdaDispatcher
                        )
                    )
                }

                // The Autofill entry is shown only when the field is editable and nothing is
                // selected (the selection is collapsed). It is the opposite case to Cut and Copy.
                val canShowUrl = textFieldState.editable.value as Boolean &&
                        TextRanges.isCollapsed(textFieldState.value().selection)

                val urlLambdaDispatcher = LambdaDispatcher2(
                    1,
                    SelectionMenuAction(textFieldState, 2),
                    null
                )

                if (canShowUrl) {
                    // This entry takes its key, label resource and icon attribute from
                    // `TextContextMenuItem.Autofill` instead of the fixed Android cut, copy, paste
                    // and select-all resources used above.
                    val urlContextMenuIcon = TextContextMenuItem.Autofill
                    textContextMenuScope.items.add(
                        ContextMenuEntry(
                            urlContextMenuIcon.key,
                            context.resources.getString(urlContextMenuIcon.labelRes),
                            urlContextMenuIcon.iconAttr,
                            urlLambdaDispatcher
                        )
                    )
                }

                // The closing separator is always added, even when no entry was shown, so the menu
                // always gets at least the two separators.
                textContextMenuScope.items.add(ContextMenuItem.SEPARATOR)
                Unit
            }

            3 -> {
                val renewalData = receiver as StakingConfirmData.StakingRenewalData
                val confirmationViewModel = firstArg as StakingConfirmViewModel
                val stake = secondArg as Staking

                // Only `AUTO_RENEW` counts as enabled. Every other renewal mode sends the disabled
                // result, and that result carries the currency but not the period.
                if (renewalData.renewalMode == Staking.RenewalMode.AUTO_RENEW) {
                    val currency = stake.currency
                    // The period is turned into a string with `toString()` before it goes into the
                    // result event.
                    val stakePeriod = stake.period.toString()
                    confirmationViewModel.sendEvent(RenewalEnabledResult(currency, stakePeriod))
                } else {
                    val currency = stake.currency
                    confirmationViewModel.sendEvent(RenewalDisabledResult(currency))
                }
                Unit
            }

            4 -> {
                val metadata = receiver as String?
                val viewHandler = firstArg as ConversationScreenHandler
                val analyticsHandler = secondArg as ConversationScreenViewModel
                val text = input as String

                // Nothing happens when `metadata` is null: no signal is sent, no message is
                // dispatched, and the typed text is dropped.
                if (metadata != null) {
                    val responseChannel = viewHandler.screenViewModel.signals
                    // The signal is sent only while the channel reports itself active. Sending the
                    // text message below does not depend on this check.
                    if (responseChannel.isActive()) {
                        responseChannel.send(ConversationSignal(metadata))
                    }

                    // The message is dispatched with `InputSource2.INPUT_FIELD`, no second value,
                    // an empty map, and the same metadata that was sent as the signal.
                    analyticsHandler.dispatch(
                        SendTextMessage(
                            text,
                            null,
                            emptyMap(),
                            metadata,
                            InputSource2.INPUT_FIELD
                        )
                    )
                }
                Unit
            }

            5 -> {
                val visualState = receiver as ConversationScreenState
                val viewHandler = firstArg as ConversationScreenHandler
                val analyticsHandler = secondArg as ConversationScreenViewModel
                val rendering = input as ConversationRendering

                // `messageId` is the current conversation's id, or null when the state has no
                // conversation yet. Every handler factory below is given this same value.
                var messageId: String? = null
                val metadata = visualState.conversation

                if (metadata != null) {
                    messageId = metadata.id
                }

                // The builder is filled from the incoming rendering first, and most fields are
                // then replaced with handler-built callbacks. Each field copied here is assigned
                // again below, so the copy mainly matters for `state`, whose new value is computed
                // from the copied one.
                val newBuilder = ConversationRenderingBuilder()
                newBuilder.onBackButtonClicked = rendering.onBackButtonClicked
                newBuilder.onSendButtonClicked = rendering.onSendButtonClicked
                newBuilder.onAttachButtonClicked = rendering.onAttachButtonClicked
                newBuilder.onReplyActionSelected = rendering.onReplyActionSelected
                newBuilder.onFailedMessageClicked = rendering.onFailedMessageClicked
                newBuilder.onRetryConnectionClickedListener = rendering.onRetryConnectionClickedListener
                newBuilder.uriHandler = rendering.uriHandler
                newBuilder.webViewUriHandler = rendering.webViewUriHandler
                newBuilder.onCarouselAction = rendering.onCarouselAction
                newBuilder.onFormCompleted = rendering.onFormCompleted
                newBuilder.onFormFocusChanged = rendering.onFormFocusChanged
                newBuilder.onFormDisplayedFieldsChanged = rendering.onFormDisplayedFieldsChanged
                newBuilder.onTyping = rendering.onTyping
                newBuilder.onMessageComposerTextChanged = rendering.onMessageComposerTextChanged
                newBuilder.onDeniedPermissionActionClicked = rendering.onDeniedPermissionActionClicked
                newBuilder.onDeniedPermissionDismissed = rendering.onDeniedPermissionDismissed
                newBuilder.onLoadMoreMessages = rendering.onLoadMoreMessages
                newBuilder.onRetryLoadMoreClickedListener = rendering.onRetryLoadMoreClickedListener
                newBuilder.onSeeLatestClickedListener = rendering.onSeeLatestClickedListener
                newBuilder.onPostbackFailedDismissedListener = rendering.onPostbackFailedDismissedListener
                newBuilder.onCopyTextAction = rendering.onCopyTextAction
                newBuilder.onFileAttachmentClicked = rendering.onFileAttachmentClicked
                newBuilder.state = rendering.state

                // Most replacements are factories on `viewHandler` called with the view model
                // and/or `messageId`. Their callbacks are tied to this conversation id when the
                // rendering is built, so a later id change needs a new rendering.
                newBuilder.onSendButtonClicked = viewHandler.onSendButtonClicked.invoke(analyticsHandler, messageId)
                newBuilder.onAttachButtonClicked = viewHandler.onAttachButtonClicked
                // The back button gets a `ConversationAction` built from the handler and the
                // conversation id instead of a factory result.
                newBuilder.onBackButtonClicked = ConversationAction(viewHandler, messageId)
                newBuilder.onFailedMessageClicked = viewHandler.onFailedMessageClicked.invoke(analyticsHandler, messageId)
                newBuilder.onRetryConnectionClickedListener = viewHandler.onRetryConnectionClicked.invoke(analyticsHandler)
                newBuilder.onReplyActionSelected = viewHandler.onReplyActionSelected.invoke(analyticsHandler, messageId)
                newBuilder.uriHandler = viewHandler.uriHandler
                newBuilder.webViewUriHandler = viewHandler.webViewUriHandler
                newBuilder.onCarouselAction = viewHandler.onCarouselAction
                newBuilder.onFormCompleted = viewHandler.onFormCompleted.invoke(analyticsHandler, messageId)
                newBuilder.onFormFocusChanged = viewHandler.onFormFocusChanged.invoke(analyticsHandler)
                newBuilder.onFormDisplayedFieldsChanged = viewHandler.onFormDisplayedFieldsChanged.invoke(messageId)
                newBuilder.onTyping = viewHandler.onTyping.invoke(messageId)
                newBuilder.onDeniedPermissionActionClicked = viewHandler.onDeniedPermissionActionClicked
                newBuilder.onDeniedPermissionDismissed = viewHandler.onDeniedPermissionDismissed
                newBuilder.onMessageComposerTextChanged = viewHandler.onMessageComposerTextChanged.invoke(analyticsHandler, messageId)
                newBuilder.onLoadMoreMessages = viewHandler.onLoadMoreMessages.invoke(analyticsHandler, messageId)
                newBuilder.onRetryLoadMoreClickedListener = viewHandler.onLoadMoreMessages.invoke(analyticsHandler, messageId)
                // `lambda` and `onSendPostbackMessage` are only set from the handler, because they
                // were not copied from the incoming rendering.
                newBuilder.lambda = viewHandler.lambda
                newBuilder.onSeeLatestClickedListener = viewHandler.onSeeLatestClicked
                newBuilder.onSendPostbackMessage = viewHandler.onSendPostbackMessage
                newBuilder.onCopyTextAction = viewHandler.onCopyTextAction
                // The postback-failed dismissal is a `DismissHandler` that wraps the view model,
                // not something taken from `viewHandler`.
                newBuilder.onPostbackFailedDismissedListener = DismissHandler(
                    analyticsHandler,
                    1
                )
                newBuilder.onFileAttachmentClicked = viewHandler.onFileAttachmentClicked
                // This assignment must come after `state` was copied from the rendering above,
                // because it passes that copied state through a `LambdaDispatcher2` built with the
                // handler and `visualState`, then casts the result back to
                // `ConversationScreenState`.
                newBuilder.state = LambdaDispatcher2(17, viewHandler, visualState).invoke(newBuilder.state) as ConversationScreenState

                // The finished builder becomes the new rendering and is returned as this
                // callback's result.
                ConversationRendering(newBuilder)
            }

            6 -> {
                val stateApplier = receiver as ConversationScreenView
                val viewHandler = firstArg as Context
                val conversationId = secondArg as String?

                val themeColor = stateApplier.rendering.state.theme.primaryColor
                // The string is looked up on the captured `Context` each time this runs, so it
                // follows the current configuration.
                val invalidMessage = viewHandler.getString(2131888465)
                val currentThemeColor = stateApplier.rendering.state.theme.primaryColor

                // The view state is built from the primary colour of the view's current rendering
                // theme, the localized message and the conversation id, which may be null.
                ViewState.create(
                    currentThemeColor,
                    themeColor,
                    conversationId,
                    invalidMessage
                )
            }

            7 -> {
                val component = receiver as DiComponent
                val repository = firstArg as AuthInfoRepository
                val config = secondArg as MutableStateHolder<*>

                // The style mapped from the component's style provider has its selection value set
                // from `config` inside `also`, so the view model already gets the adjusted style
                // when it is constructed.
                component.challengeRepository().let { repo ->
                    ChallengeViewModel(
                        repo,
                        repository,
                        StyleMapper.map(
                            component.styleProvider()
                        ).also {
                            // Apply configuration
                            it.appearance.selection.current.value = config.value
                        }
                    )
                }
            }

            8 -> {
                val viewModel = receiver as PaymentOptionsViewModel
                val request = firstArg as PaymentRequest
                val order = secondArg as BuyIntent
                val limitValue = input as BigDecimal

                // The limit is not applied here. A new `DispatchLambda` with opcode 9 is handed to
                // `setState` as the reducer and captures the request, the order and the limit
                // amount.
                viewModel.setState(
                    DispatchLambda(
                        request,
                        order,
                        limitValue,
                        9
                    )
                )
                Unit
            }

            9 -> {
                val originalRequest = receiver as PaymentRequest
                val intent = firstArg as BuyIntent
                val limitAmount = secondArg as BigDecimal
                val baseState = input as PaymentFlow

                // This reducer expects the payment flow to be in `ReadyState`. Any other flow
                // state fails the cast.
                val readyState = baseState as ReadyState
                // The limit is converted from BigDecimal to Double so it can be formatted as fiat
                // in the currency of the buy intent.
                val formattedAmount = CurrencyFormatter.formatFiat(intent.currency, limitAmount.toDouble())
                val events = LimitBottomSheet(originalRequest, formattedAmount)

                // The ready state is copied with the `LimitBottomSheet` event in place of its
                // events, so the bottom sheet shows the original request with the formatted limit.
                ReadyState.copy(readyState, null, events, 255)
            }

            10 -> {
                val selectedHeader = receiver as HeaderItem
                val rewardItems = firstArg as ArrayList<*>
                val historyItems = secondArg as List<*>

                // The list always starts with the selected header. For example, no rewards and two
                // history items give [header, history title, h1, h2].
                buildList<Any?> {
                    add(selectedHeader)

                    // The rewards title and its items are added together, and only when there is
                    // at least one reward, so there is never a rewards title with nothing under
                    // it.
                    if (rewardItems.isNotEmpty()) {
                        add(TitleItem(2131888001))
                        addAll(rewardItems)
                    }

                    // The history title is always added, even when `historyItems` is empty.
                    add(TitleItem(2131887992))
                    addAll(historyItems)
                }
                    .let { items ->
                        RewardsHistoryState(items)
                    }
            }

            11 -> {
                val model = receiver as StakingModifyViewModel
                val staking = firstArg as Staking
                val unstakeFee = secondArg as List<*>
                val baseState = input as ModifyStakingState

                // The "initial" text is the crypto formatting of 0.0, not of the staked amount, so
                // it always shows a zero amount.
                val initialAmountFiat = StakingBaseViewModel.formatCrypto(model, staking, 0.0, false, 20)
                val currency = staking.currency
                val amountCrypto = StakingBaseViewModel.formatCrypto(model, staking, staking.amount, false, 30)

                // The fiat value of the stake is the exchange rate times the staked amount. For
                // example, a rate of 2000 and an amount of 0.5 give 1000 before formatting.
                val adjustDelta = StakingBaseViewModel.formatFiat(model, model.exchangeRate(staking) * staking.amount, 6)

                // The copy also sets the fiat value of `model.inputAmount` at the same rate, so
                // the entered amount and the staked amount use the same conversion. The unstake
                // fee list is passed through as given.
                ModifyStakingState.copy(
                    baseState,
                    null,
                    currency,
                    amountCrypto,
                    adjustDelta,
                    initialAmountFiat,
                    null,
                    StakingBaseViewModel.formatFiat(model, model.exchangeRate(staking) * model.inputAmount, 6),
                    false,
                    null,
                    null,
                    null,
                    unstakeFee,
                    null,
                    null,
                    null,
                    false,
                    63393
                )
            }

            12 -> {
                val callbacks = receiver as MessageViewHolder2
                val handler = firstArg as QuickReplyCallbacks

                handler.message.status
                Unit
            }

            13 -> {
                val logger = receiver as QuickReplyItemState
                val callbacks = firstArg as QuickReplyViewHolder
                val config = secondArg as (Any?) -> Any?
                val rendering = input as QuickReplyRendering

                // The quick-reply rendering is rebuilt the same way as the conversation rendering:
                // copy the callback and state, then replace them.
                val newBuilder = QuickReplyBuilder(13)
                newBuilder.callback = rendering.callback
                newBuilder.state = rendering.state

                // The state is passed through a `QuickReplyLambda` built with the item state and
                // view holder, and must come back as a `QuickReplyState`.
                newBuilder.state = QuickReplyLambda(3, logger, callbacks).invoke(newBuilder.state as QuickReplyState) as QuickReplyState
                // The callback is replaced with a `QuickReplyLambda` that wraps `config` and the
                // item state, so clicks go through this wrapper instead of the callback that was
                // copied in.
                newBuilder.callback = QuickReplyLambda(
                    4,
                    config,
                    logger
                )

                QuickReplyRendering(newBuilder)
            }

            14 -> {
                val logger = receiver as MessageViewHolder
                val callbacks = firstArg as QuickReplyItem

                callbacks.message.status
                Unit
            }

            15 -> {
                val logger = receiver as QuickReplyItem
                val config = firstArg as (Any?) -> Any?
                val showLogs = secondArg as DispatchLambda

                val content = logger.status
                val payload = logger.message

                // A failed item sends its message to `config`, and a sent item sends it to the
                // captured `DispatchLambda`. Items with any other status do nothing.
                if (content is FailedStatus) {
                    config.invoke(payload)
                } else if (content is SentStatus) {
                    showLogs.invoke(payload)
                }
                Unit
            }

            16 -> {
                val logger = receiver as QuickReplyItem
                val callbacks = firstArg as LambdaDispatcher
                val config = secondArg as (Any?) -> Any?
                val baseState = input as String

                val content = logger.status

                // A failed item is handed to `config` with its message. Every other status,
                // including sent, passes the input string to the captured `LambdaDispatcher`.
                if (content is FailedStatus) {
                    config.invoke(logger.message)
                } else {
                    callbacks.invoke(baseState)
                }
                Unit
            }

            17 -> {
                val metadata = receiver as StakingMeta
                val staking = firstArg as Staking
                val model = secondArg as StakingDetailPresenter
                val initialState = input as StakedState

                // The rewards flag is true only for a strictly positive unclaimed amount, so
                // exactly 0.0 hides it.
                val hasRewards = metadata.unclaimedRewards > 0.0
                // One of two string resources is chosen by whether the stake's start date is
                // already before the current time in epoch milliseconds.
                val freezeAmountText = if (staking.startDate < DateTime().epochMillis()) 2131887965 else 2131888019

                // Despite its name, `fiatValue` holds the "≈ " prefix plus the crypto formatting
                // of the unclaimed rewards.
                val fiatValue = Formatting.concat(
                    "\u2248 ",
                    StakingBaseViewModel.formatCrypto(model, staking, metadata.unclaimedRewards, false, 30)
                )
                // `cryptoValue` holds the fiat value of the unclaimed rewards, which is the rate
                // times the rewards. For example, 2 unclaimed at a rate of 3 formats 6. Both texts
                // start with "≈ " because they are estimates.
                val cryptoValue = "\u2248 " + StakingBaseViewModel.formatFiat(model, model.exchangeRate(staking) * metadata.unclaimedRewards, 4)

                // The copy receives the crypto text first and the fiat text second inside
                // `AmountValue`, along with the rewards flag and the chosen resource.
                StakedState.copy(
                    initialState,
                    null,
                    0,
                    null,
                    null,
                    AmountValue(fiatValue, cryptoValue),
                    null,
                    hasRewards,
                    freezeAmountText,
                    null,
                    null,
                    null,
                    false,
                    null,
                    null,
                    null,
                    null,
                    null,
                    130863
                )
            }

            18 -> {
                val staking = receiver as StateHolder
                val rewardData = firstArg
                val stakingState = secondArg as ScopeHolder

                // Each key may be registered only once in `registries`. Registering a key a second
                // time throws instead of replacing the first holder.
                staking.registries.let { map ->
                    if (!map.contains(rewardData)) {
                        // Any saved state for the key is removed before the holder is registered,
                        // so the new holder does not sit next to old saved data under the same
                        // key.
                        staking.savedStates.remove(rewardData)
                        map.set(rewardData, stakingState)
                    } else {
                        // The message is built by surrounding the key with "Key " and " was used
                        // multiple times ". For example, the key `a` gives "Key a was used
                        // multiple times ".
                        throw IllegalArgumentException(
                            TextBuilders.surround(
                                rewardData, "Key ", " was used multiple times "
                            ).toString()
                        )
                    }
                }

                // The returned binding captures the state holder, the key and the scope holder
                // that was just registered.
                ScopeBinding(staking, rewardData, stakingState, 0)
            }

            19 -> {
                val presenter = receiver as ConversationsListScreenView
                val viewHandler = firstArg as Context
                val conversationId = secondArg as String?

                val themeColor = presenter.rendering.state.theme.primaryColor
                val invalidMessage = viewHandler.getString(2131888465)
                val currentThemeColor = presenter.rendering.state.theme.primaryColor

                ViewState.create(
                    currentThemeColor,
                    themeColor,
                    conversationId,
                    invalidMessage
                )
            }

            20 -> {
                val repository = receiver as ChallengeRepository
                val component = firstArg as DiComponent
                val challengeRepository = secondArg as AuthInfoRepository

                // Every dependency except the passed-in repositories comes from the DI component,
                // and each one is requested when this callback runs.
                val respondChallengeResolver = component.respondChallengeUseCase()

                val createChallengeResolver = component.createMimeZaUseCase()
                // The challenge mapper is a `SwitchLambda` with opcode 16 around the component,
                // not a mapper object taken from the component.
                val challengeMapper = SwitchLambda(16, component)
                val logger = component.logger()

                RememberMeChallengeViewModel(
                    repository,
                    respondChallengeResolver,
                    challengeRepository,
                    createChallengeResolver,
                    challengeMapper,
                    logger
                )
            }

            21 -> {
                val lifecycleOwner = receiver as LifecycleOwner
                val config = firstArg as ChallengeMapper2
                val callbacks = secondArg as (Any?) -> Any?

                val ref = Ref.ObjectRef<Any?>()
                // The adapter shares `ref`, which starts with a null element, together with the
                // mapper and the callback. It is registered on the owner's lifecycle at once, so
                // it receives that lifecycle's events from this point on.
                val adapter = LifecycleObserverAdapter(config, ref, callbacks, 1)
                lifecycleOwner.lifecycle.addObserver(adapter)

                // The binding holds the owner, the adapter and the same `ref`, so the code that
                // holds the binding can reach the observer that was added here.
                ScopeBinding(lifecycleOwner, adapter, ref, 1)
            }

            22 -> {
                // Dashboard list content
                val rewardData = receiver as DashboardState
                val staking = firstArg as (Any?) -> Any?
                val stakingState = secondArg as VerificationNavigator
                val scope = input as LazyScope

                // Items are added in a fixed order. Only the balance card has a stable key; every
                // other item is added with a null key.
                LazyScope.item(scope, null, VerificationTheme.headerSpacer, 3)
                LazyScope.item(
                    scope,
                    "balance_card",
                    ComposableBlock(
                        true,
                        -141205463,
                        DashboardItemContent(
                            rewardData,
                            staking,
                            1
                        )
                    ),
                    2
                )
                LazyScope.item(scope, null, VerificationTheme.balanceSpacer, 3)
                LazyScope.item(
                    scope,
                    null,
                    ComposableBlock(
                        true,
                        -1111095961,
                        ComposableContent(
                            rewardData,
                            stakingState,
                            staking,
                            5
                        )
                    ),
                    3
                )
                // The promo banner slot appears only when `banner` is non-null, and the banner
                // value is passed into the content lambda.
                rewardData.banner?.let {
                    LazyScope.item(
                        scope,
                        null,
                        ComposableBlock(
                            true,
                            898268599,
                            ComposeLambda(
                                15,
                                it,
                                staking
                            )
                        ),
                        3
                    )
                }
                // Verification counts as failed only for `RETRY` or `REVERYFICATION`. A null
                // status counts as not failed.
                val isVerificationFailed: Boolean = rewardData.verificationStatus?.let { verificationStatus ->
                    verificationStatus == SumsubVerificationStatus.RETRY || verificationStatus == SumsubVerificationStatus.REVERYFICATION
                } ?: false
                val eddBanner: EddBanner? = rewardData.eddBanner
                // At most one verification block is shown. A `PENDING` EDD banner wins first, then
                // `SUBMITTED`, then a required verification, then a failed status. For example, a
                // null EDD banner, verification not required and status `RETRY` give the retry
                // block.
                if (eddBanner != EddBanner.PENDING) {
                    if (eddBanner != EddBanner.SUBMITTED) {
                        // A required verification takes priority over a failed status, so the
                        // retry block is shown only when verification is not required.
                        if (rewardData.verificationRequired) {
                            LazyScope.item(
                                scope,
                                null,
                                VerificationTheme.verificationHeader,
                                3
                            )
                            LazyScope.item(
                                scope,
                                null,
                                ComposableBlock(
                                    true,
                                    124947282,
                                    DashboardContentLambda(
                                        staking,
                                        3
                                    )
                                ),
                                3
                            )
                            LazyScope.item(scope, null, VerificationTheme.verificationFooter, 3)
                        } else if (isVerificationFailed) {
                            // Header, content and footer are added together as one group, as in
                            // every other branch of this section.
                            LazyScope.item(
                                scope,
                                null,
                                VerificationTheme.retryHeader,
                                3
                            )
                            LazyScope.item(
                                scope,
                                null,
                                ComposableBlock(
                                    true,
                                    -1634412589,
                                    DashboardContentLambda(
                                        staking,
                                        4
                                    )
                                ),
                                3
                            )
                            LazyScope.item(scope, null, VerificationTheme.retryFooter, 3)
                        }
                    } else {
                        // The submitted EDD block is shown whatever the verification flags say.
                        LazyScope.item(scope, null, VerificationTheme.eddSubmittedHeader, 3)
                        LazyScope.item(
                            scope,
                            null,
                            ComposableBlock(
                                true,
                                1884307153,
                                DashboardContentLambda(
                                    staking,
                                    7
                                )
                            ),
                            3
                        )
                        LazyScope.item(scope, null, VerificationTheme.eddSubmittedFooter, 3)
                    }
                } else {
                    // A pending EDD banner is checked first, so it hides every other verification
                    // block.
                    LazyScope.item(scope, null, VerificationTheme.eddPendingHeader, 3)
                    LazyScope.item(
                        scope,
                        null,
                        ComposableBlock(
                            true,
                            911905434,
                            DashboardContentLambda(
                                staking,
                                6
                            )
                        ),
                        3
                    )
                    LazyScope.item(scope, null, VerificationTheme.eddPendingFooter, 3)
                }
                // The tax-info header and content appear only when `taxInfoBanner` is non-null,
                // and the banner value is passed into the content.
                rewardData.taxInfoBanner?.let {
                    LazyScope.item(scope, null, VerificationTheme.taxInfoHeader, 3)
                    LazyScope.item(
                        scope,
                        null,
                        ComposableBlock(
                            true,
                            70445060,
                            ComposeLambda(
                                14,
                                it,
                                staking
                            )
                        ),
                        3
                    )
                }
                // The extra section depends only on `showExtraSection` and is placed between the
                // tax info and the fixed closing sections.
                if (rewardData.showExtraSection) {
                    LazyScope.item(
                        scope,
                        null,
                        VerificationTheme.extraSectionHeader,
                        3
                    )
                    LazyScope.item(
                        scope,
                        null,
                        ComposableBlock(
                            true,
                            2125757038,
                            DashboardItemContent(
                                rewardData,
                                staking,
                                0
                            )
                        ),
                        3
                    )
                }
                // From here to the end, the items are always added: a content block, two divided
                // sections built from the dashboard state, and a bottom spacer.
                LazyScope.item(
                    scope,
                    null,
                    ComposableBlock(
                        true,
                        -1596041210,
                        DashboardContentLambda(
                            staking,
                            5
                        )
                    ),
                    3
                )
                LazyScope.item(scope, null, VerificationTheme.firstSectionDivider, 3)
                LazyScope.item(
                    scope,
                    null,
                    ComposableBlock(
                        true,
                        1729035588,
                        DashboardItemContent(
                            rewardData,
                            staking,
                            2
                        )
                    ),
                    3
                )
                LazyScope.item(scope, null, VerificationTheme.secondSectionDivider, 3)
                LazyScope.item(
                    scope,
                    null,
                    ComposableBlock(
                        true,
                        759145090,
                        DashboardItemContent(
                            rewardData,
                            staking,
                            3
                        )
                    ),
                    3
                )
                LazyScope.item(scope, null, VerificationTheme.bottomSpacer, 3)
                Unit
            }

            23 -> {
                val challenges = receiver as List<*>
                val referralProgram = firstArg as ChallengesState
                val profile = secondArg as ReferralProgramState
                val points = input as ProfileState

                // The profile state is copied with the new challenges, the referral state and the
                // profile state. The two flags are passed as false.
                ProfileState.copy(points, challenges, 0, referralProgram, profile, false, false, 50)
            }

            24 -> {
                val drawIndicator = receiver as AnimatableFloat
                val sliderState = firstArg as SliderPosition
                val thumbSize = secondArg as Ref.BooleanRef

                val newThumbPosition = input as DragState
                // The drag state is first synced from the animatable's state, and only then is its
                // value checked against the clamp.
                SliderUtils.update(newThumbPosition, drawIndicator.state)

                val currentValue = newThumbPosition.valueState
                // Clamping uses the animatable's own bounds. If the value is already inside them,
                // it comes back unchanged and nothing below runs.
                val newValue = AnimatableFloat.clamp(drawIndicator, currentValue.value)

                // When the clamp changed the value, for example an overshoot clamped back to the
                // upper bound, both the animation state and the slider position are set to the
                // clamped value.
                if (newValue != currentValue.value) {
                    val animationState = drawIndicator.state
                    animationState.valueState.value = newValue

                    sliderState.valueState.value = newValue

                    // The drag animation is cancelled at the bound, and the shared flag records
                    // that this happened so the caller can tell after the callback returns.
                    newThumbPosition.cancel()

                    thumbSize.element = true
                }
                Unit
            }

            25 -> {
                val offRampWallets = receiver as List<*>
                val onRampWallets = firstArg as List<*>
                val walletSelectionState = secondArg as MutableStateHolder<Any?>

                val selectedPaymentType = input as CounterpartyWalletType

                // `CUSTODIAL` selects the list captured first (named off-ramp) and `NON_CUSTODIAL`
                // the second (named on-ramp). The `when` has no else branch, so it handles exactly
                // these two types.
                val selection = when (selectedPaymentType) {
                    CounterpartyWalletType.CUSTODIAL -> WalletSelectionState(CounterpartyWalletType.CUSTODIAL, offRampWallets)
                    CounterpartyWalletType.NON_CUSTODIAL -> WalletSelectionState(CounterpartyWalletType.NON_CUSTODIAL, onRampWallets)
                }

                // The whole selection state is replaced, so the wallet type and its list always
                // change together.
                walletSelectionState.value = selection
                Unit
            }

            26 -> {
                val sellReviewViewModel = receiver as SellReviewViewModel
                val fromCurrency = firstArg as Currency
                val toCurrency = secondArg as Currency.Fiat
                val order = input as ExchangeMarketOrderData

                // The order is swapped with `false` before the reducer is queued, so opcode 27
                // formats the swapped order and not the order that was passed in.
                val swapSecondStep = order.swap(false)
                // `setState` gets an opcode 27 reducer that captures the swapped order and both
                // currencies.
                sellReviewViewModel.setState(DispatchLambda(swapSecondStep, fromCurrency, toCurrency, 27))
                Unit
            }

            27 -> {
                val reviewData = receiver as ExchangeMarketOrderData
                val fromCurrency = firstArg as Currency
                val toCurrency = secondArg as Currency.Fiat
                val receiveAmount = input as SellReviewState

                // The fee is feePercent times the amount and is divided by 100 only when it is
                // formatted. For example, a fee of 1.5 percent on 200 gives 300 here and a fee
                // text for 3.
                val feeAmount = reviewData.feePercent * receiveAmount.amount
                val hundredPercent = 100.0

                val receiveMessage = StringResource(
                    2131887466,
                    arrayOf<Any?>(fromCurrency.systemCode)
                )
                val amount = receiveAmount.amount
                val approximateAmount = Formatting.concat("\u2248 ", CurrencyFormatter.formatFiat(toCurrency, amount))
                // The fee and the approximate amount are both formatted in the captured fiat
                // currency.
                val feeText = CurrencyFormatter.formatFiat(toCurrency, feeAmount / hundredPercent)
                val rate = reviewData.exchangeRateData.rate
                val minorUnit = reviewData.currencyTo.minorUnit

                // The receive amount is (1 - feePercent / 100) × (amount / rate), formatted with
                // the minor unit of the order's target currency. For example, a 1.5 percent fee,
                // an amount of 200 and a rate of 50 give 0.985 × 4 = 3.94.
                SellReviewState.copy(
                    receiveAmount,
                    receiveMessage,
                    approximateAmount,
                    feeText,
                    null,
                    null,
                    null,
                    null,
                    CurrencyFormatter.formatAmount(
                        (1 - reviewData.feePercent / hundredPercent) * (amount / rate),
                        minorUnit,
                        false
                    ),
                    3064
                )
            }

            28 -> {
                val stateListener = receiver as DragScrollState
                val errorSink = firstArg as ErrorSink
                val offsetUpdater = secondArg as ScrollState
                val j = input as Float

                // The animation delta `j` is signed by the drag direction: positive when going
                // forward, negated otherwise.
                val dl = (if (stateListener.forwardDirection) 1.0f else -1.0f) * j
                // The signed delta is turned into a scroll offset and reversed if the scroll logic
                // needs it, then dispatched through the scroll state's own scroll logic and scope.
                val applyScroll = stateListener.scrollLogic.reverseIfNeeded(
                    stateListener.scrollLogic.toOffset(dl)
                )
                val consumed = offsetUpdater.scrollLogic.dispatchScroll(
                    offsetUpdater.scrollLogic.scrollScope,
                    applyScroll,
                    1
                )
                // The consumed offset goes through the same reverse step and is signed by
                // direction again, so it is in the same units and sign as `j` and the two can be
                // compared.
                val consumedPx = stateListener.scrollLogic.offsetToFloat(
                    stateListener.scrollLogic.reverseIfNeeded(consumed)
                ) * (if (stateListener.forwardDirection) 1.0f else -1.0f)

                // If less scroll was consumed than requested, for example 4 px of a 10 px step,
                // the animation is cancelled with a cancellation exception whose message shows
                // both values. A full consumption leaves it running.
                if (kotlin.math.abs(consumedPx) < kotlin.math.abs(j)) {
                    errorSink.cancel(
                        CoroutineBuilders.cancellationException(
                            "Scroll animation cancelled because scroll was not consumed (" +
                                    consumedPx + " < " + j + ")",
                            null
                        )
                    )
                }
                Unit
            }

            else -> {
                // Every opcode not matched above ends up in this fling step, not only opcode 29.
                val lastValue = receiver as Ref.FloatRef
                val flingBehavior = firstArg as ScrollConsumer
                val velocity = secondArg as Ref.FloatRef
                val newVector = input as DragState

                // Each step scrolls by the change since the last frame. For example, a last value
                // of 100 and a new value of 130 give a delta of 30.
                val dv = (newVector.valueState.value as Number).toFloat() - lastValue.element
                // `lastValue` is updated after scrolling, whatever was consumed, so the next
                // frame's delta is measured from the animation value and not from the consumed
                // distance.
                val consumed = flingBehavior.scrollBy(dv)
                lastValue.element = (newVector.valueState.value as Number).toFloat()
                // The velocity is converted back from the animation's vector form and stored in
                // the shared Ref, so it is available when the fling ends.
                velocity.element = (newVector.converter.fromVector.invoke(newVector.velocityVector) as Number).toFloat()
                // The fling stops once more than half a pixel was left unconsumed. For example, a
                // delta of 30 with 29 consumed leaves 1 and cancels, while 29.6 consumed does not.
                if (Math.abs(dv - consumed) > 0.5f) {
                    newVector.cancel()
                }
                Unit
            }
        }
    }
}
