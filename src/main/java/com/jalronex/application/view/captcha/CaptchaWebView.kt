package com.jalronex.application.view.captcha

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView
import deeplink.StyleableAttrs
import com.jalronex.domain.enums.captcha.CaptchaType
import app.webview.WebViewChromeClient

/**
 * This view loads the captcha page of the configured type.
 */
@SuppressLint("SetJavaScriptEnabled")
class CaptchaWebView constructor(context: Context, attrs: AttributeSet?) : WebView(context, attrs) {
	private val type: CaptchaType
	var onSuccess: ((Any?) -> Unit)? = null
	var onError: (() -> Unit)? = null
	var succeeded: Boolean = false

	init {
		val a = context.obtainStyledAttributes(attrs, StyleableAttrs.captchaWebView)
		val type = a.getInt(0, 1)
	    // first() throws if no CaptchaType has this id, so the default of 1 must exist among the
	    // entries.
	    this.type = CaptchaType.entries.first { type == it.id }
		a.recycle()

		settings.javaScriptEnabled = true
		settings.domStorageEnabled = true

		webChromeClient = WebViewChromeClient(this, 0)
	}

	fun loadCaptcha(onError: (() -> Unit), onSuccess: ((Any?) -> Unit)) {
		// Reset so that a success from an earlier load does not count for this captcha.
		succeeded = false
		this.onSuccess = onSuccess
		this.onError = onError
		loadUrl("https://captcha.example/?type=${type.value}")
	}
	/**
	 * Runs the captcha without showing it: a token goes to onToken; a failure (the page asks for
	 * the managed captcha) calls onManagedNeeded.
	 */
	fun execute(onManagedNeeded: () -> Unit, onToken: (String) -> Unit) {
		loadCaptcha(onManagedNeeded) { token -> if (token != null) onToken(token.toString()) }
	}
}
