/*
 * Runs ThemeUpdateCoroutine each time the view lifecycle reaches CREATED and cancels it when the
 * lifecycle falls below that, until the view is destroyed.
 */
package app.conversations.list

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

class ThemeObserverCoroutine(private val screen: ConversationsListFragment) {
    suspend operator fun invoke() {
        screen.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
            ThemeUpdateCoroutine(screen).invoke()
        }
    }
}
