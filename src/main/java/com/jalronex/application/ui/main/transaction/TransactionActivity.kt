/*
 * Opens transaction details by passing the source screen and the wallet and transaction
 * identifiers from the intent to a TransactionDetailFragment.
 */
package com.jalronex.application.ui.main.transaction

import androidx.fragment.app.Fragment
import app.transaction.detail.OpenedFrom
import app.transaction.detail.TransactionDetailFragment
import app.ui.fragments.BaseFragmentActivity
import app.support2.BundleUtils

class TransactionActivity : BaseFragmentActivity() {
    override fun createFragment(): Fragment {
        // The safe cast means a missing or wrongly typed "opened_from" extra falls back to WALLET
        // instead of throwing.
        val openedFrom = (intent.getSerializableExtra("opened_from") as? OpenedFrom) ?: OpenedFrom.WALLET
        return TransactionDetailFragment().apply {
            // Missing identifiers become empty strings rather than null.
            arguments = BundleUtils.bundleOf(
                "opened_from" to openedFrom,
                "wallet_uuid" to intent.getStringExtra("wallet_uuid").orEmpty(),
                "transaction_uuid" to intent.getStringExtra("transaction_uuid").orEmpty(),
            )
        }
    }
}
