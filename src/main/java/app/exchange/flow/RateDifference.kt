/*
 * Returns new with rate set to new minus old, for example 103 then 100 gives -3.
 */
package app.exchange.flow

import com.jalronex.domain.entities.data.rate.ExchangeRateData

internal fun RateDifference(
    old: ExchangeRateData,
    new: ExchangeRateData
) = new.copy(
    rate = new.rate - old.rate
)
