package com.zalmeza.android.fpjs_pro_internal

import com.zalmeza.android.fpjs_pro.Error

/**
 * Satisfies an (Error) -> Unit parameter; invoking it has no effect.
 */
internal object ErrorReporter : (Error) -> Unit {

    // The error is ignored.
    override fun invoke(error: Error) {
    }
}
