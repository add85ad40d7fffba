package app.support

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/**
 * Shows the dialog tagged with its class name, the tag that findFragmentsByClass looks for.
 */
fun DialogFragment.showFragment(manager: FragmentManager) {
    show(manager, this::class.java.name)
}

/** The call form that takes the dialog first: showFragment(dialog, childFragmentManager). */
@JvmName("showFragmentIn")
fun showFragment(fragment: DialogFragment, manager: FragmentManager) = fragment.showFragment(manager)

/** The staking screens' name for [showFragment]. */
fun DialogFragment.showIn(manager: FragmentManager) = showFragment(manager)

/** The withdraw form's name for [showFragment]: the sheet shown in [manager]. */
fun showBottomSheet(sheet: DialogFragment, manager: FragmentManager) = sheet.showFragment(manager)
