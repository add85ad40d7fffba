/*
 * Receives calls from the page's JavaScript through @JavascriptInterface methods and turns them
 * into events dispatched to the activity's view model. Submission and token expiry become events
 * directly. onMessage parses its JSON payload into a stage name and dispatches only for step start
 * or step completion. Errors are only logged.
 */
package app.sumsub.webview

import android.webkit.JavascriptInterface
import logging.logInfo
import com.jalronex.application.ui.base.events.BaseEvent
import com.jalronex.application.ui.main.general.sumsub.webview.SumsubWebViewActivity
import java.util.Locale

class SumsubJsBridge(val activity: SumsubWebViewActivity) {

    @JavascriptInterface
    fun onApplicantSubmitted(payload: String) {
        logInfo(this, "SumsubLog WebSDK.onApplicantSubmitted() $payload")
        activity.viewModel.dispatchEvent(ApplicantSubmittedEvent)
    }

    @JavascriptInterface
    fun onError(error: String) {
        logInfo(this, "SumsubLog WebSDK.onError() $error")
    }

    @JavascriptInterface
    fun onMessage(type: String, payload: String) {
        logInfo(this, "SumsubLog WebSDK.onMessage() $type $payload")
        // The message type is matched ignoring case. A payload that does not parse, or has no
        // identifier, yields null, so nothing is dispatched.
        val tokenEvent: BaseEvent? = when {
            type.equals("stepInitiated", ignoreCase = true) ->
                payload.toStageIdentifier()?.let { StepInitiatedEvent(it) }
            type.equals("stepCompleted", ignoreCase = true) ->
                payload.toStageIdentifier()?.let { StepCompletedEvent(it) }
            else -> null // other onMessage types: ignored
        }
        if (tokenEvent != null) {
            activity.viewModel.dispatchEvent(tokenEvent)
        }
    }

    @JavascriptInterface
    fun onTokenExpired(requestId: Int) {
        activity.viewModel.dispatchEvent(TokenExpiredEvent(requestId))
    }
}

// Extracts the Sumsub step identifier (e.g. IDENTITY2) for the analytics stage name,
// mapped to the stages "document"/"proof_of_address"/"selfie".
private fun String.toStageIdentifier(): String? {
    // Invalid JSON is caught here and yields null instead of an exception.
    val root = runCatching { org.json.JSONObject(this) }.getOrNull() ?: return null
    // optString gives an empty string for a missing key. So idDocSetType wins, and step is used
    // only when it is blank or absent.
    val identifier = root.optString("idDocSetType")
        .ifBlank { root.optString("step") }
        .takeIf { it.isNotBlank() }
        ?: return null
    // Example: {"step":"Selfie2"} uppercases to SELFIE2 and maps to selfie. An unknown identifier
    // such as "Phone" passes through as phone.
    return when (identifier.uppercase(Locale.ROOT)) {
        "IDENTITY", "IDENTITY2" -> "document"
        "PROOF_OF_ADDRESS", "PROOF_OF_RESIDENCE", "PROOF_OF_RESIDENCE2" -> "proof_of_address"
        "SELFIE", "SELFIE2" -> "selfie"
        else -> identifier.lowercase(Locale.ROOT)
    }
}
