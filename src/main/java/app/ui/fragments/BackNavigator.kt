package app.ui.fragments

import androidx.fragment.app.FragmentActivity

/**
 * The base activities' back step (their back callback, app.exchange2.MultiBackCallback): pops the
 * activity's fragment back stack while it holds an entry, else finishes the activity. Returns true
 * when the activity was finished, so a caller can open the screen that comes after it.
 */
object BackNavigator {
    fun navigateBack(activity: FragmentActivity): Boolean {
        val fragments = activity.supportFragmentManager
        if (fragments.backStackEntryCount > 0) {
            fragments.popBackStack()
            return false
        }
        activity.finish()
        return true
    }
}
