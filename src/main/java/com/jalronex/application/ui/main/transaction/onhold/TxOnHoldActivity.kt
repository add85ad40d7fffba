/*
 * Hosts the on-hold transaction detail fragment and passes it the transaction ids read from the
 * intent. As a counterparty listener, it responds to a chosen counterparty by opening the result
 * screen in info-submitted mode and closing itself. Back presses go through a MultiBackCallback
 * registered in onCreate.
 */
package com.jalronex.application.ui.main.transaction.onhold

import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.ui.fragments.BaseFragmentActivity
import app.exchange2.lambda.MultiBackCallback
import com.jalronex.application.ui.general.result.ResultActivity
import com.jalronex.domain.entities.data.transaction.TransactionIds
import com.jalronex.domain.entities.data.transfer.TransferCounterpartyData
import counterparty.TransferCounterpartyListener
import app.events.InfoSubmitted
import app.event.TransactionDetailFragment as TxOnHoldFragment

class TxOnHoldActivity : BaseFragmentActivity(), TransferCounterpartyListener {
    override fun createFragment(): Fragment {
        // The intent key and the fragment argument key differ on purpose.
        val transactionIds = intent.getSerializableExtra("transactions_ids") as TransactionIds
        // The cast above throws if the intent has no "transactions_ids" extra.
        return TxOnHoldFragment().apply {
            arguments = bundleOf(
                "transaction_ids" to transactionIds,
            )
        }
    }

    /**
     * The selected data is not read; only the selection itself triggers the result screen.
     */
    override fun onCounterpartySelected(data: TransferCounterpartyData) {
        val intent = Intent(this, ResultActivity::class.java)
        intent.putExtra("mode", InfoSubmitted)
        startActivity(intent)
        // Finishing after the start means the result screen replaces this one instead of stacking
        // above it.
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Passing this activity as lifecycle owner removes the callback automatically when the
        // activity is destroyed.
        onBackPressedDispatcher.addCallback(this, MultiBackCallback(13, this))
    }
}
