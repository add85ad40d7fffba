/*
 * Hosts a WebView that loads a bundled web SDK page and links it to SumsubWebViewModel through
 * effects and events. On creation the activity keeps the screen on, asks for any missing camera
 * and microphone permissions, configures the WebView with a JavaScript bridge, and then sends
 * LaunchEvent. Effects come back through handleState. LaunchWebSdk and ResolveToken become
 * JavaScript calls into the page, while SubmittedState and DismissedState close the screen with
 * RESULT_OK or RESULT_CANCELED. Back and the close button both send DropoffEvent rather than
 * finishing, so the view model decides how the screen ends.
 */
package com.jalronex.application.ui.main.general.sumsub.webview

import effects.UiEvent
import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.WindowManager
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import androidx.activity.result.ActivityResult
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.activity.result.contract.ActivityResultContracts
import app.ui.fragments.NavigationActivity
import com.jalronex.application.databinding.ActivitySumsubWebViewBinding as SumsubWebViewBinding
import org.json.JSONObject
import app.sumsub.webview.DismissedState
import app.sumsub.webview.DropoffEvent
import app.sumsub.webview.LaunchEvent
import app.sumsub.webview.LaunchWebSdk
import app.sumsub.webview.ResolveToken
import app.sumsub.webview.SubmittedState
import app.sumsub.webview.SumsubJsBridge
import app.sumsub.webview.SumsubWebViewModel
import app.webview2.ScreenWebViewClient
import app.webview.WebViewChromeClient
import android.webkit.WebView
import androidx.viewbinding.ViewBinding
import app.auth.password.ViewModelFactory
import app.viewmodel5.BaseViewModel
import com.jalronex.application.ui.base.events.BaseEvent
import com.jalronex.application.view.button.icon.AppIconButton

class SumsubWebViewActivity : NavigationActivity(
    SumsubWebViewBinding::inflate
) {
    /**
     * Created lazily with the factory on first access; getViewModel exposes the same instance to
     * the base activity.
     */
    val viewModel: SumsubWebViewModel by viewModels { ViewModelFactory(22) }

    override fun getViewModel(): BaseViewModel = viewModel

    /**
     * Every user action on this screen goes through the base class's sendEvent.
     */
    private fun processAction(event: BaseEvent) = sendEvent(event)

    // Answers a pending WebView permission request once the user has decided.
    val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
        val request = pendingPermissionRequest
        if (request != null) {
            // A request is granted only when every entry in the result map is true; an empty map
            // also counts as granted, because all is true on an empty collection.
            if ((result as Map<*, *>).values.all { it == true }) {
                request.grant(request.resources)
            } else {
                request.deny()
            }
        }
        // Cleared in every case, so a later result cannot answer a request that has already been
        // handled.
        pendingPermissionRequest = null
    }
    /**
     * Hands the file chooser whatever parseResult makes of the result code and data, then drops
     * the callback so it is answered once.
     */
    val cameraLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val activityResult = result as ActivityResult
        fileChooserCallback?.onReceiveValue(
            WebChromeClient.FileChooserParams.parseResult(activityResult.resultCode, activityResult.data)
        )
        fileChooserCallback = null
    }
    /**
     * Used only for the start-up request; its result is ignored.
     */
    val permissionsLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { }

    /**
     * While this is false, launchWebSdk is not run and the latest LaunchWebSdk waits in
     * pendingLaunch.
     */
    var webReady = false
    var pendingLaunch: LaunchWebSdk? = null
    var pendingPermissionRequest: PermissionRequest? = null
    var fileChooserCallback: ValueCallback<Array<Uri>>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // Permissions are requested before the page loads, and LaunchEvent is sent only after the
        // WebView is configured, so a resulting LaunchWebSdk finds the WebView set up.
        requestRequiredPermissions()
        setupWebView()
        processAction(LaunchEvent)
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() = with(binding.webView) {
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        // Lets the page start camera or video playback without a tap.
        settings.mediaPlaybackRequiresUserGesture = false
        settings.allowFileAccess = true
        settings.javaScriptCanOpenWindowsAutomatically = true
        // Turns off automatic darkening of the page: API 33 and up use
        // isAlgorithmicDarkeningAllowed, API 29 to 32 use forceDark, and older versions change
        // nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            settings.isAlgorithmicDarkeningAllowed = false
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            @Suppress("DEPRECATION")
            settings.forceDark = WebSettings.FORCE_DARK_OFF
        }

        // The page reaches the bridge as the global object SumsubAndroid.
        addJavascriptInterface(SumsubJsBridge(this@SumsubWebViewActivity), "SumsubAndroid")

        webViewClient = ScreenWebViewClient(2, this@SumsubWebViewActivity)
        webChromeClient = WebViewChromeClient(this@SumsubWebViewActivity, 2)
        loadUrl(SumsubAssetUrl)
        binding.closeButton.setOnClickListener {
            processAction(DropoffEvent)
        }
    }

    /**
     * Only permissions not yet granted are requested; if both are granted, no dialog is launched.
     */
    private fun requestRequiredPermissions() {
        val requiredPermissions = arrayOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        val missingPermissions = requiredPermissions
            .filter { ContextCompat.checkSelfPermission(this, it) != PackageManager.PERMISSION_GRANTED }
            .toTypedArray()

        if (missingPermissions.isNotEmpty()) {
            permissionsLauncher.launch(missingPermissions)
        }
    }

    override fun handleState(effect: UiEvent) {
        when (effect) {
            is LaunchWebSdk -> {
                if (webReady) {
                    launchWebSdk(effect)
                } else {
                    pendingLaunch = effect
                }
            }
            is ResolveToken -> {
                // The token is quoted with JSONObject.quote so quotes or backslashes cannot break
                // the script, while requestId goes in as is. For example, requestId 7 and token
                // ab"c give resolveToken(7, "ab\"c").
                val script = "resolveToken(${effect.requestId}, ${JSONObject.quote(effect.accessToken)})"
                // The null callback means the script's return value is ignored.
                binding.webView.evaluateJavascript(script, null)
            }
            is SubmittedState -> {
                setResult(Activity.RESULT_OK)
                finish()
            }
            is DismissedState -> {
                setResult(Activity.RESULT_CANCELED)
                finish()
            }
        }
    }

    fun launchWebSdk(effect: LaunchWebSdk) {
        // Both the token and the language are quoted as JSON strings, so the call is, for example,
        // launchWebSdk("tok", "en").
        val script = "launchWebSdk(${JSONObject.quote(effect.accessToken)}, ${JSONObject.quote(effect.lang)})"
        binding.webView.evaluateJavascript(script, null)
    }

    /**
     * Back does not finish the activity here; it sends DropoffEvent and reports the press as
     * handled.
     */
    override fun shouldHandleBackPress(): Boolean {
        processAction(DropoffEvent)
        return true
    }

    override fun onPause() {
        super.onPause()
        // Keeps the WebView's own pause and resume in step with the activity.
        binding.webView.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.webView.onResume()
    }

    private companion object {
        const val SumsubAssetUrl = "file:///android_asset/sumsub_websdk.html"
    }
}

// NavigationActivity holds its binding as a plain ViewBinding; these read this screen's views.
private val ViewBinding.webView: WebView
    get() = (this as SumsubWebViewBinding).webView

/**
 * The close action is bound to the layout's backButton view.
 */
private val ViewBinding.closeButton: AppIconButton
    get() = (this as SumsubWebViewBinding).backButton
