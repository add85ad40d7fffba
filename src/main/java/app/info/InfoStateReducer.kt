package app.info

import app.challenges.ProfileState

/**
 * The profile screen's state change when its info dialog is dismissed: the notification
 * permission dialog closes. [id] is the compiled lambda's id the presenter passes.
 */
class InfoStateReducer(val id: Int) : (Any?) -> Any? {
    override fun invoke(state: Any?): Any? = (state as ProfileState).copy(showPermissionDialog = false)
}
