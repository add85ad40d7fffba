/*
 * Records a named signal's failure, its error and code, and forwards them to MappedResult.
 */
package com.zalmeza.android.fpjs_pro_internal

internal data class SignalFailure(
    val name: String,
    val error: Any?,
    val s: ErrorCodes,
) : MappedResult(name, error, s)
