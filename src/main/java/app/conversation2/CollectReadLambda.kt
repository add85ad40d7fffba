/*
 * When run, collects restoredUrisFlow into a MappingCollector built with 12, which wraps a
 * ConversationStateCollector given 2.
 */
package app.conversation2

import address.ui.MappingCollector
import kotlinx.coroutines.CoroutineScope

class CollectReadLambda(val viewModel: ConversationViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.restoredUrisFlow
            .collect(MappingCollector(ConversationStateCollector(viewModel, 2), 12))
    }

}
