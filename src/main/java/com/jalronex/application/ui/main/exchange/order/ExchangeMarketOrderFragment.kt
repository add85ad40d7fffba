package com.jalronex.application.ui.main.exchange.order

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelLazy
import app.authgate.ViewModelFactory
import app.exchange.order.CurrencyPairEvent
import app.exchange.order.SwapViewModel
import com.jalronex.domain.entities.data.currency.Currency

/**
 * The market order screen (ExchangeMarketOrderActivity's fragment): its view model is the order
 * SwapViewModel (authgate ViewModelFactory 26), started with the pair and side of its arguments
 * "CURRENCY_FROM", "CURRENCY_TO" and "ORDER_TYPE" (all required).
 */
class ExchangeMarketOrderFragment : Fragment() {

    /** The order's side, as the trading screen passes it. */
    typealias OrderType = app.exchange.order.OrderType

    private val viewModelDelegate = ViewModelLazy(
        SwapViewModel::class,
        { viewModelStore },
        { ViewModelFactory(26) },
        { defaultViewModelCreationExtras },
    )

    val viewModel: SwapViewModel get() = viewModelDelegate.value

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model survives recreation with its pair, so the pair is sent once.
        if (savedInstanceState == null) {
            val arguments = requireArguments()
            val currencyFrom = arguments.getSerializable("CURRENCY_FROM") as Currency
            val currencyTo = arguments.getSerializable("CURRENCY_TO") as Currency
            val orderType = arguments.getSerializable("ORDER_TYPE") as OrderType
            viewModel.dispatchEvent(CurrencyPairEvent(currencyFrom, currencyTo, orderType == OrderType.BUY))
        }
    }
}
