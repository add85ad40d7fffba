/*
 * When run, collects screenStateReadOnly into a ConversationStateCollector given 1, suspending
 * until the flow ends.
 */
package app.conversation2

import kotlinx.coroutines.CoroutineScope

class CollectStatusLambda(val viewModel: ConversationViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.screenStateReadOnly
            .collect(ConversationStateCollector(viewModel, 1))
    }

}
