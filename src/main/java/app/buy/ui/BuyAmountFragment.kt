package app.buy.ui

import androidx.fragment.app.Fragment

/**
 * The buy amount screen of the exchange screen (ExchangeActivity's BUY_CRYPTO step; arguments
 * CURRENCY_FROM, CURRENCY_TO, FLOW_TYPE, FLOW_ID and " RECURRING_BUY_FREQUENCY"). Its view model
 * comes from app.buy.ViewModelFactory (kind 18), which reads the fragment's component context.
 */
class BuyAmountFragment : Fragment()
