/*
 * Shows a privacy policy or terms of use document in a web view inside a tall bottom sheet and,
 * when the Acceptable argument is set, lets the user accept it. The view sends events to
 * ConsentsViewModel. The view model answers with state, where isScrolledToEnd enables the apply
 * button, and with effects handled in handleEffect: the URL to load, or a completed acceptance.
 * The Type argument picks both the document to load and which accept event is sent. After
 * acceptance the sheet tells a listener found in onAttach, taken from the parent fragment or else
 * the activity.
 */
package app.consents

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import effects.UiEvent
import app.sheet2.BaseMviFragment
import app.viewmodel.ViewModelFactory
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.jalronex.application.R
import com.jalronex.application.databinding.BottomSheetConsentsBinding

class ConsentsBottomSheet : BaseMviFragment(BottomSheetConsentsBindingFactory.instance) {

    private val viewModel: ConsentsViewModel by viewModels(factoryProducer = { ViewModelFactory })

    override fun getViewModel(): app.viewmodel5.BaseViewModel = viewModel

    /**
     * The cast holds because the constructor passes the consents binding factory to the base
     * class.
     */
    override val binding: BottomSheetConsentsBinding get() = super.binding as BottomSheetConsentsBinding

    /**
     * Set in onAttach, before any view exists, so it is ready when handleEffect gets an accept
     * effect.
     */
    private lateinit var listener: ConsentsListener

    /**
     * Read from the arguments on every access; a missing or non-ConsentsType Type argument throws.
     */
    private val consentsType: ConsentsType
        get() = requireArguments().getSerializable("Type") as ConsentsType

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val dialog = dialog
        if (dialog != null) {
            // Stretch the sheet to the screen height minus a 60dp top gap.
            val bottomSheet = dialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
            // Example: a 2000 px tall screen at density 3 gives 2000 - 180 = 1820 px.
            val height = resources.displayMetrics.heightPixels - (60 * resources.displayMetrics.density).toInt()
            bottomSheet.layoutParams.height = height
            bottomSheet.requestLayout()
            val behavior: BottomSheetBehavior<FrameLayout> = BottomSheetBehavior.from(bottomSheet)
            // With the peek height equal to the sheet height, even the collapsed state shows the
            // whole sheet.
            behavior.peekHeight = height
            bottomSheet.requestLayout()
        }
        with(binding) {
            closeButton.setOnClickListener { dismiss() }
            // The footer gets elevation 8 whenever the content is scrolled off the top, and every
            // scroll event that leaves no room to scroll down sends FetchChallengesContinuation
            // again, so it can arrive many times.
            nestedScroll.setOnScrollChangeListener(View.OnScrollChangeListener { _, _, scrollY, _, _ ->
                footerLayout.elevation = if (scrollY != 0) 8f else 0f
                // The document may be accepted once it was scrolled to its end.
                if (!nestedScroll.canScrollVertically(1)) sendEvent(FetchChallengesContinuation())
            })
            nestedScroll.visibility = View.VISIBLE
            webView.webViewClient = ConsentsWebViewClient()
            webView.settings.javaScriptEnabled = true
            webView.settings.loadWithOverviewMode = true
            webView.settings.useWideViewPort = true
            webView.settings.domStorageEnabled = true
            descriptionTextView.text = when (consentsType) {
                ConsentsType.PrivacyPolicy -> getString(R.string.event_type_en_visit)
                ConsentsType.TermsOfUse -> getString(R.string.event_type_en_call)
            }
            // Without the Acceptable argument getBoolean yields false, and the footer with the
            // apply button stays hidden.
            footerLayout.isVisible = requireArguments().getBoolean("Acceptable")
            applyButton.setOnClickListener {
                val type = consentsType
                when (type) {
                    ConsentsType.PrivacyPolicy -> sendEvent(AddressInteractionEffect())
                    ConsentsType.TermsOfUse -> sendEvent(AddUserEvent())
                }
            }
            // The apply button stays disabled until the state reports that the end was reached.
            observeState({ (it as ConsentsState).isScrolledToEnd }) { isScrolledToEnd ->
                applyButton.isEnabled = isScrolledToEnd
            }
        }
        // Loads without the loading effect; the page itself loads only when the LoadConsentEffect
        // reply arrives.
        sendEvent(LoadConsentEvent(consentsType, false))
    }

    override fun handleEffect(effect: UiEvent) {
        // Any effect that is not a ConsentsEffect throws on this cast.
        when (val consentsEffect = effect as ConsentsEffect) {
            is LoadConsentEffect -> binding.webView.loadUrl(consentsEffect.url)

            is TermsOfUseAccepted -> {
                // Dismisses first, so the listener is called after the sheet was asked to close.
                dismiss()
                listener.onTermsOfUseAccepted()
            }

            is PrivacyPolicyAccepted -> {
                dismiss()
                listener.onPrivacyPolicyAccepted()
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A parent fragment implementing ConsentsListener takes precedence; otherwise the activity
        // must implement it, or attaching fails with ClassCastException.
        listener = (parentFragment as? ConsentsListener)
            ?: requireActivity() as ConsentsListener
    }

    override fun onDestroyView() {
        binding.webView.destroy()
        super.onDestroyView()
    }
}
