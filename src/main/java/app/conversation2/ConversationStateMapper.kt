/*
 * Adapts each child of the conversation screen to the current screen state read through
 * view.a.state, with component choosing the branch. These children are the header, connection
 * banner, wait-time banner, message log, composer and loading view. Each rendering branch starts
 * from the incoming rendering, swaps in callbacks from view.a, and passes the builder's state to a
 * new mapper whose component picks a state branch: 0 uses 2, 6 uses 1, 8 uses 4, 9 uses 7 and the
 * default uses 3. Branch 5 maps nothing; it is the load-more listener that branch 8 installs. The
 * state branches call copy with positional arguments, so they depend on each data class's
 * parameter order.
 */
package app.conversation2

import android.net.Uri
import android.view.View
import app.builders.WaitTimeBannerRenderingBuilder
import app.composerbuilder.MessageComposerRenderingBuilder
import connection.ConnectionStatus
import connection.ConnectionBannerRendering
import connection.ConnectionBannerState
import connection.ConnectionState
import app.header.ConversationHeaderRendering
import app.header.ConversationHeaderState
import app.dispatch5.LambdaDispatcher
import app.loading.LoadingRendering
import app.messagecomposer.MessageComposerRendering
import app.messagecomposer.MessageComposerState
import app.messagelog.MessageLogRendering
import messagelog.MessageLogRenderingBuilder
import messagelog.MessageLogState
import app.schedule.WaitTimeBannerRendering
import app.schedule.WaitTimeBannerState
import zendesk.messaging.android.internal.conversationscreen.ConversationScreenView

/**
 * Maps the current conversation screen state onto one child rendering or state,
 * selected by [component].
 */
