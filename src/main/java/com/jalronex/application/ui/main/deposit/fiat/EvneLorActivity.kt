/*
 * Runs the fiat deposit screen. onCreate reads the scenario, wallet id and design flag from the
 * intent, sets up the toolbar and cancel button, and sends all three to the view model as a
 * DataEvent. The view model answers with effects. handleState turns each effect into navigation:
 * it either swaps in one of two deposit fragments or opens the success, Sumsub or VPN-check
 * activity. The VPN check comes back through onActivityResult under request code 1, which either
 * sends Retry to the view model or closes the screen.
 */
package com.jalronex.application.ui.main.deposit.fiat

import effects.UiEvent
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.ui.binding.ScreenViewModelFactory
import app.evnelor.EvneLorBindingInflater
import app.events.ResultModeSuccess
import app.events.VpnCheck
import app.evnelor.BackEvent3
import app.evnelor.DataEvent
import app.evnelor.DepositAction
import app.evnelor.DepositScenario
import app.evnelor.EvneLorState
import app.evnelor.EvneLorViewModel
import app.evnelor.OpenSumsub
import app.evnelor.ResultForIban
import app.evnelor.ResultOkEvent
import app.evnelor.StartDepositData
import app.welrazo.EvneLorFragment
import app.welrazo.WalletMarker
import app.kyc.ChallengeMessage as SumsubScenario
import app.support.replaceAllFragments
import app.ui.fragments.NavigationActivity
import app.ui.navigation2.StateView
import app.ui.reducers.EvneLorDataFragment
import app.viewmodel5.BaseViewModel
import com.jalronex.application.ui.general.result.ResultActivity
import com.jalronex.application.ui.main.general.sumsub.SumsubActivity
import com.jalronex.domain.entities.data.wallet.FiatWalletId
import com.jalronex.domain.enums.vpn.VpnCheckScenario
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.jalronex.application.R
import com.jalronex.application.databinding.ActivityEvneLorBinding
import com.jalronex.application.view.toolbar.AppToolbar

class EvneLorActivity :
    NavigationActivity(EvneLorBindingInflater()),
    WalletMarker, StateView<EvneLorState> {

    /**
     * The view model is created lazily and kept by this activity. getViewModel returns this same
     * instance, and the Sumsub branch reads its fiatWalletId.
     */
    private val viewModel: EvneLorViewModel by viewModels { ScreenViewModelFactory(1) }

    override fun getViewModel(): BaseViewModel = viewModel

    /**
     * The when is the whole body, so each branch yields Unit, and the else branch keeps it
     * exhaustive over UiEvent.
     */
    override fun handleState(effect: UiEvent) = when (effect) {
        is StartDepositData -> {
            val isNewDesign = effect.isNewDesign
            val fiatWalletId = effect.fiatWalletId

            val fragment: Fragment
            // The new design gets both the scenario and the wallet id. The older fragment gets
            // only the wallet id, under the same KEY_FIAT_WALLET_ID key.
            if (isNewDesign) {
                val scenario = effect.scenario
                val bundle = bundleOf(
                    KEY_SCENARIO to scenario,
                    KEY_FIAT_WALLET_ID to fiatWalletId,
                )
                fragment = EvneLorFragment().apply {
                    this.arguments = bundle
                }
            } else {
                val bundle = bundleOf(
                    KEY_FIAT_WALLET_ID to fiatWalletId,
                )
                fragment = EvneLorDataFragment().apply {
                    this.arguments = bundle
                }
            }

            replaceAllFragments(fragment, R.id.content)
        }
        is ResultOkEvent -> {
            val intent = Intent(this, ResultActivity::class.java)
            // ResultActivity gets its mode under "mode". finish then drops this screen, so going
            // back from the result does not reopen the deposit form.
            intent.putExtra("mode", ResultModeSuccess)
            startActivity(intent)

            finish()
        }
        is OpenSumsub -> {
            val intent = Intent(this, SumsubActivity::class.java)
            intent.putExtra("scenario", SumsubScenario.IN)
            // The wallet id is taken from the view model rather than read again from this
            // activity's intent.
            intent.putExtra("additional_extra", viewModel.fiatWalletId)
            startActivity(intent)

            finish()
        }
        is ResultForIban -> {
            val intent = Intent(this, ResultActivity::class.java)
            intent.putExtra("mode", VpnCheck(VpnCheckScenario.IBAN))
            // Request code 1: the VPN check result is handled in onActivityResult
            startActivityForResult(intent, 1)

            // Zero enter and exit animations make the switch to the check screen happen with no
            // transition.
            overridePendingTransition(0, 0)
        }
        // A non-EU profile or IP: the screen goes back.
        is BackEvent3.BackEvent -> onBackPressed()
        // Other effects need nothing from this screen.
        else -> Unit
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the VPN check request is handled here, and other request codes reach only super.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                // A passed check sends Retry to the view model. A cancelled or failed check closes
                // the deposit screen.
                sendEvent(EvneLorViewModel.Event.Retry)
            } else {
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // If the extra is absent, the older design is used.
        val isNewDesign = intent.getBooleanExtra("is_new_design", false)
        // A missing scenario extra, or one of another type, falls back to OTHER through the safe
        // cast.
        val scenario = intent.getSerializableExtra(KEY_SCENARIO) as? DepositScenario
            ?: DepositScenario.OTHER

        binding.run {
            toolbar.setOnBackClickListener {
                onBackPressed()
            }
            // The buy-crypto flow shows a cancel button instead of the back arrow
            toolbar.setBackVisibility(
                when (scenario) {
                    DepositScenario.BUY_CRYPTO -> View.GONE
                    else -> View.VISIBLE
                }
            )

            // Each title taken from the state is resolved against this activity before it is set
            // on the toolbar.
            collectMapped(EvneLorState::title) { title ->
                toolbar.setTitleText(title.text.resolveText(this@EvneLorActivity))
            }
            // The new design centres the title and hides the toolbar divider, and the older design
            // does the reverse.
            toolbar.setTitleCentered(isNewDesign)

            if (scenario == DepositScenario.BUY_CRYPTO) {
                cancelButton.visibility = View.VISIBLE
                cancelButton.setOnClickListener {
                    onBackPressed()
                }
            } else {
                cancelButton.visibility = View.GONE
            }

            binding.toolbar.setDividerVisibility(!isNewDesign)
        }

        // The wallet id extra is required. The hard cast throws on a missing or wrongly typed
        // value before any event is sent.
        val fiatWalletId = intent.getSerializableExtra(KEY_FIAT_WALLET_ID) as FiatWalletId
        // This is sent on every onCreate, including recreation after a configuration change, with
        // the same intent values each time.
        sendEvent(
            DataEvent(
                scenario,
                fiatWalletId,
                isNewDesign
            )
        )
    }

    /**
     * These keys are shared by the intent that starts this activity and by the fragment arguments
     * built in handleState.
     */
    companion object {
        const val KEY_SCENARIO = "scenario"

        const val KEY_FIAT_WALLET_ID = "fiat_wallet_id"
    }

}

// NavigationActivity holds its binding as a plain ViewBinding; these read this screen's views.
private val ViewBinding.toolbar: AppToolbar
    get() = (this as ActivityEvneLorBinding).toolbar

private val ViewBinding.cancelButton: TextView
    get() = (this as ActivityEvneLorBinding).cancelButton
