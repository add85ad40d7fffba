/*
 * DaysRemainingCalculator takes a show flag and a date. It returns null unless the flag is true
 * and the date is non-null. Otherwise it gives the whole days left, cut toward zero, coloured
 * ORANGE above ten and RED at ten or below, negatives included.
 */
package app.kyc2

import app.datetime.DateTime
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** The dashboard's tax-info banner: whole days left to the postponed tax date, and its colour. */
class TaxBannerDaysTest {

    /**
     * 86_400_000 ms per day. The half-day offsets keep the whole-day count unchanged by the
     * milliseconds between building the date and checking it.
     */
    private fun inDays(days: Double) = DateTime(System.currentTimeMillis() + (days * 86_400_000).toLong())

    @Test
    fun `whole days left, orange above ten and red from ten down, shown only when asked for and dated`() = runBlocking {
        val banner = DaysRemainingCalculator()

        assertEquals(TaxInfoBannerState(12, DaysLeftColor.ORANGE), banner(true, inDays(12.5)))
        assertEquals(TaxInfoBannerState(10, DaysLeftColor.RED), banner(true, inDays(10.9)))
        // -2.5 days gives -2, so days are cut toward zero, not floored to -3.
        assertEquals(TaxInfoBannerState(-2, DaysLeftColor.RED), banner(true, inDays(-2.5)))
        assertNull(banner(false, inDays(30.0)))
        assertNull(banner(true, null))
    }
}
