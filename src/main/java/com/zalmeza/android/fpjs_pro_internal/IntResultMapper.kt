/*
 * Turns a SafeResult into a MappedResult under one label. An Ok value that is a Number becomes a
 * SuccessResult holding an Int. An Err becomes a SignalFailure with TagVariantA, and any other
 * subtype throws NoWhenBranchMatchedException.
 */
package com.zalmeza.android.fpjs_pro_internal

internal object IntResultMapper {
    @JvmField
    var counter = 0

    @JvmField
    var state = 1

    @JvmField
    val RESULT_LABEL: String = ConstantsRegistry.IntMapperLabel.instance.asString()

    @JvmStatic
    fun mapResponse(responseState: SafeResult<*, *>): MappedResult {
        val entry = counter + 27
        state = entry % 128
        if (entry % 2 == 0) {
            throw NullPointerException()
        }
        val label = RESULT_LABEL
        if (responseState is Ok) {
            // Number.toInt truncates, so 3.9 becomes 3. A value that is not a Number throws
            // ClassCastException.
            val value = (responseState.value as Number).toInt()
            val result = SuccessResult(value, label)
            val next = state + 89
            counter = next % 128
            if (next % 2 != 0) {
                41 / 0
            }
            return result
        }
        if (responseState !is Err) {
            throw NoWhenBranchMatchedException()
        }
        // The error must be a Throwable or the cast throws. It is not passed on to the
        // SignalFailure.
        val tempCause = responseState.error as Throwable
        return SignalFailure(label, null, ErrorCodes.ErrorCode2.TagVariantA)
    }
}
