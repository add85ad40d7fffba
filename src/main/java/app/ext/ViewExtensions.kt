package app.ext

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.support.DensityUtils

/** This many dp in pixels. */
fun Int.toPx(): Float = DensityUtils.dpToPx(this)

/** Shows the dialog unless the fragment manager has already saved its state (a show then would throw). */
fun DialogFragment.showSafely(fragmentManager: FragmentManager) {
    if (!fragmentManager.isStateSaved) show(fragmentManager, this::class.java.simpleName)
}
