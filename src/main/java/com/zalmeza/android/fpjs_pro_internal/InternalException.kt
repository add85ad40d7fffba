package com.zalmeza.android.fpjs_pro_internal

/**
 * Thrown when a signal needs the native library and it is not loaded; ResultMapper tags such a
 * failure apart from the others.
 */
class InternalException : RuntimeException()
