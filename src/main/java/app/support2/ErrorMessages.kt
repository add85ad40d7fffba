/*
 * Builds a text error report, prefixing the HTTP status when present.
 */
package app.support2

fun describeError(error: Throwable, status: Int?): String {
    return if (status != null) "httpStatus=$status, message=${error.stackTraceToString()}" else "message=${error.stackTraceToString()}"
}
