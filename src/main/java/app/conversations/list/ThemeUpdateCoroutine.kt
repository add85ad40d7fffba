/*
 * Waits for the list's first state, then builds messaging colors from the fragment's settings and
 * the user's light and dark colors. When those colors differ from the current theme, every list
 * item is re-copied with values from the new theme, and the state is swapped atomically. It then
 * resets ConversationScreenTracker to hold ConversationScreen. After that it runs
 * ThemeApplyCoroutine whenever the view is started, so the call does not return until the view
 * lifecycle is destroyed.
 */
package app.conversations.list

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.support.MessagingHelper
import app.support2.Ints
import messaging.ui.ConversationScreen
import messaging.internal.ConversationScreenTracker

class ThemeUpdateCoroutine(private val screen: ConversationsListFragment) {
    suspend operator fun invoke() {
        screen.waitForInitialState()
        val vm = screen.conversationsListScreenViewModel
        val context = screen.requireContext()
        val messagingSettings = screen.messagingSettings
        val userLightColors = screen.userLightColors
        val userDarkColors = screen.userDarkColors
        val newTheme = MessagingHelper.createMessagingColors(
            context, messagingSettings, userLightColors, userDarkColors
        )
        // An equal theme skips the rebuild, so the state and its items stay untouched.
        if ((vm.uiState.flow.value as ConversationsListState).theme != newTheme) {
            val state = vm.state
            var old: Any
            var current: ConversationsListState
            // Re-tint every list item with the new theme and retry until the state swap succeeds
            do {
                // Each pass reads a fresh snapshot. compareAndSet succeeds only if the state still
                // equals this snapshot, so a concurrent update forces a rebuild from the newer
                // items.
                old = state.value
                current = old as ConversationsListState
                val l = newTheme.l
                val j = newTheme.j
                val list = ArrayList<Any>(current.items.size)
                for (entry in current.items) {
                    // An item that is neither an entry nor a banner aborts the update with
                    // NoWhenBranchMatchedException.
                    list.add(
                        when (entry) {
                            is ConversationEntry -> entry.copy(
                                null, null, null, null, null, null, null, 0, null, l, j, j, j, j
                            )
                            is ConversationBanner -> entry.copy(j, newTheme.a)
                            else -> throw NoWhenBranchMatchedException()
                        }
                    )
                }
            } while (!state.compareAndSet(
                    old,
                    current.copy(theme = newTheme, items = Ints.toPersistentList(list))
                )
            )
        }
        val screens = ConversationScreenTracker.screens
        screens.clear()
        screens.remove(ConversationScreen)
        screens.add(ConversationScreen)
        screen.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            ThemeApplyCoroutine(screen)()
        }
    }
}
