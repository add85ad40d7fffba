/*
 * Reports how many processors are currently available to the Java runtime.
 */
package com.zalmeza.android.fpjs_pro_internal

import kotlin.jvm.functions.Function0

internal class CpuCountSupplier : Function0<Int> {

    override fun invoke(): Int {
        return Runtime.getRuntime().availableProcessors()
    }
}
