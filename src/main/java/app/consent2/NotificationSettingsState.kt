/*
 * Holds the settings list items; toString prints them under the name SettingsNotificationState.
 */
package app.consent2

import app.state.BaseState

data class NotificationSettingsState(val items: List<Any>) : BaseState() {
    override fun toString(): String = "SettingsNotificationState(list=$items)"
}
