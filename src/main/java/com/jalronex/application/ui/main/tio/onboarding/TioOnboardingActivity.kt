/*
 * Hosts a plain TioOnboardingFragment that is created with no arguments.
 */
package com.jalronex.application.ui.main.tio.onboarding

import androidx.fragment.app.Fragment
import app.mediasession.TioOnboardingFragment
import app.ui.fragments.BaseFragmentActivity

class TioOnboardingActivity : BaseFragmentActivity() {
    override fun createFragment(): Fragment = TioOnboardingFragment()
}
