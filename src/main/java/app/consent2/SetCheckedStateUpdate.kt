/*
 * Works as a state reducer. Given the current settings state, it returns a new
 * NotificationSettingsState whose items come from the view model's withChecked for one consent
 * type and channel, with the check value chosen by the mode.
 */
package app.consent2

import com.jalronex.domain.enums.consents.ChannelType
import com.jalronex.domain.enums.consents.ConsentType

/**
 * Mode 0 marks the matching items as checked, any other mode as unchecked.
 */
internal class SetCheckedStateUpdate(
    private val viewModel: NotificationSettingsViewModel,
    private val consentType: ConsentType,
    private val channelType: ChannelType,
    private val mode: Int
) : (NotificationSettingsState) -> NotificationSettingsState {
    /**
     * For example, mode 0 passes true to withChecked, while mode 1, or any other value, passes
     * false.
     */
    override fun invoke(state: NotificationSettingsState) = when (mode) {
        0 -> {
            NotificationSettingsState(
                viewModel.withChecked(
                    state.items,
                    consentType,
                    channelType,
                    true
                )
            )
        }
        else -> {
            NotificationSettingsState(
                viewModel.withChecked(
                    state.items,
                    consentType,
                    channelType,
                    false
                )
            )
        }
    }
}
