package com.zalmeza.android.fpjs_pro_internal

internal object ResultMapper {
    /**
     * This is computed once, on first use of ResultMapper, and every mapped result shares it.
     */
    private val component = ConstantsRegistry.tagG.entry.pivotValue()

    fun map(outcome: ResultOutcome): MappedResult {
        return when (outcome) {
            is SuccessOutcome<*> -> {
                SuccessResult(
                    outcome.data as Map<String, Any>,
                    component
                )
            }
            is FailureOutcome -> {
                val error = outcome.error
                // Only one level of cause is checked, so an InternalException wrapped twice gets
                // TagVariantA.
                val tag = if (error is InternalException || error.cause is InternalException) {
                    ErrorCodes.ErrorCode2.TagVariantB
                } else {
                    ErrorCodes.ErrorCode2.TagVariantA
                }

                SignalFailure(
                    component,
                    null,
                    tag
                )
            }
        }
    }
}
