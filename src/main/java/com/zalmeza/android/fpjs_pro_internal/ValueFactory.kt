/*
 * Builds a MappedResult from an optional string, pairing non-empty input with a string read once
 * from ConstantsRegistry.PivotHolderA; one counter steps mod 128 on each non-null call.
 */
package com.zalmeza.android.fpjs_pro_internal

object ValueFactory {
    @JvmField
    var tempCounter = 1

    @JvmField
    val defaultValue: String = ConstantsRegistry.PivotHolderA.instance.stringValue()

    init {
        if (113 % 2 == 0) {
            throw NullPointerException()
        }
    }

    /**
     * A null or empty payload yields SignalFailure with TagVariantA. Otherwise the payload is
     * paired with defaultValue in a SuccessResult.
     */
    @JvmStatic
    fun create(payload: String?): MappedResult {
        // tempCounter advances by 150, which keeps its parity, and only for non-null payloads.
        // From 1: step 44, tempCounter 23, check 118 even, no division; the next call gives 45. An
        // even tempCounter would divide by zero.
        val counter = tempCounter
        val step = (((counter or 43) shl 1) - (counter xor 43)) % 128
        val fallback = defaultValue
        if (payload != null) {
            tempCounter = (((step or 107) shl 1) - (step xor 107)) % 128
            if (payload.length != 0) {
                val result = SuccessResult(payload, fallback)
                val current = tempCounter
                if (((current xor 95) + ((current and 95) shl 1)) % 2 != 0) {
                    33 / 0
                }
                return result
            }
        }
        return SignalFailure(fallback, null, ErrorCodes.ErrorCode2.TagVariantA)
    }
}
