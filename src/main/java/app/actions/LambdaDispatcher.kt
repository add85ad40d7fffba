/*
 * Adapts one class to many single-argument callbacks: the constructor fixes an integer kind and a
 * captured payload, and each invoke call switches on the kind to cast the payload and the argument
 * to the types that branch expects. Side-effect branches pass the argument to the payload
 * (unlocking, emitting events, opening links, logging, notifying observers) and return Unit. State
 * branches return a copy of the argument state with fields taken from the payload. A payload or
 * argument of the wrong type for the kind fails with a ClassCastException at the cast.
 */
package app.actions

import android.content.Intent
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.input.CommitTextCommand
import androidx.compose.ui.text.input.DeleteAllCommand
import androidx.compose.ui.text.input.DeleteSurroundingTextCommand
import androidx.compose.ui.text.input.DeleteSurroundingTextInCodePointsCommand
import androidx.compose.ui.text.input.EditCommand
import androidx.compose.ui.text.input.FinishComposingTextCommand
import androidx.compose.ui.text.input.SetComposingRegionCommand
import androidx.compose.ui.text.input.SetComposingTextCommand
import androidx.compose.ui.text.input.SetSelectionCommand
import app.buy.success.BuySuccessComponent
import app.buy.success.BuySuccessEvent
import app.buy.success.BuySuccessState
import app.buy.success.DataEvent
import app.conversation2.DefaultProviders
import app.coroutine2.ScopeHolder
import app.dispatch6.EventCallback
import app.download.DownloadCall
import app.conversation.screen.ConversationScreenState
import app.state.BaseState
import app.flow2.CallbackAdapter
import app.guide.viewmodel.ErrorState
import app.guide.viewmodel.LoadingState
import app.kyc.StartVideoTutorialEvent
import messaging.internal.UriHandler
import messaging.links.UrlSource
import app.loadmore.LoadMoreState
import app.loadmore.LoadMoreStatus
import app.mediator.AccountSetupUseCase
import app.payment2.GoToConfirmation
import app.payment2.LimitErrorBottomSheet
import app.payment2.OptionClickEvent
import app.payment2.PaymentOptionsComponent
import app.payment2.PaymentOptionsViewModel
import app.payment2.PaymentUiEvent
import app.payment2.ReadyState
import app.removecards.CardItem
import app.events.ScrollEvent
import app.staking.modify.ModifyStakingState
import app.staking.modify.AmountChipClickedEvent as ModifyAmountChipClickedEvent
import app.staking.ui.AmountChipClickedEvent
import app.staking.ui.AutoRenewalCheckChangedEvent
import app.staking.ui.StakeState
import app.ui.staking.ListItem
import app.sumsub.webview.LaunchWebSdk
import app.sumsub.webview.SumsubWebViewModel
import app.melrizo.SearchTextChangedEvent
import app.melrizo.TabSelectedEvent
import app.melrizo.WalletPickerState
import logging.logException
import app.ui.pager.WalletPickerEventHandler
import app.ui.staking.RewardsHistoryState
import app.velocity.ArticleStateHolder
import app.viewmodel.LinkNode
import io.ktor.client.HttpClient
import io.ktor.client.plugins.HttpClientPlugin
import io.ktor.client.plugins.PLUGIN_INSTALLED_LIST
import io.ktor.client.pluginConfiguration
import io.ktor.util.AttributeKey
import io.ktor.util.Attributes
import kotlinx.datetime.format.DateTimeFormatBuilder
import kotlinx.datetime.format.FormatStringsInDatetimeFormats
import kotlinx.datetime.format.byUnicodePattern
import com.garvatro.components.interfaces.data.PrimitiveStateFlowRepository
import com.jalronex.application.view.button.AppButton
import kotlinx.coroutines.sync.Mutex

/** Runs one of several small callbacks, chosen by [kind], against the captured [payload]. */
class LambdaDispatcher(@JvmField val kind: Int, @JvmField val payload: Any?) : Function1<Any?, Any?> {
    // The third argument is accepted but not stored.
    constructor(kind: Int, payload: Any?, ignored: Any?) : this(kind, payload)

