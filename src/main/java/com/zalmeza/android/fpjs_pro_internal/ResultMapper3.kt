/*
 * Maps an integer SafeResult to a tagged success holding the value, or to a tagged failure.
 */
package com.zalmeza.android.fpjs_pro_internal


object ResultMapper3 {

    private val tag: String = ConstantsRegistry.IntSignalName.text()

    fun toResult(component: SafeResult<Int, Throwable>): MappedResult {
        return when (component) {
            is Ok -> {
                SuccessResult(
                    tag = tag,
                    value = component.value
                )
            }
            is Err -> {
                // The Throwable is dropped; only the fixed error code is kept.
                SignalFailure(tag, null, ErrorCodes.ErrorCode2.TagVariantA)
            }
        }
    }
}
