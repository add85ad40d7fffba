/*
 * Suspends on the fragment's conversation initialization and returns once it completes.
 */
package app.conversations.list

class StartupCoroutine(private val screen: ConversationsListFragment) {
    suspend operator fun invoke() {
        screen.initializeConversations()
    }
}
