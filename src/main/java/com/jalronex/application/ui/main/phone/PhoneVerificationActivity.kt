/*
 * Runs phone verification inside a BaseFragmentActivity. PhoneVerificationFragment is the first
 * step, later steps replace it through navigateToFragment, and onPhoneVerified ends the activity
 * with RESULT_OK.
 */
package com.jalronex.application.ui.main.phone

import android.app.Activity
import androidx.fragment.app.Fragment
import com.jalronex.application.R
import app.ui.fragments.BaseFragmentActivity
import extensions.ActivityExtensionsProvider
import app.phone.verify.PhoneVerificationFragment
import verification.PhoneVerificationHost

class PhoneVerificationActivity : BaseFragmentActivity(), PhoneVerificationHost, ActivityExtensionsProvider {

    override fun createFragment(): Fragment {
        return PhoneVerificationFragment()
    }

    /**
     * Shows the next step of the verification in place of the current one; Back returns to it.
     */
    override fun navigateToFragment(fragment: Fragment) {
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container_view, fragment)
            .addToBackStack(null)
            .commit()
    }

    /**
     * Only success sets a result; leaving any other way returns the default RESULT_CANCELED.
     */
    override fun onPhoneVerified() {
        setResult(Activity.RESULT_OK)
        finish()
    }
}
