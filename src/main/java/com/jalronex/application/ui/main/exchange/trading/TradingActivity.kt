/*
 * Hosts ExchangeTradingFragment and forwards both currencies and the swap flag from the intent
 * into its arguments under unchanged keys. The currencies are required and hard-cast, while
 * IS_SWAP_IN_NAV_BAR defaults to false when absent.
 */
package com.jalronex.application.ui.main.exchange.trading

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.exchange.trading.ExchangeTradingFragment
import app.ui.fragments.BaseFragmentActivity
import com.jalronex.domain.entities.data.currency.Currency

class TradingActivity : BaseFragmentActivity() {

    override fun createFragment(): Fragment {
        val currencyFrom = intent.getSerializableExtra("CURRENCY_FROM") as Currency
        val currencyTo = intent.getSerializableExtra("CURRENCY_TO") as Currency
        // getIntent() returns the same intent as the intent property read on the lines above.
        val isSwapInNavBar = getIntent().getBooleanExtra("IS_SWAP_IN_NAV_BAR", false)

        return ExchangeTradingFragment().apply {
            arguments = bundleOf(
                "CURRENCY_FROM" to currencyFrom,
                "CURRENCY_TO" to currencyTo,
                "IS_SWAP_IN_NAV_BAR" to isSwapInNavBar,
            )
        }
    }
}
