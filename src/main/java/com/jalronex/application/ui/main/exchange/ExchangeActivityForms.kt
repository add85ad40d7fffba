package com.jalronex.application.ui.main.exchange

import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedDispatcher
import com.jalronex.domain.entities.data.currency.Currency
import com.jalronex.domain.entities.data.exchange.ExchangeData

/** The currency an exchange results in (a buy's target, a sell's source, a swap's target). */
fun ExchangeData.getResultCurrency(): Currency = resultCurrency

/** The activity's back dispatcher, in the call form the exchange screen uses. */
fun ComponentActivity.getOnBackPressedDispatcher(): OnBackPressedDispatcher = onBackPressedDispatcher
