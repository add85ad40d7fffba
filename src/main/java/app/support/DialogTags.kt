package app.support

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.DialogFragment as BaseDialogFragment

/**
 * The tag is the runtime class's fully qualified name, so each subclass gets its own tag.
 */
fun BaseDialogFragment.showWithClassTag(manager: FragmentManager) {
    show(manager, javaClass.name)
}

/** The dialog helpers as the screens call them, under the name of the file they stood in (AuthButtonsHelper.kt). */
object AuthButtonsHelper {
    /** Shows [fragment] in [manager], tagged with its class name. */
    fun showFragment(fragment: DialogFragment, manager: FragmentManager) = fragment.showFragment(manager)
}
