/*
 * Collects values from several flows into the conversation screen view model, and the integer type
 * fixed at construction picks what to do. Type 0 records a proactive referral notification once.
 * Type 1 turns the screen state's messages into tracked messages. Type 2 sends a visibility event
 * for the current conversation. Type 3 forwards typing start and stop as activity-data actions,
 * and any other type stores a conversation event in the screen state. An emitted value that
 * doesn't match the type fails with a cast error or NoWhenBranchMatchedException.
 */
package app.conversation2

import app.conversation.model.ActivityData
import app.conversation.model.UserRole
import app.schedule.ConversationEvent
import app.time.toEpochMillis
import app.tracking.MessageAuthorType
import app.tracking.MessageVisibilityEvent
import app.tracking.TrackedMessage
import java.time.LocalDateTime
import java.util.UUID
import kotlinx.coroutines.flow.FlowCollector
import kotlin.NoWhenBranchMatchedException

internal class ConversationStateCollector(
    private val viewModel: ConversationScreenViewModel,
    private val type: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (type) {
            0 -> {
                if (value !is SwapViewModel) throw NoWhenBranchMatchedException()

                with(viewModel) {
                    // Nothing happens while the view model has no notification id.
                    notificationId?.let { notificationId ->
                        // The proactive referral data is only sent once.
                        if (!hasSentProactiveReferralData) {
                            hasSentProactiveReferralData = true
                            // The flag is also written to the saved state handle, next to the
                            // in-memory field set just above.
                            savedStateHandle.put(true, "HAS_SENT_PROACTIVE_REFERRAL_DATA")

                            // Both referral ids get the same notification id.
                            val referral = conversationScreenRepository.proactiveReferral
                            referral.notificationId = notificationId
                            referral.idWithoutExpiredOrUsed = notificationId
                        }
                    }
                }
            }
            1 -> {
                val state = value as ConversationScreenState;

                val stateFlow = viewModel.restoredUrisFlow

                // Retry loop: the list is rebuilt and written only if the flow still holds the
                // value just read, so a write made by someone else in between is not lost.
                while (true) {
                    val current = stateFlow.value
                    // Any role other than BUSINESS is tracked as USER, and a null conversation or
                    // message list gives an empty list.
                    val messages: List<TrackedMessage> = state.conversation?.messages?.map {
                        TrackedMessage(
                            messageId = it.id,
                            type = if (it.author.role == UserRole.BUSINESS) MessageAuthorType.BUSINESS else MessageAuthorType.USER,
                            timestamp = toEpochMillis(it.timestamp())
                        )
                    } ?: emptyList()

                    if (stateFlow.compareAndSet(current, messages)) break
                }
            }
            2 -> {
                val state = value as List<*>;

                // The visibility list comes from the emitted value, but the conversation id is
                // read from the current screen state, and no event is sent while it has none.
                val state2 = viewModel.screenState.value;

                state2.conversation?.id?.let {
                    // Each event gets a fresh random UUID and the current local time in epoch
                    // millis.
                    viewModel.messagingEventDispatcher.dispatch(MessageVisibilityEvent(
                        eventVisibilityIds = UUID.randomUUID().toString(),
                        conversationId = it,
                        timestamp = toEpochMillis(LocalDateTime.now()),
                        messageVisibilities = state
                    ))
                }
            }
            // Any other event type throws NoWhenBranchMatchedException.
            3 -> {
                when (value) {
                    is TypingStartEvent -> {
                        viewModel.dispatchAction(
                            SendActivityData(
                                activityData = ActivityData.TYPING_START,
                                conversationId = value.conversationId
                            )
                        )
                    }
                    is TypingStopEvent -> {
                        viewModel.dispatchAction(
                            SendActivityData(
                                activityData = ActivityData.TYPING_STOP,
                                conversationId = value.conversationId
                            )
                        );
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            else -> {
                val event = value as ConversationEvent;

                val stateFlow = viewModel.mutableScreenState;

                // Same compare-and-set retry as type 1, so a concurrent screen-state update is not
                // lost.
                while (true) {
                    val current = stateFlow.value;

                    // Only conversationEvent changes, and every other screen-state field is copied
                    // from the value read.
                    val updated = current.copy(conversationEvent = event)

                    if (stateFlow.compareAndSet(current, updated)) break
                }
            }
        }
    }
}
