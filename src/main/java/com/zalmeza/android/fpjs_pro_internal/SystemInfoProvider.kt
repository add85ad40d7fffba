/*
 * Returns the holder's system info string on every invocation and does no processing of its own.
 */
package com.zalmeza.android.fpjs_pro_internal

internal class SystemInfoProvider(
    private val context: OpenedFrom
) : () -> String {

    private fun decodeSystemString(): String {
        return context.systemInfo()
    }

    override
    fun invoke(): String {
        return decodeSystemString()
    }
}
