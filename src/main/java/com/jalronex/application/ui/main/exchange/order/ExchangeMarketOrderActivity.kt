/*
 * Hosts ExchangeMarketOrderFragment. createFragment copies the source currency, target currency
 * and order type from the launching intent into the fragment's arguments under the same keys. All
 * three extras are hard-cast, so a missing one throws when the fragment is created.
 */
package com.jalronex.application.ui.main.exchange.order

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.ui.fragments.BaseFragmentActivity
import com.jalronex.domain.entities.data.currency.Currency

class ExchangeMarketOrderActivity : BaseFragmentActivity() {

    override fun createFragment(): Fragment {
        val currencyFrom = intent.getSerializableExtra("CURRENCY_FROM") as Currency
        val currencyTo = intent.getSerializableExtra("CURRENCY_TO") as Currency
        val orderType = intent.getSerializableExtra("ORDER_TYPE") as ExchangeMarketOrderFragment.OrderType

        return ExchangeMarketOrderFragment().apply {
            arguments = bundleOf(
                "CURRENCY_FROM" to currencyFrom,
                "CURRENCY_TO" to currencyTo,
                "ORDER_TYPE" to orderType,
            )
        }
    }
}
