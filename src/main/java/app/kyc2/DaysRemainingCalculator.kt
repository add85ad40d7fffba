/*
 * Builds the tax info banner state from a postponed tax date. It returns null when the banner
 * should not show or no date is set.
 */
@file:OptIn(kotlin.time.ExperimentalTime::class)

package app.kyc2

import app.datetime.DateTime
import kotlin.time.DurationUnit

class DaysRemainingCalculator {
    suspend operator fun invoke(
        shouldShow: Boolean,
        postponedTaxDate: DateTime?
    ): TaxInfoBannerState? {
        return if (shouldShow && postponedTaxDate != null) {
            val currentDate = DateTime()
            // Counts whole days only: 10 days 20 hours gives 10, which is RED because ORANGE needs
            // more than 10.
            val daysRemaining = (postponedTaxDate.instant - currentDate.instant)
                .toLong(DurationUnit.DAYS).toInt()

            TaxInfoBannerState(
                daysLeft = daysRemaining,
                style = if (daysRemaining > 10) DaysLeftColor.ORANGE else DaysLeftColor.RED
            )
        } else {
            null
        }
    }
}
