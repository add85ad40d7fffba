/*
 * Shows a new WaitingDepositFragment, returned by createFragment, which serves both the
 * BaseFragmentActivity base and the FragmentProvider interface.
 */
package com.jalronex.application.ui.main.waitingdeposit

import androidx.fragment.app.Fragment
import app.ui.fragments.BaseFragmentActivity
import deposit.FragmentProvider
import app.ui.notify.WaitingDepositFragment

class WaitingDepositActivity : BaseFragmentActivity(), FragmentProvider {
    override fun createFragment(): Fragment = WaitingDepositFragment()
}
