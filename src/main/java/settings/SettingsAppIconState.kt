/*
 * Icon screen state; selectedIcon differs from activeIcon until a save succeeds.
 */
package settings

import com.jalronex.domain.enums.AppIconVariant
import app.state.BaseState

data class SettingsAppIconState(
    val activeIcon: AppIconVariant,
    val selectedIcon: AppIconVariant,
    val isSaving: Boolean,
) : BaseState()
