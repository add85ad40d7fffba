package statereducers

import app.consent2.NotificationSettingsState

/** A state update that shows [items] as the notification settings' rows (kind 22). */
class ItemsReducer(private val kind: Int, private val items: List<Any>) : (Any?) -> Any? {
    override fun invoke(state: Any?): Any? = NotificationSettingsState(items)
}
