/*
 * Each kind casts target and arg to the types its body expects, so a mismatched pair throws
 * ClassCastException when invoke runs. Kinds 3 through 24 read an effect's result, which is either
 * a ResultHolder or an ErrorHolder, and emit dispatcher or action objects into the
 * EventMappingScope. Some of them then forward the effect's own events through emitEach. The other
 * kinds build a captcha view, lock a bottom sheet, compare snapshots, apply screen state, post a
 * failure status, close a handle, validate input or draw a node. Bodies with nothing to return
 * yield Unit.
 */
package ui2

import android.content.Context
import app.action.ActivityEventReceived
import app.action.AttachmentDownloadStarted
import app.action.AuthStatusFailed
import app.action.CheckPasswordOtpContinuation
import app.action.ConversationPagingResult
import app.action.ConversationPostbackAction
import app.action.ConversationReadResult
import app.action.ConversationUpdatedResult
import app.action.EventMappingScope
import app.action.LambdaDispatcher
import app.action.LegacyUrlChecked
import app.action.ListLoadedResult
import app.action.LoadMoreState
import app.action.MessageReceived
import app.action.MoreMessagesAction
import app.action.NewsletterContinuation
import app.action.OpenAttachmentFromFile
import app.action.PersistedUserReceived
import app.action.ProactiveMessageReferral
import app.action.PushTokenPrepared
import app.action.PushTokenUpdateResult
import app.action.RecentDeviceEventResult
import app.action.RefreshUserResult
import app.action.SendPostbackResult
import app.action.StreamUpdated
import app.action.UserAccessRevoked
import app.action.UserSettingsResult
import app.auth.state.ActionDispatcher
import app.callback.CaptchaCallback
import app.compose.CapturedArgs
import app.conversation.model.CarouselContent
import app.conversation.model.ImageMessage
import app.conversation.model.MessageAction
import app.conversation.model.TextContent
import app.conversation.model.ToggleAction
import app.conversation.model.User
import app.conversation.model.findFirstActiveItem
import app.graphics.RecordingNode
import app.guide.viewmodel.ArticleViewerLambda
import app.removecards.ActionLambda
import app.host.CaptchaHost
import app.input.InputState
import app.io.ResourceHandle
import app.core.ErrorHolder
import app.core.ResultHolder
import app.state.Snapshot
import app.exchange8.StatusEvent
import app.status.StatusOwner
import app.status.StatusViewModel
import app.ui.binding.TermsBottomSheet
import app.ui.navigation2.BaseScreenFragment
import app.ui.screen.ScreenFragment
import app.ui.screen.ScreenState
import com.jalronex.application.view.captcha.CaptchaWebView

/**
 * One function object for several small callbacks: [kind] selects the body and
 * [target] is the value it works on. Most bodies turn an effect's outcome into
 * events through an [EventMappingScope].
 */
