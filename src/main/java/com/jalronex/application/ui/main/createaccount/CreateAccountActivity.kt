/*
 * Hosts a CreateAccountFragment, forwarding the fiat currency and minimum deposit amount from the
 * launching intent.
 */
package com.jalronex.application.ui.main.createaccount

import accountcreation.CreateAccountFragment
import androidx.fragment.app.Fragment
import app.ui.fragments.BaseFragmentActivity as SingleFragmentActivity
import androidx.core.os.bundleOf as createBundle
import com.jalronex.domain.entities.data.currency.Currency

class CreateAccountActivity : SingleFragmentActivity() {

    override fun createFragment(): Fragment {
        return CreateAccountFragment().apply {
            // The cast throws if CURRENCY is missing or is not a Currency.Fiat. MIN_AMOUNT is
            // passed on as MIN_DEPOSIT_AMOUNT and defaults to 0.0.
            arguments = createBundle(
                "CURRENCY" to intent.getSerializableExtra("CURRENCY") as Currency.Fiat,
                "MIN_DEPOSIT_AMOUNT" to intent.getDoubleExtra("MIN_AMOUNT", 0.0)
            )
        }
    }

}