    /**
     * No state is kept between calls, since each branch reads only kind, payload and arg0, so one
     * instance can be invoked any number of times.
     */
    override fun invoke(arg0: Any?): Any? = when(kind) {
        // The argument is ignored and the captured mutex is unlocked with a null owner.
        0 -> { (payload as Mutex).unlock(null); Unit }
        1 -> {
            // The prefix " > " marks the command that is the same instance as the payload
            // (identity, not equality); every other line gets three spaces so the text columns
            // line up.
            val command = arg0 as EditCommand
            // Text-carrying commands report only their text length and cursor, never the text, so
            // CommitTextCommand with text "ab" and newCursorPosition 1 gives
            // "CommitTextCommand(text.length=2, newCursorPosition=1)"; unrecognised subclasses
            // report their simple class name, or a fixed placeholder when they are anonymous.
            val line = when (command) {
                is CommitTextCommand -> "CommitTextCommand(text.length=${command.text.length}, newCursorPosition=${command.newCursorPosition})"
                is SetComposingTextCommand -> "SetComposingTextCommand(text.length=${command.text.length}, newCursorPosition=${command.newCursorPosition})"
                is SetComposingRegionCommand -> command.toString()
                is DeleteSurroundingTextCommand -> command.toString()
                is DeleteSurroundingTextInCodePointsCommand -> command.toString()
                is SetSelectionCommand -> command.toString()
                is FinishComposingTextCommand -> "FinishComposingTextCommand()"
                is DeleteAllCommand -> "DeleteAllCommand()"
                else -> "Unknown EditCommand: " + (command::class.simpleName ?: "{anonymous EditCommand}")
            }
            "${if (payload === arg0) " > " else "   "}$line"
        }
        2 -> { (payload as PaymentOptionsComponent).onEvent(arg0 as PaymentUiEvent); Unit }
        3 -> { with(payload as PaymentOptionsViewModel) { (arg0 as GoToConfirmation).sendAction() }; Unit }
        // Returns a new ReadyState whose bottom sheet shows the limit error for the captured
        // option click; copy leaves the other fields unchanged.
        4 -> (arg0 as ReadyState).copy(bottomSheet = LimitErrorBottomSheet(payload as OptionClickEvent))
        5 -> {
            val event = payload as StartVideoTutorialEvent
            val intent = arg0 as Intent
            // The URL list is copied into an ArrayList, which is Serializable and so fits a
            // putExtra overload.
            intent.putExtra("video_url_list", ArrayList(event.videoUrls))
            intent.putExtra("preview_url", event.previewUrl)
            // The Y value is whatever AppButton holds when this branch runs.
            intent.putExtra("start_animation_y", AppButton.lastClickY)
            Unit
        }
        // arg0 is a position in the payload's list, and the branch returns that item's id; the
        // position must be a valid index of the list.
        6 -> (payload as RewardsHistoryState).list.get(arg0 as Int).id
        7 -> { val s = arg0 as SemanticsPropertyReceiver; val t = payload as CardItem; s.testTag = t.id; Unit }
        8 -> {
            val viewModel = payload as SumsubWebViewModel
            // The language code is reached by casting the view model's interactor to
            // AccountSetupUseCase, so this branch fails unless the interactor is that type.
            viewModel.emitUiEvent(LaunchWebSdk(arg0 as String, (viewModel.interactor as AccountSetupUseCase).internalProfileMediator.applicationLanguage.code))
            Unit
        }
        9 -> (arg0 as ModifyStakingState).copy(amountPercentValue = (payload as ModifyAmountChipClickedEvent).percentValue)
        10 -> {
            val s = payload as ConversationScreenState
            val t = arg0 as LoadMoreState
            // Maps by ordinal, so a load state with ordinal 1 yields a LoadMoreState with status
            // FAILED; any ordinal other than 0, 1 or 2 throws NoWhenBranchMatchedException, so
            // reordering or adding constants changes or breaks this mapping.
            val status = when (s.loadState.ordinal) {
                0 -> LoadMoreStatus.LOADING
                1 -> LoadMoreStatus.FAILED
                2 -> LoadMoreStatus.NONE
                else -> throw NoWhenBranchMatchedException()
            }
            // Only the status changes.
            t.copy(status = status)
        }
        // This branch and the three after it pass the string argument unchanged to the payload
        // callback and return Unit.
        11 -> { (payload as CallbackAdapter).invoke(arg0 as String); Unit }
        // Links are opened with UrlSource.TEXT and false as the last argument.
        12 -> { (payload as UriHandler).openUri(arg0 as String, UrlSource.TEXT, false); Unit }
        13 -> { (payload as WalletPickerEventHandler).invoke(arg0 as String); Unit }
        14 -> { (payload as EventCallback).invoke(arg0 as String); Unit }
        // Each of these four branches returns a copy of the argument state with one field replaced
        // from the captured event.
        15 -> (arg0 as WalletPickerState).copy(selectedTab = (payload as TabSelectedEvent).tabIndex)
        16 -> (arg0 as WalletPickerState).copy(searchQuery = (payload as SearchTextChangedEvent).query)
        17 -> (arg0 as StakeState).copy(amountChip = (payload as AmountChipClickedEvent).amountValue)
        18 -> (arg0 as StakeState).copy(isRenewalChecked = (payload as AutoRenewalCheckChangedEvent).isChecked)
        // kotlinx-datetime's byUnicodePattern appends an optional group's pattern to the builder;
        // payload is that group's pattern.
        19 -> { @OptIn(FormatStringsInDatetimeFormats::class) (arg0 as DateTimeFormatBuilder).byUnicodePattern(payload as String); Unit }
        // The argument is ignored; the branch only marks the captured download as having errors.
        20 -> { (payload as DownloadCall).hasErrors = true; Unit }
        21 -> { val s = payload as ListItem; val t = arg0 as SemanticsPropertyReceiver; t.testTag = s.id.toString(); Unit }
        // Installs the captured plugin into the client passed as the argument: the
        // installed-plugin registry is fetched or created in the client attributes, the plugin's
        // configuration is read from the client config and prepared, the plugin is installed, and
        // the prepared instance is stored in the registry under the plugin key.
        22 -> {
            val s = payload as HttpClientPlugin<Any, Any>
            val t = arg0 as HttpClient
            val graph = t.attributes.computeIfAbsent(PLUGIN_INSTALLED_LIST, DefaultProviders(21) as () -> Attributes)
            // The !! throws a NullPointerException when the client config yields no configuration
            // for this plugin key.
            val original = t.config.pluginConfiguration(s.key)!!
            val tracking = s.prepare(original)
            s.install(tracking, t)
            graph.put(s.key as AttributeKey<Any>, tracking)
            Unit
        }
        // Content and attachments keep their current values; the theme colours the rest.
        23 -> {
            // scrollEvent is set to FAILED to mark this as the error state.
            val s = payload as ErrorState
            // This is true whenever the error state still holds a back stack.
            val isNotEmpty = s.backStack.isNotEmpty()
            val theme = s.messagingTheme
            // The primary colour is passed three times and the background colour twice.
            (arg0 as ArticleStateHolder).copy(scrollEvent = ScrollEvent.FAILED, accentColor = theme.primaryColor, accentTextColor = theme.onPrimaryColor, backgroundColor = theme.backgroundColor, inputBarBackgroundColor = theme.primaryColor, menuColor = theme.onBackgroundColor, shouldRenderMenu = theme.actionColor, canGoBack = isNotEmpty, buttonTextColor = theme.primaryColor, actionBarColor = theme.backgroundColor)
        }
        // Maps the theme exactly as the error branch does, except that scrollEvent is LOADING;
        // canGoBack again follows whether the back stack is non-empty.
        24 -> {
            val s = payload as LoadingState
            val isNotEmpty = s.backStack.isNotEmpty()
            val theme = s.messagingTheme
            (arg0 as ArticleStateHolder).copy(scrollEvent = ScrollEvent.LOADING, accentColor = theme.primaryColor, accentTextColor = theme.onPrimaryColor, backgroundColor = theme.backgroundColor, inputBarBackgroundColor = theme.primaryColor, menuColor = theme.onBackgroundColor, shouldRenderMenu = theme.actionColor, canGoBack = isNotEmpty, buttonTextColor = theme.primaryColor, actionBarColor = theme.backgroundColor)
        }
        25 -> { (payload as PrimitiveStateFlowRepository<String>).update(arg0 as String); Unit }
        26 -> { (payload as BuySuccessComponent).onEvent(arg0 as BuySuccessEvent); Unit }
        27 -> (arg0 as BuySuccessState).copy(zenriRexFrequency = (payload as DataEvent).zenriRexFrequency)
        // The throwable is handed to logException on the captured scope holder, and the branch
        // returns Unit.
        28 -> { (payload as ScopeHolder).logException(arg0 as Throwable); Unit }
        else -> {
            // Every kind outside 0 to 28, negative values included, ends here: each entry's
            // observer receives the argument together with that entry's key, in the order entries
            // iterates.
            for (entry in (payload as LinkNode).entries) {
                entry.observer.onChanged(arg0, entry.key)
            }
            Unit
        }
    }
}
