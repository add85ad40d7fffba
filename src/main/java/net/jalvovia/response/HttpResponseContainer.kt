/*
 * Pairs a response object with the TypeInfo it is expected to have, and the data class compares
 * both fields.
 */
package net.jalvovia.response

import io.ktor.util.reflect.TypeInfo

internal data class HttpResponseContainer(
    val expectedType: TypeInfo,
    val response: Any
)
