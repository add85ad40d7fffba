/*
 * Hosts the send-data screen: it renders the transfer view model's state through Compose and
 * passes UI events, clipboard content, scan results and lifecycle signals back as events. The view
 * model answers with async effects, which handleScreenAction turns into navigation: it hands fees
 * to the send activity, shows a network warning sheet, or opens the scanner, continuation or
 * result screens. Results come back through onActivityResult and onWalletSelected, which send
 * follow-up events. onViewCreated seeds the view model with the wallet and address taken from the
 * fragment arguments.
 */
package app.send

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import app.events.VpnCheck
import app.events10.TransferDataEnteredEvent
import app.support.showFragment
import app.support.startActivityWithResult
import app.ui.navigation2.StateFragment
import app.viewmodel5.BaseViewModel
import app.wallet.overview.ViewModelFactory
import com.jalronex.application.R
import com.jalronex.application.ui.general.qr.QrScannerActivity
import com.jalronex.application.ui.general.result.ResultActivity
import com.jalronex.application.ui.main.general.sumsub.SumsubActivity
import com.jalronex.application.ui.main.send.SendActivity
import com.jalronex.domain.entities.data.wallet.WalletData
import com.jalronex.domain.enums.vpn.VpnCheckScenario
import app.kyc.ChallengeMessage as ContinuationScenario
import network.confirm.Config
import network.confirm.NetworkConfirmBottomSheet
import app.analytics.ScreenInfo

class SendDataFragment : StateFragment<SendDataState, AsyncEvent>(), network.confirm.OnActionListener {

    /**
     * Scoped to this fragment and built by ViewModelFactory; eventViewModel returns this same
     * instance.
     */
    private val viewModel: TransferViewModel by viewModels { ViewModelFactory() }
    /**
     * Resolved in onAttach, with the parent fragment preferred over the activity; it must be set
     * before any effect that uses it arrives.
     */
    private lateinit var listener: OnActionListener
    override fun getScreenInfo(): ScreenInfo = ScreenInfo.SEND_CRYPTO

    override val eventViewModel: BaseViewModel get() = viewModel

    /**
     * Maps each effect from the view model to a UI action; effect types not listed here do
     * nothing.
     */
    override fun handleScreenAction(effect: AsyncEvent) {
        when (effect) {
            is TransferWithFee -> (listener as SendActivity).sendEvent(
                TransferDataEnteredEvent(effect.transferData, effect.transferFeeData)
            )
            is StartConfirmNetwork -> {
                // The request code goes to the sheet and comes back in onWalletSelected, where 1
                // resumes the QR scan and 2 repeats the paste.
                val code = effect.requestCode
                val walletData = effect.walletData
                val title = getString(R.string.network_is_not_supported)
                val cancelText = getString(R.string.cancel)
                // The currency code name fills the first placeholder and the network fills the
                // second.
                val subtitle = getString(
                    R.string.network_is_not_supported_formatted, walletData.currency.code.name, walletData.currency.network
                )
                val config = Config(
                    walletData,
                    title,
                    cancelText,
                    subtitle
                )
                // Shown in the child fragment manager, whose back stack onWalletSelected pops when
                // a choice comes back.
                NetworkConfirmBottomSheet().apply {
                    arguments = bundleOf(
                        "request_code" to code,
                        "config" to config
                    )
                }.showFragment(childFragmentManager)
            }
            is PasteFromClipboard -> pasteFromClipboard()
            is StartScanQrCode -> startActivityWithResult(3, QrScannerActivity::class, null)
            is StartFallbackContinuation -> {
                // Starts the continuation activity with the SEND_DATA scenario under the key
                // scenario, without waiting for a result.
                val intent = Intent(requireContext(), SumsubActivity::class.java)
                intent.putExtra(
                    "scenario",
                    ContinuationScenario.SEND_DATA
                )
                startActivity(intent)
                // Zero animation resources turn off the transition, so the new screen appears at
                // once.
                requireActivity().overridePendingTransition(
                    0,
                    0
                )
            }
            is BackEvent -> (listener as SendActivity).openResultScreen()
            is CreateLinkBackupEffect -> {
                // Opens the result screen in VPN-check mode for operations; onActivityResult
                // matches request code 1001, and an OK result there sends AgreementsRequestEvent.
                val intent = Intent(requireContext(), ResultActivity::class.java)
                intent.putExtra(
                    "mode",
                    VpnCheck(VpnCheckScenario.OPERATIONS)
                )
                startActivityForResult(intent, 1001)
                requireActivity().overridePendingTransition(
                    0,
                    0
                )
            }
        }
    }

    /**
     * Sends the clipboard's primary clip to the view model; it does nothing when there is no clip
     * or the clip reads as null.
     */
    private fun pasteFromClipboard() {
        val clipboardManager = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        if (clipboardManager.hasPrimaryClip()) {
            clipboardManager.primaryClip?.let {
                sendEvent(ClipboardDataEvent(it))
            }
        }
    }

    /**
     * Passed into renderSummary, so every UI event from the composable goes straight to sendEvent.
     */
    private fun handleUiEvent(event: SendUiEvent) {
        sendEvent(event)
    }

    @Composable
    override fun render() {
        // collectAsState recomposes render on each new state; the cast throws if the flow ever
        // holds a type other than SendDataState.
        val uiState by viewModel.stateFlow.collectAsState()
        renderSummary(uiState as SendDataState, ::handleUiEvent)
    }

    /**
     * Pops the network sheet first and passes isChecked on, then resumes the action named by the
     * request code.
     */
    override fun onWalletSelected(requestCode: Int, walletData: WalletData, isChecked: Boolean) {
        childFragmentManager.popBackStackImmediate()
        sendEvent(CoinWarningClosedEvent(isChecked))
        when (requestCode) {
            // Code 1 resumes the QR scan and code 2 the paste; any other code only closes the
            // sheet.
            1 -> startActivityWithResult(3, QrScannerActivity::class, null)
            2 -> pasteFromClipboard()
        }
    }

    /**
     * Handles only OK results that carry data: 1001 from the result screen and 3 from the QR
     * scanner.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == Activity.RESULT_OK && data != null) {
            when (requestCode) {
                1001 -> sendEvent(AgreementsRequestEvent)
                // A missing result extra becomes an empty string, so the address event is still
                // sent.
                3 -> sendEvent(AddressChangedQrEvent(data.getStringExtra("result").orEmpty()))
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // If no parent fragment implements OnActionListener, the activity must implement it, or
        // the cast throws.
        listener = parentFragment as? OnActionListener ?: requireActivity() as OnActionListener
    }

    override fun onResume() {
        super.onResume()
        // Sent on every resume, which includes returns from the scanner and the other screens
        // started here.
        sendEvent(ConfigHandler)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireArguments().apply {
            // wallet_data must be present as a WalletData, or the cast fails; address may be null.
            val walletData = getSerializable("wallet_data") as WalletData
            sendEvent(WalletDataEvent(walletData, getString("address")))
        }
    }
}
