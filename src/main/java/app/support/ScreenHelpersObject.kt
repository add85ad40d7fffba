package app.support

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * ScreenHelpers.kt's fragment helpers under the object name the Java screens call them by
 * (BaseFragmentActivity: ScreenHelpers.isFragmentContainerEmpty / replaceAllFragments).
 */
object ScreenHelpers {
    @JvmStatic
    fun isFragmentContainerEmpty(activity: FragmentActivity): Boolean = activity.isFragmentContainerEmpty()

    /** Replaces every fragment with [fragment] in the default container. */
    @JvmStatic
    fun replaceAllFragments(activity: FragmentActivity, fragment: Fragment) = activity.replaceAllFragments(fragment)
}
