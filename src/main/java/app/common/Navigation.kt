package app.common

import android.os.Bundle
import androidx.fragment.app.Fragment
import extensions.pushFragment

/**
 * Shows [destination] over the host activity and puts it on the back stack (pushFragment), with
 * [arguments] when given. [defaultsMask] is the compiled call's default-argument mask.
 */
fun Fragment.navigate(destination: Fragment, arguments: Bundle?, defaultsMask: Int) {
    if (arguments != null) destination.arguments = arguments
    requireActivity().pushFragment(destination, defaultsMask)
}
