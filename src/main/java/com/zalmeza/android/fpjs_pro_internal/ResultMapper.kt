package com.zalmeza.android.fpjs_pro_internal

internal object ResultMapper {
    private val errorTag: String = ConstantsRegistry.MapperTag.text()

    /**
     * Every Error becomes NotAvailable with no error attached, dropping its detail.
     */
    fun toResult(backendResult: BackendResult<Int>): MappedResult = when (backendResult) {
        is BackendResult.Success<Int> -> SuccessResult(backendResult.result, errorTag)
        is BackendResult.Error<Int> -> SignalFailure(errorTag, error = null, ErrorCodes.ErrorCode2.TagVariantA)
    }
}
