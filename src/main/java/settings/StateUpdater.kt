package settings

import com.jalronex.domain.enums.AppIconVariant

/**
 * Makes [variant] the active icon. Index 0 also selects it; any other index
 * ends the saving state.
 */
class StateUpdater(
    private val variant: AppIconVariant,
    private val index: Int
) : (SettingsAppIconState) -> SettingsAppIconState {

    /**
     * Index 0 follows a load and resets the selection to the active icon. Index 1 follows a save
     * and keeps the selection.
     */
    override fun invoke(state: SettingsAppIconState): SettingsAppIconState {
        return when (index) {
            0 -> state.copy(activeIcon = variant, selectedIcon = variant)
            else -> state.copy(activeIcon = variant, isSaving = false)
        }
    }
}
