package depositdialog

import androidx.fragment.app.DialogFragment

/** The deposit dialog of the buy review. */
class DepositDialog : DialogFragment()
