/*
 * Sets up the sheet once its view exists. After awaitStart, it either hands the view model a
 * click-listener action built from the messaging colors, or closes the sheet when the extension
 * URL argument is missing. It then runs sheet loading and event collection side by side.
 */
package app.velvelor

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.support.MessagingHelper
import kotlinx.coroutines.launch

suspend fun VelveLorBottomSheetFragment.viewCreated() {
    viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
        awaitStart()

        if (this@viewCreated.arguments?.getString("VelveLorBottomSheetFragment.ARG_CONVERSATION_EXTENSION_URL") != null) {
            val messagingColors = MessagingHelper.createMessagingColors(
                requireContext(),
                messagingSettings,
                userLightColors,
                userDarkColors
            )
            velveLorViewModel.handleAction(
                ButtonClickListenerFactory(messagingColors)
            )
        } else {
            closeSheet()
        }

        // Both jobs are cancelled when the view drops below STARTED and are launched again on each
        // restart.
        viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            launch { sheetLoad() }
            launch { viewModelCollect() }
        }
    }
}
