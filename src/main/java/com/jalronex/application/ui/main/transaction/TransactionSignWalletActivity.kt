/*
 * Unpacks a TransactionIds extra into separate transaction and wallet UUID arguments for
 * TransactionSignWalletFragment. It also registers a custom back handler and acts as that
 * fragment's listener.
 */
package com.jalronex.application.ui.main.transaction

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.ui.fragments.BaseFragmentActivity
import app.exchange2.lambda.MultiBackCallback
import com.jalronex.domain.entities.data.transaction.TransactionIds
import app.support2.BundleUtils
import ui.transaction.TransactionSignWalletFragment
import ui.transaction.TransactionSignWalletFragment.Listener as WalletSignHost

class TransactionSignWalletActivity : BaseFragmentActivity(), WalletSignHost {
    override fun createFragment(): Fragment {
        // The hard cast throws if the "transactions_ids" extra is missing or has another type.
        val transactionIds = intent.getSerializableExtra("transactions_ids") as TransactionIds
        return TransactionSignWalletFragment().apply {
            arguments = BundleUtils.bundleOf(
                "TRANSACTION_UUID_ARG" to transactionIds.transactionUuid,
                "WALLET_UUID_ARG" to transactionIds.walletUuid
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering with this activity as lifecycle owner ties the MultiBackCallback to the
        // activity's lifecycle, so it stops handling back presses once the activity is destroyed.
        onBackPressedDispatcher.addCallback(this, MultiBackCallback(11, this))
    }

    companion object {
        /**
         * Public constant 0 exposed through the companion object.
         */
        const val defaultValue = 0
    }
}
