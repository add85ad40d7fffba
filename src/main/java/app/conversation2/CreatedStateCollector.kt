/*
 * Each time the view reaches CREATED, sets the theme and then starts the STARTED-bound work again;
 * repeatOnLifecycle cancels it when the view is destroyed.
 */
package app.conversation2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope

/**
 * Runs the [ColorSchemeCollector] while the view is at least [Lifecycle.State.CREATED].
 */
internal class CreatedStateCollector(
    private val fragment: ConversationFragment
) {
    suspend operator fun CoroutineScope.invoke() {
        fragment
            .viewLifecycleOwner
            .repeatOnLifecycle(Lifecycle.State.CREATED) {
                ColorSchemeCollector(fragment).run { invoke() }
            }
    }
}
