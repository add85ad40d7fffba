/*
 * Resumes a coroutine continuation with an SdkException wrapping an Error. The shared
 * AtomicBoolean lets only the first caller to flip it resume; any later call does nothing.
 */
package com.zalmeza.android.fpjs_pro_internal

import com.zalmeza.android.fpjs_pro.Error
import com.zalmeza.android.fpjs_pro.SdkException
import kotlinx.coroutines.CancellableContinuation
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.resumeWithException

private class ResumeOnFailure(private val resumed: AtomicBoolean, private val continuation: CancellableContinuation<Any?>) : (Error) -> Unit {

    override fun invoke(error: Error) {
        if (resumed.compareAndSet(false, true)) {
            continuation.resumeWithException(SdkException(error))
        }
    }
}
