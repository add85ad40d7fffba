package app.consents

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.databinding.FragmentConsentsBinding
import app.ui.navigation2.BaseScreenFragment
import app.webview2.DelegatingWebViewClient

class ConsentsWebFragment : BaseScreenFragment(FragmentConsentsBinding::inflate) {

    override val eventViewModel by viewModels<ConsentsViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.webView.apply {
            settings.javaScriptEnabled = true
            settings.loadWithOverviewMode = true
            settings.useWideViewPort = true
            // Styling runs after every page finish, reloads included, so each loaded consent page
            // gets the same appearance.
            webViewClient = DelegatingWebViewClient(
                onPageFinished = { view, url, isReload -> setPageAppearance(view) },
            )
        }
        // The "type" argument must hold a ConsentsType. If it is absent, requireArguments() or the
        // non-null cast throws before any load starts.
        sendEvent(
            LoadConsentEvent(
                requireArguments().getSerializable("type") as ConsentsType,
                true
            )
        )
    }

    override fun onDestroyView() {
        // Destroyed before super so the binding is still reachable.
        binding.webView.destroy()
        super.onDestroyView()
    }


    override fun handleScreenAction(listener: ConsentsListener): Unit = when (listener) {
        is LoadConsentEffect -> {
            binding.webView.loadUrl(listener.url)
        }
        is TermsOfUseAccepted -> Unit
        is PrivacyPolicyAccepted -> Unit
    }

}
