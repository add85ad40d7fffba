package com.zalmeza.android.fpjs_pro_internal

/**
 * A provider of one signal's value. Its subclasses are in Java, so it is abstract rather than
 * sealed; the constructor's argument is unused and they pass null.
 */
abstract class AbstractProvider<T>(@Suppress("UNUSED_PARAMETER") marker: Any?) {
    abstract fun compute(): Any?
}
