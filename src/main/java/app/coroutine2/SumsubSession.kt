/*
 * Holds one SDK session handle and keeps the token-expiration and state-change handlers passed to
 * the constructor.
 */
package app.coroutine2

import app.kyc.SumsubActivityHandler
import com.ixrevan.sns.core.data.model.SNSCompletionResult
import com.ixrevan.sns.core.data.model.SNSSDKState
import com.ixrevan.sns.core.SNSMobileSDK
import com.ixrevan.sns.core.data.listener.TokenExpirationHandler
import com.jalronex.application.ui.main.general.sumsub.SumsubActivity
import java.util.Locale

class SumsubSession(activity: SumsubActivity, locale: Locale, accessToken: String, onTokenExpiration: TokenExpirationHandler, onStateChanged: SumsubActivityHandler, onCompleted: (SNSCompletionResult, SNSSDKState) -> Unit) {

    /**
     * Must be assigned before the first read, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var sdk: SNSMobileSDK.SDK

    val tokenExpirationHandler = onTokenExpiration
    val onStateChanged = onStateChanged

}
