// Stand-in for the messaging SDK's messages divider state (zendesk.ui.android.conversation.messagesdivider),
// which no registry here serves: the divider's text, colours and text appearance, as the app's divider
// renderings build and copy it.
package zendesk.ui.android.conversation.messagesdivider

data class DividerState(
    val text: String,
    val textColor: Int?,
    val dividerColor: Int?,
    /** A text appearance style resource. */
    val textStyle: Int?,
)
