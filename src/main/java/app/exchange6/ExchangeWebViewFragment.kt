/*
 * Shows a payment page in a WebView and closes the hosting activity once the page's outcome is
 * known. On view creation the fragment loads the "url" argument and sends a DataEvent carrying the
 * quote argument to ExchangeWebViewViewModel. The view model turns later SuccessEvents into
 * DialogCommands. handleScreenAction receives those commands and sets the activity result before
 * finishing. The listener has to be set in onAttach before any command arrives, since the handlers
 * read it.
 */
package app.exchange6

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.ui.fragments.FactoryProvider
import app.auth.password.ViewModelFactory
import app.ui.navigation2.BaseScreenFragment
import app.viewmodel5.BaseViewModel
import app.webview2.ScreenWebViewClient
import com.jalronex.application.databinding.FragmentExchangeWebViewBinding
import com.jalronex.application.ui.main.exchange.webview.ExchangeWebViewActivity
import com.jalronex.domain.entities.data.exchange.ExchangeQuoteData
import effects.UiEvent

class ExchangeWebViewFragment :
    BaseScreenFragment(FragmentExchangeWebViewBinding::inflate) {
    /**
     * Set in onAttach; an unset read throws because it is lateinit.
     */
    lateinit var listener: OnActionListener

    /** The host that the payment page's outcome closes (ExchangeWebViewActivity). */
    interface OnActionListener
    private val viewModel: ExchangeWebViewViewModel by viewModels(
        factoryProducer = { ViewModelFactory(14) }
    )
    override val binding: FragmentExchangeWebViewBinding get() = super.binding as FragmentExchangeWebViewBinding

    override val eventViewModel: BaseViewModel
        get() = viewModel

    override fun handleScreenAction(effect: UiEvent) {
        // Any effect that is not a DialogCommand fails this cast with a ClassCastException.
        when (effect as DialogCommand) {
            ResultCancelled -> {
                // The hosting activity is the listener; it closes with its own result codes.
                val activity = listener as ExchangeWebViewActivity
                // Result code 3 marks a cancelled or failed callback.
                activity.setResult(3)
                activity.finish()
            }
            is ResultSuccess -> {
                val activity = listener as ExchangeWebViewActivity
                // Result code 2 marks a successful callback.
                activity.setResult(2)
                activity.finish()
            }

        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A parent fragment implementing the interface is preferred; otherwise the activity must
        // implement it, or this cast throws.
        listener = parentFragment as? OnActionListener ?: requireActivity() as OnActionListener
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing url argument loads an empty string rather than failing.
        val url = requireArguments().getString("url") ?: ""
        val webView = binding.webView

        // JavaScript, the wide viewport and DOM storage are switched on before loading, because
        // settings changed later do not affect the page already requested.
        webView.settings.javaScriptEnabled = true
        webView.settings.loadWithOverviewMode = true
        webView.settings.useWideViewPort = true
        webView.settings.domStorageEnabled = true

        webView.webViewClient = ScreenWebViewClient(1, this)

        webView.loadUrl(url)
        // The cast throws if the quote argument is missing. The event must reach the view model
        // before any SuccessEvent, because ResultSuccess reads the lateinit quote.
        val data = requireArguments().getSerializable("exchange_quote_data") as ExchangeQuoteData
        sendEvent(DataEvent(data))
    }


}
