package com.zalmeza.android.fpjs_pro_internal

/**
 * Sealed, so every subclass must be in this module and package.
 */
sealed class AbstractProvider<T> {
    abstract fun getItem(): T?
}
