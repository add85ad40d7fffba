package app.dismiss

/**
 * Mode 0 only dismisses the sheet; any other mode first notifies the listener
 * (the parent fragment if it implements it, else the host activity) and then dismisses.
 */
internal class SheetDismissAction(
    private val sheet: ForgotPasscodeSheet,
    private val mode: Int
) : () -> Unit {
    override fun invoke() {
        when (mode) {
            0 -> sheet.dismiss()
            else -> {
                // The parent fragment takes precedence; if neither it nor the activity implements
                // Dismissable, the cast throws.
                val target = sheet.parentFragment as? Dismissable
                    ?: sheet.requireActivity() as Dismissable
                target.dismiss()
                sheet.dismiss()
            }
        }
    }
}
