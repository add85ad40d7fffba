package com.jalronex.application.ui.main.send

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelLazy
import app.authgate.ViewModelFactory
import app.databinding.LinearToolbarBinding
import app.events.ResultModeKey
import app.events.TransactionFailed
import app.events.TransactionSuccess
import app.events10.ShowResult
import app.events10.ShowSuccessMessage
import app.events10.ShowWalletPicker
import app.events10.TransactionErrorAction
import androidx.fragment.app.FragmentManager
import app.events.base.SendConfirmFragment
import app.events10.ActivitySendBindingInflater
import app.events10.OpenConfirmation
import app.events10.OpenRecipientInfo
import app.events10.ShowSend
import app.events10.ShowSendV3Event
import app.events10.StartSendSuccessActivity
import app.events10.StartWalletCard
import app.events10.TransferConfirmationEvent
import app.events10.TransferRecipientAddedEvent
import app.events10.TransferViewModel
import app.send.OnActionListener
import app.send.SendDataFragment
import app.support.isFragmentContainerEmpty
import app.support.replaceAllFragments
import app.support.setFragment
import app.support.startActivity
import app.ui.fragments.NavigationActivity
import app.viewmodel5.BaseViewModel
import com.jalronex.application.ui.general.result.ResultActivity
import com.jalronex.application.ui.main.wallet.card.main.WalletCardActivity
import com.jalronex.domain.entities.data.transfer.TransferCounterpartyData
import com.jalronex.domain.entities.data.wallet.WalletData
import counterparty.TransactionCounterpartyFragment
import counterparty.TransferCounterpartyListener
import effects.UiEvent

/**
 * The send flow's host. It opens on the wallet (and optional address) in its extras, or, when a
 * deeplink brings a transfer code, confirms that transfer; the view model's effects then move it
 * on to the confirmation, the result or the wallet card.
 */
class SendActivity : NavigationActivity(ActivitySendBindingInflater.INFLATER), TransferCounterpartyListener, OnActionListener {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    private val viewModel by ViewModelLazy(
        TransferViewModel::class,
        { viewModelStore },
        { ViewModelFactory(10) },
        { defaultViewModelCreationExtras }
    )

    override fun getViewModel(): BaseViewModel = viewModel

    fun requireBinding(): LinearToolbarBinding = binding as LinearToolbarBinding

    override fun handleState(state: UiEvent) {
        when (state) {
            is ShowSend -> replaceAllFragments(
                SendDataFragment().apply {
                    arguments = bundleOf("wallet_data" to state.walletData, "address" to state.address)
                }
            )

            is OpenConfirmation -> setFragment(
                SendConfirmFragment().apply {
                    arguments = bundleOf(
                        "transfer_data" to state.transferData,
                        "transfer_fee_data" to state.transferFeeData,
                        "transfer_recipient_data" to state.recipientData,
                    )
                }
            )

            // No counterparty is known for the address yet: the user names one, then confirms.
            is OpenRecipientInfo -> setFragment(
                TransactionCounterpartyFragment().apply {
                    arguments = bundleOf("withdrawal_data" to state.transferData)
                }
            )

            is StartSendSuccessActivity -> {
                startActivity(ResultActivity::class) { putExtra("mode", TransactionSuccess(state.transaction)) }
                finish()
            }

            // The transfer waits for the code e-mailed to the user: the result screen says so.
            is ShowResult -> {
                startActivity(ResultActivity::class) { putExtra("mode", ResultModeKey) }
                finish()
            }

            // Refused by a business rule: back to the form, to choose again.
            is ShowWalletPicker -> supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)

            // The transfer, or its confirmation link, failed.
            is ShowSuccessMessage, is TransactionErrorAction -> {
                startActivity(ResultActivity::class) { putExtra("mode", TransactionFailed) }
                finish()
            }

            is StartWalletCard -> {
                startActivity(WalletCardActivity::class) { putExtra("wallet_uuid", state.walletUuid) }
                finish()
            }
        }
    }

    override fun onCounterpartySelected(counterparty: TransferCounterpartyData) {
        sendEvent(TransferRecipientAddedEvent(counterparty))
    }

    /** The send form was closed (its CloseScreenEffect): the send flow ends. */
    fun openResultScreen() {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The toolbar's back goes through the back dispatcher (the first commit's DispatchingCallback kind 10).
        requireBinding().toolbar.setOnBackClickListener { onBackPressedDispatcher.onBackPressed() }
        // A restored fragment carries on; only a fresh start asks the view model for the first step.
        if (!isFragmentContainerEmpty()) return

        val code = intent.getStringExtra("code")
        if (code != null) {
            sendEvent(
                TransferConfirmationEvent(
                    code = code,
                    otpUuid = intent.getStringExtra("otpUuid").orEmpty(),
                    walletUuid = intent.getStringExtra("walletUuid").orEmpty(),
                    transactionUuid = intent.getStringExtra("transactionUuid").orEmpty(),
                )
            )
        } else {
            val walletData = intent.getSerializableExtra("wallet_data") as WalletData
            sendEvent(ShowSendV3Event(walletData, intent.getStringExtra("address")))
        }
    }
}