class ConversationStateMapper(
    val view: ConversationScreenView,
    val component: Int
) : Function1<Any, Any> {
    override fun invoke(arg: Any): Any {
        // Negative values and anything above 10 reach the else branch, which expects a
        // WaitTimeBannerRendering; every branch casts arg with as, so an argument of the wrong
        // type throws ClassCastException.
        return when (this.component) {
            0 -> {
                val rendering = arg as ConversationHeaderRendering
                val builder = rendering.toBuilder()
                // The header state is refreshed through branch 2 before the title is taken from
                // view.a.title.
                builder.state = ConversationStateMapper(this.view, 2).invoke(builder.state) as ConversationHeaderState
                builder.title = this.view.a.title

                ConversationHeaderRendering(builder)
            }
            1 -> {
                val state = arg as ConnectionBannerState
                // Only the three listed statuses map to their counterparts; every other status is
                // shown as CONNECTED.
                val connectionState = when (this.view.a.state.connectionStatus) {
                    ConnectionStatus.DISCONNECTED -> ConnectionState.DISCONNECTED
                    ConnectionStatus.RECONNECTING -> ConnectionState.RECONNECTING
                    ConnectionStatus.RECONNECTED -> ConnectionState.RECONNECTED
                    else -> ConnectionState.CONNECTED
                }
                val theme = this.view.a.state.messagingTheme

                // The arguments are positional, so their order must follow ConnectionBannerState's
                // constructor: connection state first, then the danger, on-background and success
                // colors from the theme.
                state.copy(
                    connectionState,
                    theme.dangerColor,
                    theme.onBackgroundColor,
                    theme.successColor
                )
            }
            2 -> {
                val state = arg as ConversationHeaderState
                val screenState = this.view.a.state

                // The logo URL string is turned into a Uri here; the primary color and the
                // on-primary color are each passed to two consecutive parameters.
                state.copy(
                    screenState.title,
                    screenState.description,
                    Uri.parse(screenState.logoUrl),
                    screenState.accessibilityTitle,
                    screenState.messagingTheme.primaryColor,
                    this.view.a.state.messagingTheme.primaryColor,
                    this.view.a.state.messagingTheme.onPrimaryColor,
                    this.view.a.state.messagingTheme.onPrimaryColor
                )
            }
            3 -> {
                val state = arg as WaitTimeBannerState
                val screenState = this.view.a.state

                state.copy(
                    screenState.waitTimeBannerType,
                    screenState.messagingTheme.onBackgroundColor,
                    screenState.messagingTheme.actionColor
                )
            }
            4 -> {
                val state = arg as MessageLogState
                val screenState = this.view.a.state

                // Every field is refreshed from screen state in one positional copy, so adding a
                // MessageLogState field means inserting its value at the matching position.
                state.copy(
                    screenState.messageLogEntryList,
                    screenState.scrollToBottom,
                    screenState.mapOfDisplayedFields,
                    screenState.announceNewMessage,
                    screenState.seeLatestVisible,
                    screenState.postbackErrorVisible,
                    screenState.postbackErrorText,
                    screenState.messagingTheme,
                    screenState.typingUserName
                )
            }
            5 -> {
                val loadMore = arg as Boolean
                val conversation = this.view.a.state.conversation
                // Nothing happens when there is no conversation or the flag is false; otherwise
                // onLoadMoreMessages gets the timestamp of the first entry in messages, and an
                // empty messages list makes first() throw NoSuchElementException.
                if (conversation != null && loadMore) {
                    this.view.a.onLoadMoreMessages.invoke(conversation.messages.first().timestamp)
                }
                // Returns Unit because the class implements Function1<Any, Any> and must return a
                // value.
                Unit
            }
            6 -> {
                val rendering = arg as ConnectionBannerRendering
                val builder = rendering.toBuilder()
                builder.onRetryClicked = this.view.a.onRetryClicked
                builder.state = ConversationStateMapper(this.view, 1).invoke(builder.state) as ConnectionBannerState

                ConnectionBannerRendering(builder)
            }
            7 -> {
                val state = arg as MessageComposerState
                val screenState = this.view.a.state
                val theme = screenState.messagingTheme

                // Input is enabled exactly when blockChatInput is false, and composerHidden takes
                // the composer out of layout with GONE rather than just making it invisible.
                state.copy(
                    !screenState.blockChatInput,
                    screenState.cameraSupported,
                    screenState.gallerySupported,
                    screenState.attachmentsEnabled,
                    if (screenState.composerHidden) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    },
                    4096,
                    theme.actionColor,
                    theme.onBackgroundColor,
                    theme.onBackgroundColor,
                    theme.onBackgroundColor,
                    screenState.composerText
                )
            }
            8 -> {
                val rendering = arg as MessageLogRendering
                // The builder is first filled from the incoming rendering, then most callbacks are
                // overwritten from view.a; webViewUriHandler, onCarouselAction,
                // onSendPostbackMessage and onFormCompleted come only from view.a.
                val builder = MessageLogRenderingBuilder()
                builder.onReplyActionSelected = rendering.onReplyActionSelected
                builder.onFailedMessageClicked = rendering.onFailedMessageClicked
                builder.uriHandler = rendering.uriHandler
                builder.onFormFocusChangedListener = rendering.onFormFocusChangedListener
                builder.onFormDisplayedFieldsChanged = rendering.onFormDisplayedFieldsChanged
                builder.onLoadMoreListener = rendering.onLoadMoreListener
                builder.onRetryLoadMoreClickedListener = rendering.onRetryLoadMoreClickedListener
                builder.onSeeLatestClickedListener = rendering.onSeeLatestClickedListener
                builder.onCopyTextAction = rendering.onCopyTextAction
                builder.onFileAttachmentClicked = rendering.onFileAttachmentClicked
                builder.state = rendering.state

                builder.state = ConversationStateMapper(this.view, 4).invoke(builder.state) as MessageLogState
                builder.onReplyActionSelected = this.view.a.onReplyActionSelected
                builder.onFailedMessageClicked = this.view.a.onFailedMessageClicked
                builder.uriHandler = this.view.a.uriHandler
                builder.webViewUriHandler = this.view.a.webViewUriHandler
                builder.onCarouselAction = this.view.a.onCarouselAction
                builder.onSendPostbackMessage = this.view.a.onSendPostbackMessage
                builder.onCopyTextAction = this.view.a.onCopyTextAction
                builder.onFormCompleted = this.view.a.onFormCompleted
                builder.onFormFocusChangedListener = this.view.a.onFormFocusChangedListener
                builder.onFormDisplayedFieldsChanged = this.view.a.onFormDisplayedFieldsChanged
                // Load-more requests go to branch 5 of a new mapper, which checks the flag and the
                // conversation before calling view.a.onLoadMoreMessages.
                builder.onLoadMoreListener = ConversationStateMapper(this.view, 5)
                builder.onRetryLoadMoreClickedListener = ConversationClickListener(this.view, 2)
                builder.onSeeLatestClickedListener = this.view.a.onSeeLatestClickedListener
                builder.onFileAttachmentClicked = this.view.a.onFileAttachmentClicked

                MessageLogRendering(builder)
            }
            9 -> {
                val rendering = arg as MessageComposerRendering
                // As in branch 8, the copied callbacks are replaced from view.a;
                // onAttachButtonClicked is set only from view.a, and the state is refreshed
                // through branch 7.
                val builder = MessageComposerRenderingBuilder(3)
                builder.onSendButtonClicked = rendering.onSendButtonClicked
                builder.onTyping = rendering.onTyping
                builder.onTextChanges = rendering.onTextChanges
                builder.state = rendering.state

                builder.onSendButtonClicked = this.view.a.onSendButtonClicked
                builder.onAttachButtonClicked = this.view.a.onAttachButtonClicked
                builder.onTyping = this.view.a.onTyping
                builder.onTextChanges = this.view.a.onTextChanges
                builder.state = ConversationStateMapper(this.view, 7).invoke(builder.state) as MessageComposerState

                MessageComposerRendering(builder)
            }
            10 -> {
                val rendering = arg as LoadingRendering
                val loadingStatus = this.view.a.state.loadingStatus
                val builder = rendering.decoder()
                // The loading status is read when this branch runs and is passed to the dispatcher
                // together with the view.
                builder.dispatch(LambdaDispatcher(19, loadingStatus, this.view))

                LoadingRendering(builder)
            }
            else -> {
                val rendering = arg as WaitTimeBannerRendering
                // Only the incoming state is carried over, and branch 3 then refreshes it with the
                // banner type and theme colors.
                val builder = WaitTimeBannerRenderingBuilder(29)
                builder.state = rendering.state
                builder.state = ConversationStateMapper(this.view, 3).invoke(builder.state) as WaitTimeBannerState

                WaitTimeBannerRendering(builder)
            }
        }
    }
}
