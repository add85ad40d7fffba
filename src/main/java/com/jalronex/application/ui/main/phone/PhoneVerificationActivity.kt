package com.jalronex.application.ui.main.phone

import androidx.fragment.app.Fragment
import app.ui.fragments.BaseFragmentActivity
import extensions.ActivityExtensionsProvider
import app.phone.verify.PhoneVerificationFragment
import verification.PhoneVerificationHost

/**
 * Hosts PhoneVerificationFragment and also acts as PhoneVerificationHost and
 * ActivityExtensionsProvider.
 */
class PhoneVerificationActivity : BaseFragmentActivity(), PhoneVerificationHost, ActivityExtensionsProvider {

    override fun createFragment(): Fragment {
        return PhoneVerificationFragment()
    }
}
