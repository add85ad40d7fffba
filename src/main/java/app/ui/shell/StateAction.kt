package app.ui.shell

/**
 * The taps of the get-verified screen: the top bar's back and close, and the primary (verify now)
 * and secondary (go to main) buttons.
 */
enum class StateAction {
    Back,
    Close,
    Primary,
    Secondary,
}
