package com.zalmeza.android.fpjs_pro_internal


internal object ResponseMapper {
    @JvmField
    var branchCounter = 0

    @JvmField
    var branchState = 1

    /**
     * Read once when the object is first used.
     */
    @JvmField
    val appInfo: String = ConstantsRegistry.AppInfoTag.text()

    /**
     * Only Ok and Err are handled. An empty response yields a SignalFailure
     * tagged TagVariantA instead of throwing.
     */
    @JvmStatic
    fun mapResponse(component: SafeResult<Map<String, Any?>, Unit>): MappedResult {
        val counter = branchCounter
        branchState = ((counter xor 0x5b) + ((counter and 0x5b) shl 1)) % 128
        return when (component) {
            is Ok -> SuccessResult(component.value, appInfo)
            is Err -> {
                val failure = SignalFailure(appInfo, null, ErrorCodes.ErrorCode2.TagVariantA)
                // The state is always odd here, so the sum stays even and the division never runs
                val next = branchState + 117
                branchCounter = next % 128
                if (next % 2 != 0) {
                    @Suppress("UNUSED_VARIABLE", "DIVISION_BY_ZERO")
                    val unused = 80 / 0
                }
                failure
            }
        }
    }
}
