/*
 * Holds the number of days left and the colour style for the tax information banner.
 */
package app.kyc2

data class TaxInfoBannerState(
    val daysLeft: Int,
    val style: DaysLeftColor,
)
