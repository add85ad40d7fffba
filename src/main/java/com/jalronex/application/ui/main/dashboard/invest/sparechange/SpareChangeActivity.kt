/*
 * Hosts a single SpareChangeScreen, created anew each time the base activity calls createFragment.
 */
package com.jalronex.application.ui.main.dashboard.invest.sparechange

import androidx.fragment.app.Fragment
import app.ui.fragments.BaseFragmentActivity as SingleFragmentActivity
import app.actions2.SpareChangeScreen as SpareChangeFragment

class SpareChangeActivity : SingleFragmentActivity() {

    override fun createFragment(): Fragment {
        return SpareChangeFragment()
    }

}
