/*
 * Runs one screen action when invoked with no arguments, chosen by kind. Kind 0 triggers the
 * activity's back dispatch. Kinds 1 to 4 send load, search, dismiss and retry to the view model.
 * Any other kind, such as 7 or -1, sends refresh.
 */
package app.conversations.list

class ListActionCallback(
    private val kind: Int,
    private val screen: ConversationsListFragment,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> screen.requireActivity().onBackPressedDispatcher.onBackPressed()
            1 -> screen.conversationsListScreenViewModel.onScreenAction(ListLoadAction)
            2 -> screen.conversationsListScreenViewModel.onScreenAction(ListSearchAction)
            3 -> screen.conversationsListScreenViewModel.onScreenAction(ListDismissAction)
            4 -> screen.conversationsListScreenViewModel.onScreenAction(ListRetryAction)
            else -> screen.conversationsListScreenViewModel.onScreenAction(ListRefreshAction)
        }
    }
}
