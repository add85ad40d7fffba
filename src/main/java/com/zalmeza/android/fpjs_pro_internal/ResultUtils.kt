package com.zalmeza.android.fpjs_pro_internal

/**
 * Collapses nested results, and an outer Err is returned unchanged.
 */
fun <V, E> SafeResult<SafeResult<V, E>, E>.flatten(): SafeResult<V, E> = when (this) {
    is Ok -> value
    is Err -> this
}

/**
 * Maps success to Ok and failure to Err.
 */
fun <T> Result<T>.wrap(): SafeResult<T, Throwable> = fold(::Ok, ::Err)

object SafeResults {
    /** The value of an Ok, or defaultValue for an Err. */
    @JvmStatic
    fun <V> valueOrDefault(result: SafeResult<V, *>, defaultValue: V): V = when (result) {
        is Ok -> result.value
        is Err -> defaultValue
    }
}
