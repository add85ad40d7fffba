// Stand-in for the messaging SDK's typing indicator state (zendesk.ui.android.conversation.typingindicator),
// which no registry here serves: the colours of the indicator's dots and background, as the app's
// typing-indicator renderings build and copy it.
package zendesk.ui.android.conversation.typingindicator

data class TypingIndicatorState(
    val dotColor: Int?,
    val backgroundColor: Int?,
)
