package support

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/**
 * Shows the dialog tagged with its class name, the tag that app.support.findFragmentsByClass
 * looks for.
 */
fun showFragment(dialog: DialogFragment, manager: FragmentManager) {
    dialog.show(manager, dialog::class.java.name)
}
