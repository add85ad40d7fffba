package com.zalmeza.android.fpjs_pro_internal

import signals.IntSignalInfo

object ResultMapper3 {

    private val tag: String = IntSignalInfo.signalName()

    /**
     * Every error maps to InvalidArgumentError with a null value; the Throwable is dropped.
     */
    fun toResult(component: ResultBase<Int, Throwable>): MappedResult {
        return when (component) {
            is SuccessWrapper -> {
                SuccessResult(
                    tag = tag,
                    value = component.value
                )
            }
            is ErrorWrapper -> {
                SignalFailure(tag, null, ErrorCodes.ErrorCode2.TagVariantA)
            }
        }
    }
}
