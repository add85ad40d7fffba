/*
 * Polling state subtype holding a time-left label and its remaining seconds.
 */
package app.exchange.order

import app.keyboard.StringResource
import app.exchange.order.PollingState as AnalyticsParamsKt

internal data class Success(
    val timeLeftString: StringResource,
    val seconds: Int
) : AnalyticsParamsKt()
