/*
 * Checks CheckoutErrorCodeMap's array, which is indexed by CheckoutErrorCode ordinal. Three
 * entries are pinned, and sorted the array is exactly 1..22, so it has 22 slots and gives each
 * code its own case number.
 */
package app.payment3

import com.garvatro.components.interfaces.error.CheckoutErrorCode
import org.junit.Assert.assertEquals
import org.junit.Test

class CheckoutErrorCodeMapTest {

    @Test
    fun eachErrorCodeGetsItsOwnCase() {
        val cases = CheckoutErrorCodeMap.`$SwitchMap$com$checkout$components$interfaces$error$CheckoutErrorCode`
        assertEquals(1, cases[CheckoutErrorCode.PAYMENT_CANCELLED.ordinal])
        assertEquals(7, cases[CheckoutErrorCode.TOKENIZE_REQUEST_FAILED.ordinal])
        assertEquals(22, cases[CheckoutErrorCode.INVALID_SETUP.ordinal])
        // Sorting and comparing to 1..22 rules out gaps, duplicates and zeros in one step.
        assertEquals((1..22).toList(), cases.sorted())
    }
}
