package fingerprint

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import app.auth4.AuthLocalFragment

/**
 * The app's own helpers that stood in ConfigHolder's companion (a merged class that otherwise holds
 * library internals only): a view model provider for an owner, the passcode fragment a screen
 * shows, and the back handling that pops the visible fragment's stack before the activity's.
 */
object FragmentRoutes {
    @JvmStatic
    fun createViewModelProvider(
        owner: ViewModelStoreOwner,
        factory: ViewModelProvider.Factory = if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelProviderFactory
        } else {
            ViewModelProvider.NewInstanceFactory()
        },
    ): ViewModelProvider {
        // Extras follow the owner even when a custom factory is passed in.
        val extras: CreationExtras = if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
        return ViewModelProvider(owner.viewModelStore, factory, extras)
    }

    @JvmStatic
    internal fun createFragment(
        requestCode: Int,
        backButton: Boolean = true,
        header: String = "",
        showToolbar: Boolean = true,
        fiatWalletUuid: String = "",
    ): AuthLocalFragment {
        val fragment = AuthLocalFragment()
        // All five keys are always written; the strings default to empty.
        val pairs: Array<Pair<String, Any>> = arrayOf(
            "request_code" to requestCode,
            "back_button" to backButton,
            "header" to header,
            "show_toolbar" to showToolbar,
            "fiat_wallet_uuid" to fiatWalletUuid
        )
        val bundle: Bundle = bundleOf(*pairs)
        fragment.setArguments(bundle)
        return fragment
    }

    @JvmStatic
    fun popBackStackOrFinish(activity: FragmentActivity): Boolean {
        val fm: FragmentManager = activity.supportFragmentManager
        val backStackEntryCount: Int = fm.backStackEntryCount
        val fragmentCount: Int = fm.fragments.size

        // With both counts zero there is nothing to pop.
        if (backStackEntryCount == 0 && fragmentCount == 0) {
            activity.finish()
            return true
        }

        if (fragmentCount > 0) {
            var activeFragment: Fragment? = null

            val activeFragments = activity.supportFragmentManager.fragments

            // The topmost visible fragment is the last visible one in the list.
            for (fragment in activeFragments.asReversed()) {
                if (fragment.isVisible) {
                    activeFragment = fragment
                    break
                }
            }

            // Fragments exist but none is visible, so there is nothing to pop into.
            if (activeFragment == null) {
                activity.finish()
                return true
            }

            val activeFragmentManager: FragmentManager = activeFragment.childFragmentManager

            // When the child manager's back stack is empty, the activity's is tried next; the
            // activity finishes only if that is empty too.
            if (activeFragmentManager.backStackEntryCount == 0) {
                if (fm.backStackEntryCount == 0) {
                    activity.finish()
                    return true
                }

                fm.popBackStack()
                return false
            }

            activeFragmentManager.popBackStack()
            return false
        }

        // Reached only when there are no fragments but the activity's back stack is not empty.
        activity.finish()
        return true
    }
}
