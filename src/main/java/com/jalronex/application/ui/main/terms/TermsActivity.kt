/*
 * Shows an agreement in two steps: first a ResultFragment in Terms mode, then, once that reports
 * request code 101, a TermsBottomSheet for the same agreement. Accepting in the sheet sets
 * RESULT_OK and closes the activity.
 */
package com.jalronex.application.ui.main.terms

import android.os.Bundle
import app.events.Terms
import app.exchange2.ResultFragment.OnActionListener as ResultActionListener
import app.exchange2.ResultFragment
import app.support.replaceAllFragments
import app.support.showFragment
import com.jalronex.application.databinding.ActivityFragmentBinding
import app.authgate.ActivityFragmentInflater
import app.ui.binding.TermsBottomSheet.OnActionListener as AgreementHost
import app.ui.binding.TermsBottomSheet
import app.ui.fragments.BaseBindingActivity
import com.jalronex.domain.entities.data.terms.Agreement
import app.support2.BundleUtils

class TermsActivity : BaseBindingActivity<ActivityFragmentBinding>(ActivityFragmentInflater), ResultActionListener, AgreementHost {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read on every creation; the hard cast throws if "agreement.data" is missing or not an
        // Agreement.
        val agreement = intent.getSerializableExtra("agreement.data") as Agreement
        // On recreation the FragmentManager restores the existing fragment, so adding it again
        // only on first creation avoids a duplicate.
        if (savedInstanceState == null) {
            val fragment = ResultFragment().apply {
                // The request code 101 stored here is the value onResult checks before opening the
                // sheet.
                arguments = BundleUtils.bundleOf(
                    "result_codee" to 101,
                    "mode" to Terms(agreement))
            }
            replaceAllFragments(fragment)
        }
    }

    override fun onAgreementAccepted(agreement: Agreement) {
        // The caller gets RESULT_OK only through this path; finishing any other way leaves the
        // default result.
        setResult(RESULT_OK)
        finish()
    }

    override fun onResult(requestCode: Int) {
        // Any request code other than 101 is ignored, so no sheet opens.
        if (requestCode == 101) {
            TermsBottomSheet().apply {
                arguments = BundleUtils.bundleOf(
                    "agreement.data" to (intent.getSerializableExtra("agreement.data") as Agreement)
                )
            }.showFragment(supportFragmentManager)
        }
    }
}
