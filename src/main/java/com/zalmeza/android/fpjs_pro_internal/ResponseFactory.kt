/*
 * Turns a possibly missing string into a tagged success result, or into a tagged failure result
 * when it is null or empty.
 */
package com.zalmeza.android.fpjs_pro_internal


object ResponseFactory {

    private val tag: String = ConstantsRegistry.StringSignalName.text()

    fun create(input: String?): MappedResult {

        fun inputString(): MappedResult {
            return if (input == null || input.isEmpty()) {
                SignalFailure(tag, null, ErrorCodes.ErrorCode2.TagVariantA)
            } else {
                // Runs twice for each non-empty input, and never for null or empty input.
                ResultHooks.onResult()
                ResultHooks.onResult()
                SuccessResult(
                    tag = tag,
                    value = input
                )
            }

        }
        return inputString()
    }
}
