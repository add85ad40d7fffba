/*
 * Handles a tapped list element by kind and always returns Unit. Kind 0 expects a
 * ConversationEntry: it reports the open action, then navigates to that conversation. Other kinds
 * expect a ConversationBanner and send the new-conversation action, then dismiss.
 */
package app.conversations.list

class ListItemClickHandler(
    private val kind: Int,
    private val screen: ConversationsListFragment,
) : (Any) -> Any {
    override fun invoke(o1: Any): Any {
        when (kind) {
            0 -> {
                val entry = o1 as ConversationEntry
                screen.conversationsListScreenViewModel.onScreenAction(ListOpenAction)
                ConversationsListFragment.openConversation(screen, entry.conversationId)
            }
            else -> {
                o1 as ConversationBanner
                screen.conversationsListScreenViewModel.onScreenAction(ListNewConversationAction)
                screen.conversationsListScreenViewModel.onScreenAction(ListDismissAction)
            }
        }
        return Unit
    }
}
