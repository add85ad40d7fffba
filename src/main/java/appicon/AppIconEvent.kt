package appicon

import com.jalronex.domain.enums.AppIconVariant
import settings.IconSelectedEvent
import settings.SaveIconEvent
import settings.SettingsEvent

/**
 * The app-icon screen's taps under the names AppIconSaveSection sends them by: Select and Save are
 * the view model's IconSelectedEvent and SaveIconEvent, Back is the toolbar's back tap.
 */
object AppIconEvent {
    fun Select(variant: AppIconVariant): SettingsEvent = IconSelectedEvent(variant)
    val Save: SettingsEvent = SaveIconEvent
    val Back: SettingsEvent = AppIconBackEvent
}

/** The app-icon screen's toolbar back tap. */
data object AppIconBackEvent : SettingsEvent
