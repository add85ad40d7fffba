package app.conversation2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch

/**
 * Collects the wait time banner flow of the view model.
 */
internal class TypingEventCollector(
    private val fragment: ConversationFragment
) {
    suspend operator fun CoroutineScope.invoke() {
        // Without a view model nothing is collected. An error in the flow ends collection
        // silently.
        fragment.viewModel?.let { viewModel ->
            viewModel.waitTimeBannerService
                .waitTimeFlow()
                .catch { }
                // The flow's own steps do the work; the values are not used here.
                .collect { }
        }
    }
}
