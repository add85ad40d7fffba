package com.zalmeza.android.fpjs_pro_internal

import apicall.ApiCall
import client.AlignmentHelperClient
import remotecall.RemoteCallLambda
import request.NavigateBackRequest
import tasks.CallbackExecutors
import kotlin.Unit

private class FetchTaskLambda(
    private val apiTask: AlignmentHelperClient,
    private val request: NavigateBackRequest,
) : Function1<CreateForgotPasswordOtpContinuation, Unit> {
    override fun invoke(continuation: CreateForgotPasswordOtpContinuation) {
        // The remote call id 16 and methodKey 2415 must stay as they are. The call is submitted
        // with 0 as its first argument.
        ApiCall.builder().apply {
            remoteCall = RemoteCallLambda(16, request)
            methodKey = 2415
            apiTask.submit(0, build()).apply {
                // Success is delivered on the main thread. Failure has no executor here. Both
                // adapters take the same continuation and the tag 1.
                addOnSuccessListener(
                    CallbackExecutors.mainThread,
                    SuccessListenerAdapter(ResumeHandler(continuation), 1)
                )
                addOnFailureListener(FailureListenerAdapter(continuation, 1))
            }
        }
    }
}
