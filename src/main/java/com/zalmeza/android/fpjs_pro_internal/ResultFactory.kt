/*
 * Turns a nullable Int into a MappedResult. Null becomes a SignalFailure with TagVariantA, and any
 * value becomes a SuccessResult, both under one fixed tag.
 */
package com.zalmeza.android.fpjs_pro_internal

internal object ResultFactory {
    private val errorTag: String = ConstantsRegistry.FactoryTag.text()

    fun toResult(backendResult: Int?): MappedResult = when (backendResult) {
        null -> SignalFailure(errorTag, error = null, ErrorCodes.ErrorCode2.TagVariantA)
        else -> SuccessResult(backendResult, errorTag)
    }
}
