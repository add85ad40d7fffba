package app.consent2

import com.jalronex.domain.entities.data.consent.consent.ConsentData

/**
 * States 0 and 1 handle a failure; any other state stores the loaded consents.
 * Each case ends by sending a refresh event to the view model.
 */
internal class NotificationStateHandler(
    private val viewModel: NotificationSettingsViewModel,
    private val state: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (state) {
            0 -> viewModel.onEvent(RefreshEvent)
            1 -> viewModel.onEvent(RefreshEvent)
            else -> {
                // Clearing first replaces the stored consents instead of appending; a non-List
                // value makes the cast throw, while element types go unchecked.
                viewModel.consents.clear()
                viewModel.consents.addAll(value as List<ConsentData>)
                viewModel.onEvent(RefreshEvent)
            }
        }
    }
}
