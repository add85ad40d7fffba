package util

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.support.showFragment

/** Shows a dialog in a fragment manager, tagged with its class name. */
object DialogLauncher {
    fun show(dialog: DialogFragment, manager: FragmentManager) = showFragment(dialog, manager)
}
