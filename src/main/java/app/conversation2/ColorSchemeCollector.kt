package app.conversation2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.support.MessagingHelper
import kotlinx.coroutines.CoroutineScope

/**
 * Passes the messaging colors to the view model, then runs [AsyncEvent]
 * while the view is at least [Lifecycle.State.STARTED].
 */
internal class ColorSchemeCollector(
    private val fragment: ConversationFragment
) {
    /**
     * The theme is set once per call, before the STARTED loop begins.
     */
    suspend operator fun CoroutineScope.invoke() {
        fragment.prepare()
        // With no view model, no theme is set but the loop still runs.
        fragment.viewModel?.setTheme(
            MessagingHelper.createMessagingColors(
                fragment.requireContext(),
                fragment.messagingSettings,
                fragment.userLightColors,
                fragment.userDarkColors
            )
        )
        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            AsyncEvent(fragment).run { invoke() }
        }
    }
}
