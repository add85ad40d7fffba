/*
 * Formats one stack trace element as its toString text.
 */
package com.zalmeza.android.fpjs_pro_internal

import kotlin.jvm.functions.Function1

internal object StackTraceFormatter : Function1<StackTraceElement, CharSequence> {

    override fun invoke(it: StackTraceElement): CharSequence = "$it"
}
