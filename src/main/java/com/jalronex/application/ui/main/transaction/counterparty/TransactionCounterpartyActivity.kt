/*
 * Shows a TransactionCounterpartyFragment for the transaction identifiers in the intent. When a
 * counterparty is picked, it starts the result screen and finishes.
 */
package com.jalronex.application.ui.main.transaction.counterparty

import android.content.Intent
import androidx.fragment.app.Fragment
import events.CounterpartyMode
import app.support.ActivityClassResolver
import app.ui.fragments.BaseFragmentActivity
import com.jalronex.application.ui.general.result.ResultActivity
import com.jalronex.domain.entities.data.transaction.TransactionIds
import com.jalronex.domain.entities.data.transfer.TransferCounterpartyData
import counterparty.TransactionCounterpartyFragment
import counterparty.TransferCounterpartyListener
import app.support2.BundleUtils

class TransactionCounterpartyActivity : BaseFragmentActivity(), TransferCounterpartyListener {
    override fun createFragment(): Fragment = TransactionCounterpartyFragment()
            .apply {
                // The hard cast throws if "transaction_ids" is missing or not a TransactionIds.
                arguments = BundleUtils.bundleOf(
                    "transaction_ids" to (intent.getSerializableExtra("transaction_ids") as TransactionIds)
                )
            }

    /**
     * The chosen counterparty data is not placed in the intent, so the result screen receives only
     * the DEFAULT mode.
     */
    override fun onCounterpartySelected(data: TransferCounterpartyData) {
        startActivity(
            Intent(
                this,
                ActivityClassResolver.resolve(ResultActivity::class)
            ).putExtra("mode", CounterpartyMode.DEFAULT)
        )
        // Finishing after the start removes this picker from the back stack, so going back from
        // the result screen does not return here.
        finish()
    }
}
