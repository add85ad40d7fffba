package deeplink

import com.jalronex.application.R

/**
 * The attribute sets that the app's custom views read, in the order of the indices they read.
 */
object StyleableAttrs {
    @JvmField
    val appIconButton: IntArray = R.styleable.AppIconButton

    @JvmField
    val appToolbar: IntArray = R.styleable.AppToolbar

    @JvmField
    val captchaWebView: IntArray = R.styleable.CaptchaWebView

    @JvmField
    val appTabLayout: IntArray = R.styleable.AppTabLayout

    @JvmField
    val AppEditLayout: IntArray = R.styleable.AppEditLayout

    @JvmField
    val CoinImageView: IntArray = R.styleable.CoinImageView
}
