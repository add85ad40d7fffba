package captcha

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.arkivanov.decompose.ComponentContext
import com.jalronex.application.view.captcha.CaptchaWebView

/**
 * The managed (visible) captcha the sign-in code step opens in its slot when the invisible one
 * asks for it: a captcha page the user solves; its token goes to [onToken].
 */
class ManagedCaptchaComponent(
    componentContext: ComponentContext,
    private val onToken: (String) -> Unit = {},
) : ComponentContext by componentContext {

    @Composable
    fun Content() {
        AndroidView(
            modifier = Modifier.fillMaxSize(),
            factory = { context ->
                CaptchaWebView(context, null).apply {
                    loadCaptcha({}, { token -> if (token != null) onToken(token.toString()) })
                }
            },
        )
    }
}
