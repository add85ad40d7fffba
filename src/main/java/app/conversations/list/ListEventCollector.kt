/*
 * Collects values from a flow and reacts according to kind. With kind 0, each emitted
 * ConversationsListState is wrapped in a SwitchedFunction and added as a listener on the list
 * screen. With any other kind, which ObserveStateCoroutine uses, each value is an event that
 * either asks for the notification permission or opens a conversation by id.
 */
package app.conversations.list

import android.os.Build
import app.ui.lambda.SwitchedFunction
import kotlinx.coroutines.flow.FlowCollector
import zendesk.messaging.android.internal.messagingscreen.MessagingActivity

class ListEventCollector(
    private val kind: Int,
    private val screen: ConversationsListFragment,
) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        when (kind) {
            0 -> {
                val state = value as ConversationsListState
                screen.conversationListScreen.addListener(SwitchedFunction(13, state, screen))
            }
            else -> {
                // A value of another type fails this cast with ClassCastException, so the kind
                // must match the flow being collected.
                val v1 = value as CameraConfig
                when (v1) {
                    is NotificationPermissionEvent -> {
                        // Runtime notification permission only exists from API 33 on
                        if (Build.VERSION.SDK_INT >= 33) {
                            (screen.permissionRequester as MessagingActivity)
                                .A(null, "android.permission.POST_NOTIFICATIONS")
                        }
                    }
                    is ConversationOpenedEvent -> ConversationsListFragment.openConversation(screen, v1.conversationId)
                    else -> throw NoWhenBranchMatchedException()
                }
            }
        }
    }
}
