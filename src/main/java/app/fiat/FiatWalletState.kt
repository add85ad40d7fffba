package app.fiat

import app.keyboard.ErrorText
import app.keyboard.TextResolver
import app.state.BaseState

/**
 * The fiat wallet screen's state: its title, whether the deposit/withdraw actions are enabled,
 * the profile initials, the list rows, the refresh and loading switches, and the error shown.
 */
data class FiatWalletState(
    val title: TextResolver,
    val isEnableBaseAction: Boolean,
    val initials: String,
    val items: List<Any>,
    val refreshing: Boolean = false,
    val isLoading: Boolean = false,
    val errorText: ErrorText? = null,
) : BaseState() {

    /** The name the screen's bindings read the initials under. */
    val profileInitials: String get() = initials
}
