/*
 * CvvLengths keeps 4 but drops 5 and 6, and falls back to 3 and 4 when nothing is left.
 */
package card.cvv

import org.junit.Assert.assertEquals
import org.junit.Test

class CvvLengthsTest {

    @Test
    fun keepsOnlyTheKnownLengthsAndFallsBackToTheDefaults() {
        assertEquals(setOf(4), CvvLengths(setOf(4, 5)).lengths)
        assertEquals(setOf(3, 4), CvvLengths(setOf(6)).lengths)
        assertEquals(setOf(3, 4), CvvLengths(emptySet()).lengths)
    }
}
