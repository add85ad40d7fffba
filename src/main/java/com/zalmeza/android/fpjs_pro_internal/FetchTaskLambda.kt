package com.zalmeza.android.fpjs_pro_internal

import com.google.android.gms.location.CurrentLocationRequest
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.tasks.TaskExecutors

internal class FetchTaskLambda(
    private val apiTask: FusedLocationProviderClient,
    private val request: CurrentLocationRequest,
) : Function1<LocationSink, Unit> {
    override fun invoke(continuation: LocationSink) {
        // The request goes through the client's public current-location call, with no
        // cancellation token.
        apiTask.getCurrentLocation(request, null).apply {
            // Success is delivered on the main thread. Failure has no executor here. Both
            // adapters take the same continuation and the tag 1.
            addOnSuccessListener(
                TaskExecutors.MAIN_THREAD,
                SuccessCallbackAdapter(LocationForwarder(continuation), 1)
            )
            addOnFailureListener(FailureCallbackAdapter(continuation, 1))
        }
    }

    companion object {
        /** Step counters the callback adapters update in their mode 1. */
        @JvmField
        var lastState = 1

        @JvmField
        var nextState = 0
    }
}
