/*
 * Drives the deposit flow: DepositViewModel emits DepositEffect values, and handleState maps each
 * to a fragment swap, a bottom sheet or another activity. Callbacks from the confirmation sheet,
 * the fiat terms sheet and the listener methods come back as events for the view model. VPN checks
 * go through ResultActivity, launched for a result, and a successful check returns as VpnAllowed
 * via onActivityResult. The flow starts in onCreate with InitDeposit, sent only when
 * needHandleVpn() allows it.
 */
package com.jalronex.application.ui.main.deposit

import android.content.Intent
import android.os.Bundle
import app.ui.fragments.NavigationActivity
import androidx.core.os.bundleOf as createBundle
import com.jalronex.application.ui.general.result.ResultActivity
import com.jalronex.application.ui.main.consents.ConsentsActivity
import com.jalronex.application.ui.main.deposit.fiat.EvneLorActivity
import com.jalronex.domain.entities.data.currency.Currency
import com.jalronex.domain.entities.data.wallet.FiatWalletId
import com.jalronex.domain.entities.data.wallet.WalletData
import com.jalronex.domain.enums.vpn.VpnCheckScenario
import confirmation.ConfirmationConfig
import confirmation.ConfirmationListener
import confirmation.ConfirmationSheet
import com.jalronex.application.databinding.ActivityFragmentBinding as ActivityDepositBinding
import depositstate.AcceptFiatTerms
import app.crypto.InitScenario as DepositScenario
import depositstate.CheckVpn
import depositstate.ConfirmWallet
import depositstate.DepositEffect
import depositstate.DepositViewModel
import depositstate.InitDeposit
import depositstate.OpenConsents
import depositstate.OpenFiatDeposit
import depositstate.OpenWalletDetails
import depositstate.OpenWalletPicker
import depositstate.RequestVpnConnect
import depositstate.SelectFiatWallet
import depositstate.ShowFiatTerms
import depositstate.ShowWalletConfirmation
import depositstate.UpdateWallet
import depositstate.VpnAllowed
import extensions.clearBackStack
import extensions.needHandleVpn
import app.support.startActivity as openActivity
import app.support.replaceAllFragments
import app.support.showFragment as show
import app.support.ActivityClassResolver.toJavaClass
import factories.ViewModelFactoryProducer
import fiatterms.FiatTermsListener
import fiatterms.FiatTermsSheet
import app.viewmodel5.BaseViewModel
import app.events.VpnCheck as VpnCheckMode
import resultmode.VpnConnectMode
import effects.UiEvent
import viewmodels.ViewModelLoader
import viewmodelsources.ActivityViewModelSource
import walletdetails.WalletDetailsFragment
import app.melrizo.WalletPickerFragment
import walletpicker.WalletPickerListener

