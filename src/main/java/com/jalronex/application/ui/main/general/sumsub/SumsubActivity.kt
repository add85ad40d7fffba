package com.jalronex.application.ui.main.general.sumsub

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import app.auth.password.ViewModelFactory
import app.coroutine2.SumsubSession
import app.exchange2.lambda.MultiBackCallback
import app.kyc.ChallengeMessage
import app.kyc.DataEddEvent
import app.kyc.DataEvent
import app.kyc.DataLivenessCheckEvent
import app.kyc.DataTaxRemediationEvent
import app.kyc.InflateBindingFunction
import app.kyc.KycCoordinationEvent
import app.kyc.LikeEvent
import app.kyc.StartVideoTutorialEvent
import app.kyc.StartDocsUploaded
import app.kyc.StartSumsubEvent
import app.kyc.SumsubActivityHandler
import app.kyc.SumsubViewModel
import app.kyc.SumsubCompletedEvent
import app.sumsub.SumsubBackPressed
import app.ui.fragments.NavigationActivity
import app.viewmodel5.BaseViewModel
import com.ixrevan.sns.core.SNSMobileSDK
import com.jalronex.application.ui.main.general.sumsub.webview.SumsubWebViewActivity
import com.jalronex.application.ui.main.video.VideoActivity
import effects.UiEvent
import java.io.Serializable

/**
 * Identity verification: runs the verification SDK with the token the view model fetches, and
 * hands the SDK's state changes and its end back to the view model.
 *
 * Input: scenario ChallengeMessage, additional_extra Serializable, and at most one of
 * liveness_check_token, tax_remediation_token, edd_token.
 */
class SumsubActivity : NavigationActivity(InflateBindingFunction) {

    internal val sumsubViewModel: SumsubViewModel by viewModels { ViewModelFactory(19) }

    override fun getViewModel(): BaseViewModel = sumsubViewModel

    /** Handed on to the screen opened after verification (see SumsubActivityHandler). */
    val additionalExtra: Serializable?
        get() = intent.getSerializableExtra("additional_extra")

    /** The running SDK session, once the view model has sent its token. */
    var session: SumsubSession? = null

    private val videoTutorial = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { sendEvent(LikeEvent) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        onBackPressedDispatcher.addCallback(this, MultiBackCallback(6, this))

        if (savedInstanceState == null) {
            sendEvent(DataEvent(intent.getSerializableExtra("scenario") as? ChallengeMessage, additionalExtra))
            // A token in the intent starts that flow at once; without one the regular flow fetches
            // its own token.
            intent.getStringExtra("liveness_check_token")?.let { sendEvent(DataLivenessCheckEvent(it)) }
            intent.getStringExtra("tax_remediation_token")?.let { sendEvent(DataTaxRemediationEvent(it)) }
            intent.getStringExtra("edd_token")?.let { sendEvent(DataEddEvent(it)) }
        }
    }

    override fun handleState(state: UiEvent) {
        when (state) {
            is StartSumsubEvent -> startSdk(state)
            is KycCoordinationEvent.TokenRenewed -> session?.sdk?.updateAccessToken(state.token)
            // The tutorial plays first; when it closes, the check starts (LikeEvent).
            is StartVideoTutorialEvent -> videoTutorial.launch(Intent(this, VideoActivity::class.java)
                .putStringArrayListExtra("video_url_list", ArrayList(state.videoUrls)).putExtra("preview_url", state.previewUrl))
            KycCoordinationEvent.LaunchKycWebFlow -> {
                startActivity(Intent(this, SumsubWebViewActivity::class.java))
                finish()
            }
            // Documents are in; the SDK goes on with its review.
            StartDocsUploaded.INSTANCE -> Unit
            KycCoordinationEvent.KycCompleted,
            KycCoordinationEvent.DocsReceived,
            is KycCoordinationEvent.EddFlowCompleted,
            KycCoordinationEvent.LivenessChallengePassed,
            KycCoordinationEvent.LivenessChallengePassedAction -> finishWith(Activity.RESULT_OK)
            KycCoordinationEvent.LivenessChallengeFailedAction,
            KycCoordinationEvent.VerificationFailed,
            KycCoordinationEvent.DismissAction,
            KycCoordinationEvent.KycAction,
            is KycCoordinationEvent.OpenOffer -> finishWith(Activity.RESULT_CANCELED)
            else -> Unit
        }
    }

    /**
     * Builds the SDK session: its state changes go to SumsubActivityHandler, its end to
     * a SumsubCompletedEvent, both of which hand them to the view model.
     */
    fun startSdk(event: StartSumsubEvent) {
        val completion = { result: com.ixrevan.sns.core.data.model.SNSCompletionResult, state: com.ixrevan.sns.core.data.model.SNSSDKState -> sendEvent(SumsubCompletedEvent(result, state)) }
        val newSession = SumsubSession(
            this,
            event.locale,
            event.accessToken,
            event.tokenExpirationHandler,
            SumsubActivityHandler(this, 1),
            completion,
        )
        newSession.sdk = SNSMobileSDK.SDK(
            event.accessToken,
            event.locale,
            event.tokenExpirationHandler,
            newSession.onStateChanged,
        ) { result, state -> completion(result, state) }
        session = newSession
        newSession.sdk.launch(this)
    }

    /** Back ends a running SDK session, which reports its last state as the result. */
    fun onActionSelected(action: SumsubBackPressed) {
        session?.sdk?.dismiss()
        session = null
    }

    private fun finishWith(resultCode: Int) {
        setResult(resultCode)
        finish()
    }
}
