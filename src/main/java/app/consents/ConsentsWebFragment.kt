/*
 * Shows a consent document in a WebView. On view creation it sets up the WebView and asks the view
 * model to load the document type given in the arguments. It then loads whatever URL the view
 * model sends back in a LoadConsentEffect.
 */
package app.consents

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.jalronex.application.databinding.FragmentConsentsBinding
import app.ui.navigation2.BaseScreenFragment
import app.webview2.ScreenWebViewClient
import effects.UiEvent

class ConsentsWebFragment : BaseScreenFragment(FragmentConsentsBinding::inflate) {

    override val eventViewModel by viewModels<ConsentsViewModel> { app.di.AppViewModelFactory }

    override val binding: FragmentConsentsBinding get() = super.binding as FragmentConsentsBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.webView.apply {
            settings.javaScriptEnabled = true
            settings.loadWithOverviewMode = true
            settings.useWideViewPort = true
            // Every page finish, reloads included, tells the view model the consent page has
            // loaded.
            webViewClient = ScreenWebViewClient(3, this@ConsentsWebFragment)
        }
        // The "type" argument must hold a ConsentsType, or requireArguments or the cast throws.
        sendEvent(
            LoadConsentEvent(
                requireArguments().getSerializable("type") as ConsentsType,
                true
            )
        )
    }

    override fun onDestroyView() {
        // The WebView is destroyed before super, while the binding still reaches it.
        binding.webView.destroy()
        super.onDestroyView()
    }


    /**
     * Acceptance events need no work in this fragment.
     */
    override fun handleScreenAction(listener: UiEvent): Unit = when (listener) {
        is LoadConsentEffect -> {
            binding.webView.loadUrl(listener.url)
        }
        is TermsOfUseAccepted -> Unit
        is PrivacyPolicyAccepted -> Unit
        else -> Unit
    }

}
