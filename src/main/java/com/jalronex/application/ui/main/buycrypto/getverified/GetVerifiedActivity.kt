/*
 * Builds its single fragment, a VerifiedStateFragment, and copies the scenario extra unchanged
 * into that fragment's arguments under the same key.
 */
package com.jalronex.application.ui.main.buycrypto.getverified

import androidx.fragment.app.Fragment
import app.ui.fragments.BaseFragmentActivity
import androidx.core.os.bundleOf
import app.ui.shell.CryptoScenario as GetVerifiedScenario
import app.ui.shell.VerifiedStateFragment

/**
 * Get verified screen entry point.
 *
 * Input: scenario, passed on to the fragment
 */
class GetVerifiedActivity : BaseFragmentActivity() {

    override fun createFragment(): Fragment {
        // The scenario extra is required; without it this non-null cast fails when the fragment is
        // created.
        val inputIntentValue = intent.getSerializableExtra("scenario") as GetVerifiedScenario
        return VerifiedStateFragment().apply {
            arguments = bundleOf("scenario" to inputIntentValue)
        }
    }
}
