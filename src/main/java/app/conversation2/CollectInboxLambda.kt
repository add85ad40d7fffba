/*
 * When run, collects the repository flow into a ConversationStateCollector given 0, suspending
 * until that flow completes.
 */
package app.conversation2

import kotlinx.coroutines.CoroutineScope

class CollectInboxLambda(private val viewModel: ConversationViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.conversationScreenRepository.flow.collect(ConversationStateCollector(viewModel, 0))
    }
}
