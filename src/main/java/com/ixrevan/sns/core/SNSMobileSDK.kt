package com.ixrevan.sns.core

import android.content.Context
import android.content.Intent
import com.ixrevan.sns.core.presentation.SNSAppActivity
import com.ixrevan.sns.core.data.listener.TokenExpirationHandler
import com.ixrevan.sns.core.data.model.SNSCompletionResult
import com.ixrevan.sns.core.data.model.SNSSDKState
import java.util.Locale

/**
 * Entry point of the verification SDK for the host app.
 */
object SNSMobileSDK {

    /** The session whose screen is open (launch), until it is dismissed. */
    @Volatile
    var running: SDK? = null
        private set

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

        /** Called with each token the session takes in (renewToken, updateAccessToken). */
        var onTokenChanged: ((String) -> Unit)? = null

        /** Asks the host app for a new token; an empty or null answer keeps the current one. */
        fun renewToken(): String {
            val token = tokenExpirationHandler.onTokenExpired()
            if (!token.isNullOrEmpty()) updateAccessToken(token)
            return accessToken
        }

        /** The host app hands the session a renewed token (its handler answered none at once). */
        fun updateAccessToken(token: String) {
            accessToken = token
            onTokenChanged?.invoke(token)
        }

        /** Opens the SDK's screen for this session (SNSAppActivity, in stubs: the SDK UI's stand-in). */
        fun launch(context: Context) {
            running = this
            context.startActivity(Intent(context, SNSAppActivity::class.java))
        }

        fun updateState(newState: SNSSDKState) {
            if (newState == state) return
            state = newState
            onStateChanged(newState)
        }

        /** Ends the session, handing the last state to the host app. */
        fun dismiss(result: SNSCompletionResult = SNSCompletionResult.SuccessTermination) {
            if (running === this) running = null
            onCompleted(result, state)
        }
    }
}