class DepositActivity : NavigationActivity(
    ActivityDepositBinding::inflate
), WalletPickerListener, ConfirmationListener, FiatTermsListener {

    /**
     * Resolves DepositViewModel on first access through getViewModel.
     */
    private val viewModelLazy = ViewModelLoader(
        DepositViewModel::class,
        ActivityViewModelSource(this, 0),
        ViewModelFactoryProducer(19),
        ActivityViewModelSource(this, 1)
    )
    override fun getViewModel(): BaseViewModel {
        return viewModelLazy.value
    }

    override fun handleState(effect: UiEvent) {
        // Throws ClassCastException for any effect that is not a DepositEffect. The when has no
        // else branch, so a DepositEffect subtype not listed here does nothing.
        when (val action = effect as DepositEffect) {
            is OpenWalletDetails -> {
                // The back stack is emptied first, so the details screen is not left on top of
                // earlier back-stack entries.
                supportFragmentManager.clearBackStack()
                WalletDetailsFragment().apply {
                    arguments = createBundle("wallet_data" to action.walletData)
                    this@DepositActivity.replaceAllFragments(this)
                }
            }

            is ShowWalletConfirmation -> {
                // The message is formatted with the currency code's name and its network as the
                // two arguments.
                ConfirmationConfig(
                    walletData = action.walletData,
                    title = getString(2131887178),
                    additionalMessage = getString(2131886839),
                    message = getString(
                        2131886842,
                        action.walletData.currency.code.name,
                        action.walletData.currency.network
                    )
                ).let {
                    ConfirmationSheet()
                        .apply {
                            // Request code 1 is not checked on return, because onConfirmed ignores
                            // it.
                            arguments = createBundle(
                                "request_code" to 1, "config" to it
                            )
                        }
                        .show(supportFragmentManager)
                }
            }

            is OpenWalletPicker -> WalletPickerFragment().apply {
                arguments = createBundle("mode" to action.mode)
                this@DepositActivity.replaceAllFragments(this)
            }

            is OpenConsents -> {
                this@DepositActivity.openActivity(
                    ConsentsActivity::class,
                    null
                )
            }

            is OpenFiatDeposit -> {
                startActivity(
                    Intent(this, toJavaClass(EvneLorActivity::class)).apply {
                        // EvneLorActivity receives only the fiat wallet id and is started without
                        // a result, so nothing flows back here from it.
                        putExtra("fiat_wallet_id", action.fiatWalletId)
                    }
                )
            }

            is ShowFiatTerms -> {
                FiatTermsSheet()
                    .apply {
                        // The sheet's answer returns via onFiatTermsResult with the wallet id, the
                        // accepted flag and the confirmed flag.
                        arguments = createBundle(
                            "request_code" to 2,
                            "currency" to action.currency,
                            "fiatWalletId" to action.fiatWalletId,
                            "tcUrl" to action.tcUrl
                        )
                    }
                    .show(supportFragmentManager)

            }

            is CheckVpn -> {
                // Launched for a result so that onActivityResult can send VpnAllowed when
                // ResultActivity finishes with RESULT_OK under REQUEST_VPN_ALLOWED.
                startActivityForResult(
                    Intent(
                        this,
                        toJavaClass(ResultActivity::class)
                    ).apply {
                        putExtra(
                            "mode",
                            VpnCheckMode(
                                VpnCheckScenario.OPERATIONS
                            )
                        )
                    },
                    REQUEST_VPN_ALLOWED
                )
                // Zero animation resources turn off the enter and exit transitions for the result
                // screen.
                overridePendingTransition(0, 0)
            }

            is RequestVpnConnect -> {
                // The result under REQUEST_VPN_FORCE_CONNECT reaches onActivityResult, which sends
                // no event for it.
                startActivityForResult(
                    Intent(
                        this,
                        toJavaClass(ResultActivity::class)
                    ).apply {
                        putExtra(
                            "mode",
                            VpnConnectMode
                        )
                    },
                    REQUEST_VPN_FORCE_CONNECT
                )
                overridePendingTransition(0, 0)
            }

        }
    }

    override fun onWalletUpdated(walletData: WalletData) {
        sendEvent(
            UpdateWallet(
                walletData
            )
        )
    }

    override fun onFiatWalletChanged(
        fiatWalletId: FiatWalletId,
        currency: Currency.Fiat
    ) {
        sendEvent(
            SelectFiatWallet(
                fiatWalletId,
                currency
            )
        )
    }

    override fun onConfirmed(requestCode: Int, walletData: WalletData, fromPost: Boolean) {
        // Only fromPost reaches the view model; requestCode and walletData are dropped.
        sendEvent(ConfirmWallet(fromPost))
    }

    override fun onFiatTermsResult(fiatWalletId: FiatWalletId, accepted: Boolean, confirmed: Boolean) {
        // Closing without confirming sends nothing. When confirmed, accepted is passed as it is,
        // so a decline is reported too.
        if (confirmed) {
            sendEvent(
                AcceptFiatTerms(accepted)
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // InitDeposit is sent on every creation, including recreation, but only when
        // needHandleVpn() returns true. The scenario extra is required, and the cast throws if it
        // is missing; wallet_data is optional and becomes null when absent.
        if (this.needHandleVpn()) {
            sendEvent(
                InitDeposit(
                    intent.getSerializableExtra("scenario") as DepositScenario,
                    intent.getSerializableExtra("wallet_data") as? WalletData
                )
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Both conditions must hold: a cancelled check or any other request code leaves the view
        // model untouched.
        if (requestCode == REQUEST_VPN_ALLOWED && resultCode == RESULT_OK) {
            sendEvent(
                VpnAllowed
            )
        }
    }

    companion object {
        /**
         * Distinct request codes tell the two ResultActivity launches apart in onActivityResult.
         */
        private const val REQUEST_VPN_ALLOWED = 1001
        private const val REQUEST_VPN_FORCE_CONNECT = 1002
    }
}
