package com.ixrevan.sns.core

import com.ixrevan.sns.core.data.listener.TokenExpirationHandler
import com.ixrevan.sns.core.data.model.SNSCompletionResult
import com.ixrevan.sns.core.data.model.SNSSDKState
import java.util.Locale

/**
 * Entry point of the verification SDK for the host app.
 */
object SNSMobileSDK {

    /**
     * One verification session: it holds the access token (renewed through the handler when the
     * backend refuses it) and reports each state change and the end of the session.
     */
    class SDK(
        accessToken: String,
        val locale: Locale,
        private val tokenExpirationHandler: TokenExpirationHandler,
        private val onStateChanged: (SNSSDKState) -> Unit,
        private val onCompleted: (SNSCompletionResult, SNSSDKState) -> Unit,
    ) {

        var accessToken: String = accessToken
            private set

        var state: SNSSDKState = SNSSDKState.Initial
            private set

        /** Asks the host app for a new token; an empty or null answer keeps the current one. */
        fun renewToken(): String {
            val token = tokenExpirationHandler.onTokenExpired()
            if (!token.isNullOrEmpty()) accessToken = token
            return accessToken
        }

        fun updateState(newState: SNSSDKState) {
            if (newState == state) return
            state = newState
            onStateChanged(newState)
        }

        /** Ends the session, handing the last state to the host app. */
        fun dismiss(result: SNSCompletionResult = SNSCompletionResult.SuccessTermination) {
            onCompleted(result, state)
        }
    }
}
