package dialogs

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/** Shows the dialog in the given manager, tagged with its class name. */
fun DialogFragment.showDialog(fragmentManager: FragmentManager) {
    show(fragmentManager, this::class.java.simpleName)
}
