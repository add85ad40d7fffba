package extensions

import android.app.Activity
import androidx.fragment.app.FragmentManager

/** Pops every entry of the back stack, leaving the fragments added without one. */
fun FragmentManager.clearBackStack() {
    if (backStackEntryCount > 0) {
        popBackStack(getBackStackEntryAt(0).id, FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }
}

/**
 * Whether the activity's operation still runs its VPN check: unless the starter says the check was
 * already passed ("vpn_checked"), every start runs it.
 */
fun Activity.needHandleVpn(): Boolean = !intent.getBooleanExtra("vpn_checked", false)
