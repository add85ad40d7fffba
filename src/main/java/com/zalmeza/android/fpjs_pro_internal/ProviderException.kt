package com.zalmeza.android.fpjs_pro_internal

/**
 * Thrown by IntValueSupplier when the native probe answers with a provider error code (-2000 or
 * below).
 */
class ProviderException : RuntimeException()
