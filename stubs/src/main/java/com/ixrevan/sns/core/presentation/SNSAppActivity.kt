// Stand-in for the identity verification SDK's UI (its screens' view models and layouts are not in
// the tree, and no registry serves the SDK): the screen that SNSMobileSDK.SDK.launch opens for the
// running session. Plain views: it loads the applicant's steps from the provider's API (the backend
// stand-in's sns/applicant, at the backend.url setting) with the session's token, shows a field a
// step, and Submit sends the answers; the provider's review becomes the session's states (Ready
// once the steps are shown, Pending when sent, then Approved or TemporarilyDeclined). A refused
// token (401) is renewed through the session's token handler and the call is made again with the
// token the host app hands back. Close or back ends the session with its last state.
package com.ixrevan.sns.core.presentation

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import com.ixrevan.sns.core.SNSMobileSDK
import com.ixrevan.sns.core.data.model.SNSSDKState
import java.net.HttpURLConnection
import java.net.URL
import org.json.JSONObject

class SNSAppActivity : AppCompatActivity() {

    private val sdk = SNSMobileSDK.running
    private val main = Handler(Looper.getMainLooper())
    private lateinit var status: TextView
    private lateinit var steps: LinearLayout
    private lateinit var submit: Button
    private val fields = linkedMapOf<String, EditText>()
    /** The call a refused token stopped: made again with the renewed token. */
    private var retry: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val sdk = sdk ?: return finish()
        status = TextView(this).apply { tag = "sns_status" }
        steps = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        submit = Button(this).apply { text = "Submit"; tag = "sns_submit"; isEnabled = false; setOnClickListener { submit() } }
        val close = Button(this).apply { text = "Close"; tag = "sns_close"; setOnClickListener { close() } }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(TextView(this@SNSAppActivity).apply { text = "Identity verification" })
            addView(status); addView(steps); addView(submit); addView(close)
        })
        onBackPressedDispatcher.addCallback(this) { close() }
        sdk.onTokenChanged = { main.post { retry?.also { retry = null }?.invoke() } }
        load()
    }

    private fun load() = call("GET", "sns/applicant", null, ::load) { applicant ->
        val list = applicant.getJSONArray("steps")
        for (i in 0 until list.length()) {
            val step = list.getJSONObject(i)
            steps.addView(TextView(this).apply { text = step.getString("label") })
            fields[step.getString("id")] = EditText(this).apply { tag = step.getString("id") }.also(steps::addView)
        }
        submit.isEnabled = true
        sdk!!.updateState(SNSSDKState.Ready)
    }

    private fun submit() {
        val answers = JSONObject().apply { fields.forEach { (id, field) -> put(id, field.text.toString()) } }
        call("POST", "sns/applicant/submit", answers, ::submit) { review ->
            submit.isEnabled = false
            sdk!!.updateState(SNSSDKState.Pending)
            if (review.getString("reviewAnswer") == "GREEN") {
                status.text = "Verification approved"
                sdk.updateState(SNSSDKState.Approved)
            } else {
                status.text = "Verification declined"
                sdk.updateState(SNSSDKState.TemporarilyDeclined)
            }
        }
    }

    private fun close() {
        sdk?.onTokenChanged = null
        sdk?.dismiss()
        finish()
    }

    /** Calls the provider off the main thread; [done] gets the answer on it, an error shows in the status line. */
    private fun call(method: String, path: String, body: JSONObject?, again: () -> Unit, done: (JSONObject) -> Unit) {
        val token = sdk!!.accessToken
        Thread {
            val base = System.getProperty("backend.url").orEmpty().trimEnd('/')
            val connection = URL("$base/$path").openConnection() as HttpURLConnection
            val answer = runCatching {
                connection.requestMethod = method
                connection.setRequestProperty("Authorization", "Bearer $token")
                if (body != null) {
                    connection.doOutput = true
                    connection.setRequestProperty("Content-Type", "application/json")
                    connection.outputStream.use { it.write(body.toString().toByteArray()) }
                }
                val code = connection.responseCode
                val text = (if (code < 400) connection.inputStream else connection.errorStream)?.bufferedReader()?.readText()
                code to JSONObject(text?.ifEmpty { null } ?: "{}")
            }.getOrElse { 0 to JSONObject().put("message", it.message) }
            connection.disconnect()
            main.post {
                when {
                    answer.first == 401 -> { retry = again; sdk!!.renewToken() }
                    answer.first in 200..299 -> { status.text = ""; done(answer.second) }
                    else -> status.text = answer.second.optString("message")
                }
            }
        }.start()
    }
}
