/*
 * Hosts SellCryptoFragment and passes on the Currency.Crypto from the intent's "currency" extra as
 * the fragment's "currency" argument.
 */
package com.jalronex.application.ui.main.sellcrypto

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.ui.fragments.BaseFragmentActivity
import com.jalronex.domain.entities.data.currency.Currency
import app.ui.screens4.SellCryptoFragment

class SellCryptoActivity : BaseFragmentActivity() {
    /**
     * The cast below throws if the extra is missing or is not a Currency.Crypto, so callers must
     * always supply one.
     */
    @Suppress("DEPRECATION")
    override fun createFragment(): Fragment {
        // Extract crypto currency from intent.
        val currency = intent.getSerializableExtra("currency") as Currency.Crypto
        val fragment = SellCryptoFragment()
        fragment.arguments = bundleOf("currency" to currency)
        return fragment
    }
}
