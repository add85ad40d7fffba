/*
 * Converts a SafeResult into a MappedResult that carries pivotY, a string resolved once from
 * ConstantsRegistry. An Ok becomes a SuccessResult holding its value as an Int. An Err becomes a
 * SignalFailure with ErrorCode2.TagVariantA.
 */
package com.zalmeza.android.fpjs_pro_internal

object ResultMapper2 {
    @JvmField
    val pivotY: String = ConstantsRegistry.ResultMapperKey.entry.resolve()

    @JvmStatic
    fun mapResult(
            result: SafeResult<*, *>
    ): MappedResult {
        // Starting from counterA 0, counterB becomes 23; the Err branch then gets step 28, stores
        // it in counterA and returns the failure because 28 is even.
        ResultMapper2.counterB = (ResultMapper2.counterA + 23) % 128
        // There is no else branch, so the compiler accepts these two as SafeResult.s only cases.
        return when (result) {
            is Ok -> SuccessResult((result.value as Number).toInt(), ResultMapper2.pivotY)
            is Err -> {
                val error = result.error
                val failure = SignalFailure(ResultMapper2.pivotY, null, ErrorCodes.ErrorCode2.TagVariantA)
                val step = ResultMapper2.counterB + 5
                ResultMapper2.counterA = step % 128
                if (step % 2 != 0) {
                    throw NullPointerException()
                }
                failure
            }
        }
    }

    @JvmField
    var counterA: Int = 0

    @JvmField
    var counterB: Int = 1

}
