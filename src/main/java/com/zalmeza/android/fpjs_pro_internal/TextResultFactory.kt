/*
 * Builds a MappedResult from an optional string, pairing it with a string read once from
 * ConstantsRegistry.PivotHolderC, and steps two counters mod 128 on each call.
 */
package com.zalmeza.android.fpjs_pro_internal

object TextResultFactory {
    @JvmField
    var tempCounterA =
        0

    @JvmField
    var tempCounterB =
        1

    @JvmField
    val defaultValue: String =
        ConstantsRegistry.PivotHolderC.instance.stringValue()

    init {
        if (107 % 2 == 0) {
            35 / 0
        }
    }

    /**
     * Null or empty input calls ResultHooks.onResult twice before returning the failure. From
     * tempCounterA 0 the steps are 65 and 111, both odd, and a success leaves tempCounterA at 90;
     * an odd tempCounterA divides by zero.
     */
    @JvmStatic
    fun create(payload: String?): MappedResult {
        val counter = tempCounterA
        val step = (counter and 65) + (counter or 65)
        tempCounterB = step % 128
        val parity = step % 2
        val fallback = defaultValue
        if (parity == 0) {
            97 / 0
        }
        if (payload != null) {
            val next = counter + 111
            tempCounterB = next % 128
            if (next % 2 == 0) {
                payload.length
                throw NullPointerException()
            }
            if (payload.length != 0) {
                val result = SuccessResult(payload, fallback)
                tempCounterA = (tempCounterB + 107) % 128
                return result
            }
        }
        ResultHooks.onResult()
        ResultHooks.onResult()
        return SignalFailure(fallback, null, ErrorCodes.ErrorCode2.TagVariantA)
    }

}
