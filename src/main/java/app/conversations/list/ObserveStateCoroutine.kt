/*
 * Collects the view model's event flow through ListEventCollector with kind 1, suspending while
 * collection runs.
 */
package app.conversations.list

class ObserveStateCoroutine(private val screen: ConversationsListFragment) {
    suspend operator fun invoke() {
        val vm = screen.conversationsListScreenViewModel
        vm.eventFlow.collect(ListEventCollector(1, screen))
    }
}
