/*
 * Flow event that carries the exchange type chosen for a swap.
 */
package app.kyc2

import com.jalronex.domain.enums.exchange.ExchangeType

internal data class Swap(val exchangeType: ExchangeType) : FlowEvent
