/*
 * Converts any Throwable into an UnknownError. Its description holds a fixed support line, the
 * throwable's toString, and each stack frame formatted by StackTraceFormatter, one frame per line.
 */
package com.zalmeza.android.fpjs_pro_internal

import com.zalmeza.android.fpjs_pro.UnknownError

internal object ExceptionMapper {
    fun toUnknownError(error: Throwable): UnknownError {
        val stackTraceString = buildString {
            appendLine("Internal unexpected error occurred. Please contact support.")
            appendLine(error.toString())

            (runCatching {
                error.stackTrace
            }.getOrNull() ?: emptyArray<StackTraceElement>())
                .filterNotNull()
                .joinToString(separator = "\n") {
                    StackTraceFormatter(it)
                }
                .let {
                    appendLine(it)
                }
        }

        return UnknownError(
            description = stackTraceString
        )
    }
}
