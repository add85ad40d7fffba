/*
 * Hosts PaymentMethodScreen as the only fragment of a BaseFragmentActivity and has no logic of its
 * own.
 */
package com.jalronex.application.ui.main.paymentmethod

import androidx.fragment.app.Fragment
import app.ui.fragments.BaseFragmentActivity
import app.ui.picker.PaymentMethodScreen

class PaymentMethodActivity : BaseFragmentActivity() {

    override fun createFragment(): Fragment {
        return PaymentMethodScreen()
    }
}
