/*
 * A RuntimeException with an optional message, which defaults to empty, and an optional cause.
 */
package com.zalmeza.android.fpjs_pro_internal

class KnownError(message: String = "", cause: Throwable? = null) : RuntimeException(message, cause)
