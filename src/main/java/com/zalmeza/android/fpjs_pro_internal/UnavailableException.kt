/*
 * Shared singleton exception; returning itself from fillInStackTrace skips stack capture.
 */
package com.zalmeza.android.fpjs_pro_internal

object UnavailableException : Exception() {
    override fun fillInStackTrace(): Throwable = this
}
