/*
 * Converts SafeResult outcomes into MappedResult. toResult wraps an Int result under errorTag, and
 * any Err becomes TagVariantA. map wraps a map-valued success, or classifies a failure by its
 * exception, under component.
 */
package com.zalmeza.android.fpjs_pro_internal

internal object ResultMapper {
    private val errorTag: String = ConstantsRegistry.MapperTag.text()

    /**
     * Computed once, when the object is first used, and shared by every result that map builds.
     */
    private val component = ConstantsRegistry.tagG.entry.pivotValue()

    fun toResult(backendResult: SafeResult<Int, *>): MappedResult = when (backendResult) {
        is Ok -> SuccessResult(backendResult.value, errorTag)
        is Err -> SignalFailure(errorTag, error = null, ErrorCodes.ErrorCode2.TagVariantA)
    }

    /**
     * The error payload itself is dropped: a failure keeps only the component and a tag variant.
     */
    fun map(outcome: SafeResult<*, Throwable>): MappedResult {
        return when (outcome) {
            is Ok -> {
                SuccessResult(
                    outcome.value as Map<String, Any>,
                    component
                )
            }
            is Err -> {
                val error = outcome.error
                // Only the exception and its direct cause are checked. An InternalException
                // wrapped once gives TagVariantB, and one wrapped twice gives TagVariantA.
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
