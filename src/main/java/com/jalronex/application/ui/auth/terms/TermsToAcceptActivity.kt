/*
 * Hosts an AgreementsFragment as the single screen of a BaseFragmentActivity, supplied through
 * createFragment.
 */
package com.jalronex.application.ui.auth.terms

import agreements.AgreementsFragment
import androidx.fragment.app.Fragment
import app.ui.fragments.BaseFragmentActivity

class TermsToAcceptActivity : BaseFragmentActivity(){
    override fun createFragment(): Fragment = AgreementsFragment()
}
