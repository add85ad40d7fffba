package passcode

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import passcodeflow.OnActionListener

/**
 * The fragment manager of the passcode screen's listener (its parent fragment's child manager, or
 * its activity's), where the screen's sheets are shown.
 */
val OnActionListener.childFragmentManager: FragmentManager
    get() = when (this) {
        is Fragment -> childFragmentManager
        else -> (this as FragmentActivity).supportFragmentManager
    }
