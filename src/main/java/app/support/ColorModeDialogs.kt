/*
 * Shows the loading dialog in the given colour mode, at most one at a time, found again by its
 * class-name tag.
 */
package app.support

import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.loading.ColorMode
import app.loading.LoadingDialogFragment

fun showColorModeDialog(fragmentManager: FragmentManager, colorMode: ColorMode) {
    val existing = fragmentManager.findFragmentByTag(LoadingDialogFragment::class.java.name) as? DialogFragment
    // A visible dialog is left as it is; a hidden one under that tag is dismissed before a new one
    // replaces it.
    if (existing != null && existing.isVisible) return
    existing?.dismiss()
    val dialog = LoadingDialogFragment()
    // The mode is passed as its enum ordinal under the "ColorMode" key.
    dialog.arguments = bundleOf("ColorMode" to colorMode.ordinal)
    showDialog(dialog, fragmentManager)
}

/** Shows the dialog tagged with its class name, the tag showColorModeDialog looks up. */
fun showDialog(dialog: DialogFragment, fragmentManager: FragmentManager) = dialog.showFragment(fragmentManager)
