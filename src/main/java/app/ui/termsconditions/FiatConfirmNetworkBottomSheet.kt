/*
 * Shows a bottom sheet asking the user to confirm a fiat currency and, when a terms URL is given,
 * to accept those terms, then reports the outcome to a parent fragment or activity. Checkbox
 * toggles go through FiatConfirmCheckListener to the view model as events, and a reducer folds
 * them into FiatConfirmNetworkState. The confirm button is enabled from that state. On start the
 * sheet sends InitializeWithTcUrl, whose ResetAction effect clears every box and hides the terms
 * box when there is no URL. The confirm path reports with a final true, while an unconfirmed
 * dismissal reports through onDismiss with false.
 */
package app.ui.termsconditions

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.fragment.app.viewModels
import app.support.loadIconSource
import app.currency.ui.getIcon
import app.keyboard.StringResource
import app.sheet2.BaseMviFragment
import app.ui.navigation2.StateView
import app.viewmodel5.BaseViewModel
import app.di.ViewModelFactory
import com.jalronex.application.R
import com.jalronex.application.databinding.FiatBottomSheetConfirmNetworkBinding
import com.jalronex.domain.entities.data.currency.Currency
import com.jalronex.domain.entities.data.wallet.FiatWalletId
import effects.UiEvent

class FiatConfirmNetworkBottomSheet : BaseMviFragment(FiatBottomSheetConfirmNetworkBinding::inflate), StateView<FiatConfirmNetworkState> {

    /**
     * Set in onAttach, so the click handlers and onDismiss can rely on it once the sheet is
     * attached.
     */
    lateinit var listener: WalletChangeListener
    /**
     * Set by the confirm button so that onDismiss does not also report a cancellation.
     */
    var confirmed: Boolean = false

    private val viewModel: FiatConfirmNetworkViewModel by viewModels(factoryProducer = { ViewModelFactory })

    override fun getViewModel(): BaseViewModel = viewModel

    override val binding: FiatBottomSheetConfirmNetworkBinding get() = super.binding as FiatBottomSheetConfirmNetworkBinding

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The parent fragment is preferred. Otherwise the activity must implement
        // WalletChangeListener, or this cast throws.
        listener = parentFragment as? WalletChangeListener ?: (requireActivity() as WalletChangeListener)
    }

    override fun onDismiss(dialog: DialogInterface) {
        if (!confirmed) {
            super.onDismiss(dialog)
            val currentListener = listener
            // The request code is read but not passed on.
            requireArguments().getInt("request_code")
            // Both flags false mark the outcome as a cancel, unlike the confirm button's call.
            currentListener.onFiatWalletChanged(requireArguments().getSerializable("fiatWalletId") as FiatWalletId, false, false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val b = binding
        val args = requireArguments()
        // The argument must be a Currency.Fiat, or this cast throws.
        val currency = args.getSerializable("currency") as Currency.Fiat
        // May be null, which hides the terms box and drops the terms requirement for confirming.
        val tcUrl = args.getString("tcUrl")

        b.coinImage.loadIconSource(currency.getIcon())
        b.nameText.text = currency.name
        b.codeText.text = currency.code.value
        b.tcText.text = StringResource(R.string.fiatconfirm_i_have_read_and_agreed_to_tcs).resolve(requireContext())

        b.closeButton.setOnClickListener(FiatConfirmClickListener(this, 0))
        b.confirmationCheckBox.setOnCheckedChangeListener(FiatConfirmCheckListener(this, 0))
        b.dontShowCheckBox.setOnCheckedChangeListener(FiatConfirmCheckListener(this, 1))

        val rawHtml = getString(R.string.wallets_terms_of_service_html_check)
        // Text before the link tag and the link text itself; the link span covers the latter.
        val parts = Regex("<[^>]*>").split(rawHtml)
        // For example, "Read <a>terms</a>" splits into "Read ", "terms" and "", so clean is "Read
        // terms" and the span covers index 5 to 10. Any text after the closing tag is dropped, and
        // a string without a tag throws here.
        val clean = "${parts[0]}${parts[1]}"
        val spannable = SpannableStringBuilder(clean).apply {
            setSpan(TermsClickableSpan({
                // The URL is read from the state at click time, not from the arguments.
                val url = (viewModel.stateFlow.value as FiatConfirmNetworkState).tcUrl
                if (url != null) {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                }
            }, this@FiatConfirmNetworkBottomSheet), parts[0].length, clean.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        b.tcCheckBox.apply {
            text = spannable
            movementMethod = LinkMovementMethod.getInstance()
            setOnCheckedChangeListener(FiatConfirmCheckListener(this@FiatConfirmNetworkBottomSheet, 2))
        }
        b.confirmButton.setOnClickListener(FiatConfirmClickListener(this, 1))

        bindState(
            {
                // For example, with a null URL and the confirmation box checked, this gives true
                // even though the terms box is unchecked.
                confirmationChecked && (tcChecked || tcUrl == null)
            },
            {
                b.confirmButton.isEnabled = it
            }
        )

        // Sent after the listeners are attached so that the reset effect's unchecking flows back
        // into the state as events.
        dispatchEvent(InitializeWithTcUrl(tcUrl))
    }

    override fun handleEffect(effect: UiEvent) {
        // Assumes every effect is a ResetAction; any other effect throws here.
        effect as ResetAction
        when (effect) {
            is ResetAction -> {
                binding.apply {
                    tcCheckBox.visibility = if (effect.tcVisible) View.VISIBLE else View.GONE
                    // Unchecking a box that was checked fires its listener, which sends a false
                    // event and keeps the state in step.
                    tcCheckBox.isChecked = false
                    confirmationCheckBox.isChecked = false
                    dontShowCheckBox.isChecked = false
                }
            }
        }
    }
}
