package app.support

// Library code that R8 merged into StringCaseUtils.kt (no project caller): kept verbatim, out of the build.

import bd.k_2
import bd.l
import bd.m
fun k_2.wrapSerializable(): k_2 = when {
    this is m -> this
    this is l -> this
    this is Serializable -> l(this)
    else -> m(this)
}

