/*
 * Collects the wait time banner flow only while the view is at least STARTED; collection is
 * cancelled on stop and begins again on the next start.
 */
package app.conversation2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope

/**
 * Runs the [TypingEventCollector] while the view is at least [Lifecycle.State.STARTED].
 */
internal class StartedStateCollector(
    private val fragment: ConversationFragment
) {
    suspend operator fun CoroutineScope.invoke() {
        fragment
            .viewLifecycleOwner
            .repeatOnLifecycle(Lifecycle.State.STARTED) {
                TypingEventCollector(fragment).run { invoke() }
            }
    }
}
