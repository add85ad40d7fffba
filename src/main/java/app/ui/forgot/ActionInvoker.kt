package app.ui.forgot

/** Mode 0 only dismisses the sheet; any other mode notifies the host listener first. */
class ActionInvoker(
    private val fragment: ForgotPasswordBottomSheet,
    private val mode: Int
) : () -> Unit {
    override fun invoke(): Unit {
        when (mode) {
            0 -> fragment.dismiss()
            else -> {
                // The parent fragment takes precedence; otherwise the activity must implement the
                // listener or the cast throws.
                val host = (fragment.parentFragment as? ForgotPasswordBottomSheet.OnActionListener)
                    ?: (fragment.requireActivity() as ForgotPasswordBottomSheet.OnActionListener)
                host.onForgotPasswordAction()
                fragment.dismiss()
            }
        }
    }
}
