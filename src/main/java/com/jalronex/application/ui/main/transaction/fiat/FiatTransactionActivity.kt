/*
 * Opens the detail screen for one fiat transaction, copying the wallet id and the serialized
 * transaction from the launching intent into the fragment's arguments.
 */
package com.jalronex.application.ui.main.transaction.fiat

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.ui.fragments.BaseFragmentActivity
import com.jalronex.domain.entities.data.fiat.transaction.FiatTransactionData
import app.fiat.transaction.TransactionDetailFragment as FiatTransactionFragment

class FiatTransactionActivity : BaseFragmentActivity() {
    override fun createFragment(): Fragment {
        // A missing wallet id becomes an empty string, but the cast below throws if the
        // transaction extra is absent or of another type.
        val walletUuid = intent.getStringExtra("wallet_uuid") ?: ""
        val transaction = intent.getSerializableExtra("transaction") as FiatTransactionData
        return FiatTransactionFragment().apply {
            arguments = bundleOf(
                "wallet_uuid" to walletUuid,
                "transaction" to transaction
            )
        }
    }
}