class EventMapper(
    @JvmField val kind: Int,
    @JvmField val target: Any?
) : Function1<Any?, Any?> {

    /**
     * The owner argument is not stored. Only the view model becomes the target, under kind 26.
     */
    constructor(viewModel: StatusViewModel, owner: StatusOwner) : this(26, viewModel)

    override fun invoke(arg: Any?): Any? = when (kind) {
        0 -> {
            // Only the second and third captured values are read. The Context comes from the call
            // argument.
            val args = target as CapturedArgs
            val context = arg as Context
            val view = CaptchaWebView(context, null)
            val callback = args.second as CaptchaCallback
            view.bind(args.third as CaptchaHost, callback)
            // The bound view is the return value, so the caller gets the view to host.
            view
        }
        1 -> {
            val sheet = target as TermsBottomSheet
            // True locks the sheet by turning dragging off. A sheet with no behavior is left
            // unchanged.
            val locked = arg as Boolean
            val behavior = sheet.bottomSheetBehavior
            if (behavior != null) {
                behavior.isDraggable = !locked
            }
            Unit
        }
        // Returns a Boolean from equals, so two null snapshots compare equal.
        2 -> {
            (arg as Snapshot?) == (target as Snapshot?)
        }
        3 -> {
            val effect = target as ListLoadedResult
            val scope = arg as EventMappingScope
            // An error becomes an empty list, so the list event is still emitted, for example with
            // zero items.
            val items: List<*> = when (val result = effect.result) {
                is ResultHolder -> result.value as List<*>
                is ErrorHolder -> emptyList<Any>()
            }
            // The list event is emitted before the effect's own events.
            scope.emit(ActionLambda(5, items, effect))
            scope.emitEach(ArticleViewerLambda(12), effect.events)
            Unit
        }
        4 -> {
            val effect = target as ProactiveMessageReferral
            val scope = arg as EventMappingScope
            // Only a successful result emits, and an error emits nothing.
            if (effect.result is ResultHolder) {
                scope.emit(ActionDispatcher(28, effect))
            }
            Unit
        }
        5 -> {
            val effect = target as AuthStatusFailed
            val scope = arg as EventMappingScope
            scope.emit(ActionDispatcher(25, effect))
            Unit
        }
        6 -> {
            val effect = target as PushTokenPrepared
            val scope = arg as EventMappingScope
            scope.emit(LambdaDispatcher(6, effect))
            Unit
        }
        7 -> {
            val effect = target as OpenAttachmentFromFile
            val scope = arg as EventMappingScope
            scope.emit(ActionDispatcher(27, effect))
            Unit
        }
        8 -> {
            val effect = target as StreamUpdated
            val scope = arg as EventMappingScope
            // Nothing is emitted here except the effect's events.
            scope.emitEach(ArticleViewerLambda(8), effect.events)
            Unit
        }
        9 -> {
            val effect = target as RecentDeviceEventResult
            val scope = arg as EventMappingScope
            if (effect.result is ResultHolder) {
                scope.emit(LambdaDispatcher(0, effect))
            }
            Unit
        }
        10 -> {
            val effect = target as ConversationReadResult
            val scope = arg as EventMappingScope
            if (effect.result is ResultHolder) {
                scope.emit(LambdaDispatcher(4, effect))
            }
            Unit
        }
        11 -> {
            val effect = target as LoadMoreState
            val scope = arg as EventMappingScope
            // Both outcomes emit. The second argument is 0 for success and 1 for error.
            when (effect.result) {
                is ResultHolder -> scope.emit(MoreMessagesAction(effect, 0))
                is ErrorHolder -> scope.emit(MoreMessagesAction(effect, 1))
            }
            Unit
        }
        12 -> {
            val effect = target as LegacyUrlChecked
            val scope = arg as EventMappingScope
            if (effect.result is ResultHolder) {
                scope.emit(ActionDispatcher(24, effect))
            }
            Unit
        }
        13 -> {
            val effect = target as ActivityEventReceived
            val scope = arg as EventMappingScope
            scope.emit(ActionDispatcher(23, effect))
            scope.emitEach(ArticleViewerLambda(9), effect.events)
            Unit
        }
        14 -> {
            val effect = target as MessageReceived
            val scope = arg as EventMappingScope
            scope.emit(LambdaDispatcher(2, effect))
            scope.emitEach(ArticleViewerLambda(13), effect.events)
            // The effect and its events are emitted first. The toggle lookup below can add one
            // more event.
            val content = effect.message.content
            var action: MessageAction? = null
            // Text and image content take whatever findFirstActiveItem returns from their actions.
            // Null actions leave action null.
            if (content is TextContent) {
                val actions = content.actions
                if (actions != null) {
                    action = findFirstActiveItem(actions)
                }
            } else if (content is ImageMessage) {
                val actions = content.actions
                if (actions != null) {
                    action = findFirstActiveItem(actions)
                }
            } else if (content is CarouselContent) {
                // The last active action across all carousel items wins.
                for (item in content.items) {
                    for (candidate in item.actions) {
                        // Only active ToggleAction entries count. A later match overwrites an
                        // earlier one.
                        if (candidate is ToggleAction && candidate.isActive) {
                            action = candidate
                        }
                    }
                }
            }
            // The action is used only as a ToggleAction, and no event is emitted when none was
            // found.
            val activeAction = action as ToggleAction?
            if (activeAction != null) {
                scope.emit(ActionLambda(6, activeAction, effect))
            }
            Unit
        }
        15 -> {
            val effect = target as ConversationUpdatedResult
            val scope = arg as EventMappingScope
            val result = effect.result
            if (result is ResultHolder) {
                val user = result.value as User
                // Emits only when the user has exactly one conversation. Zero or two or more emit
                // nothing.
                if (user.conversations.size == 1) {
                    scope.emit(LambdaDispatcher(3, user))
                }
            }
            Unit
        }
        16 -> {
            val effect = target as SendPostbackResult
            val scope = arg as EventMappingScope
            // Success is sent with code 0 and error with code 1, together with the holder itself.
            when (val result = effect.result) {
                is ResultHolder -> scope.emit(CheckPasswordOtpContinuation(result, 0))
                is ErrorHolder -> scope.emit(CheckPasswordOtpContinuation(result, 1))
            }
            Unit
        }
        17 -> {
            val effect = target as PushTokenUpdateResult
            val scope = arg as EventMappingScope
            scope.emit(ActionDispatcher(29, effect))
            Unit
        }
        18 -> {
            val effect = target as AttachmentDownloadStarted
            val scope = arg as EventMappingScope
            scope.emitEach(ArticleViewerLambda(10), effect.events)
            Unit
        }
        19 -> {
            val effect = target as NewsletterContinuation
            val scope = arg as EventMappingScope
            // A success value is replaced by Unit, so only the outcome passes on under code 2. An
            // error passes through as it is.
            val result = when (val outcome = effect.result) {
                is ErrorHolder -> outcome
                is ResultHolder -> ResultHolder(Unit)
            }
            scope.emit(CheckPasswordOtpContinuation(result, 2))
            Unit
        }
        20 -> {
            val effect = target as ConversationPagingResult
            val scope = arg as EventMappingScope
            when (effect.result) {
                is ResultHolder -> scope.emit(ConversationPostbackAction(effect, 0))
                is ErrorHolder -> scope.emit(ConversationPostbackAction(effect, 1))
            }
            Unit
        }
        21 -> {
            val effect = target as UserAccessRevoked
            val scope = arg as EventMappingScope
            // This case is the reverse of most others: only an error emits.
            if (effect.result is ErrorHolder) {
                scope.emit(LambdaDispatcher(7, effect))
            }
            Unit
        }
        22 -> {
            val effect = target as RefreshUserResult
            val scope = arg as EventMappingScope
            if (effect.result is ResultHolder) {
                scope.emit(LambdaDispatcher(1, effect))
            }
            Unit
        }
        23 -> {
            val effect = target as PersistedUserReceived
            val scope = arg as EventMappingScope
            scope.emit(LambdaDispatcher(5, effect))
            Unit
        }
        24 -> {
            val effect = target as UserSettingsResult
            val scope = arg as EventMappingScope
            // Success uses code 3 and error uses code 4.
            when (val result = effect.result) {
                is ResultHolder -> scope.emit(CheckPasswordOtpContinuation(result, 3))
                is ErrorHolder -> scope.emit(CheckPasswordOtpContinuation(result, 4))
            }
            Unit
        }
        25 -> {
            // The target must be a ScreenFragment, but only its BaseScreenFragment applyState is
            // called.
            val fragment: BaseScreenFragment = target as ScreenFragment
            val state = arg as ScreenState
            fragment.applyState(state)
            Unit
        }
        26 -> {
            val viewModel = target as StatusViewModel
            // Any non-null Throwable posts FAILED. A null argument, meaning no error, posts
            // nothing.
            if (arg as Throwable? != null) {
                viewModel.statusEvents.post(StatusEvent.FAILED)
            }
            Unit
        }
        27 -> {
            // A null target closes nothing.
            val handle = target as ResourceHandle?
            handle?.close()
            Unit
        }
        28 -> {
            val validator = (target as InputState).validator
            // Without a validator every input is accepted. Otherwise the validator's result is
            // returned.
            if (validator != null) validator.validate(arg) else true
        }
        else -> {
            // The fallback covers kind 29 and every unlisted value, including negative ones, so
            // target must then be a RecordingNode.
            val node = target as RecordingNode
            node.draw()
            Unit
        }
    }
}
