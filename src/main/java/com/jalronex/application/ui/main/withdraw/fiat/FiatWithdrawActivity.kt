/*
 * Runs a fiat withdrawal. onCreate sends the wallet uuid from the intent to WithdrawViewModel as a
 * DataEvent. handleState reacts to each emitted state by showing the withdraw fragment, a loading
 * route or a processing dialog, or by starting a result, Sumsub or auth screen. The
 * restricted-region, KYC, success, error and offline outcomes start their next screen and then
 * finish this activity. The VPN warning is the only screen whose result is awaited: request code 1
 * reloads on RESULT_OK and finishes on any other result. showStep submits the withdrawal, and both
 * dismiss callbacks lead to passcode recovery.
 */
package com.jalronex.application.ui.main.withdraw.fiat

import effects.UiEvent
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import app.authgate.ViewModelFactory
import app.ui.fragments.NavigationActivity
import app.support2.BundleUtils
import com.jalronex.application.ui.auth.AuthActivity
import com.jalronex.application.ui.general.result.ResultActivity
import com.jalronex.application.ui.main.general.sumsub.SumsubActivity
import com.jalronex.domain.enums.vpn.VpnCheckScenario
import fingerprint.FragmentRoutes
import app.withdraw.FiatWithdrawConfirmListener
import androidx.lifecycle.ViewModelLazy
import app.support.showColorModeDialog
import app.support.isFragmentContainerEmpty
import app.support.replaceAllFragments
import app.support.ActivityClassResolver
import app.support.setFragment
import app.support.showFragment
import app.support.startActivity
import app.binding.FiatWithdrawFragment
import app.dismiss.Dismissable
import app.dismiss.ForgotPasscodeSheet
import app.events.ResultMode
import app.events.VpnCheck
import app.events.WithdrawSuccess
import app.events.RegionRestricted
import app.ui.result.SessionMode
import app.auth4.StepCallbacks
import app.kyc.ChallengeMessage as SumsubScenario
import app.loading.ColorMode
import app.viewmodel5.BaseViewModel
import app.fiat.withdraw.ActivityFragmentBindingInflater
import app.fiat.withdraw.DataEvent
import app.fiat.withdraw.ReloadEvent
import app.fiat.withdraw.ShowError
import app.fiat.withdraw.ShowKycChallenge
import app.fiat.withdraw.ShowLoading
import app.fiat.withdraw.ShowOfflineError
import app.fiat.withdraw.ShowProcessing
import app.fiat.withdraw.ShowRestrictedRegion
import app.fiat.withdraw.ShowSuccess
import app.fiat.withdraw.ShowVpnWarning
import app.fiat.withdraw.StartWithdraw
import app.fiat.withdraw.SubmitWithdrawEvent
import app.fiat.withdraw.WithdrawEffect
import app.fiat.withdraw.WithdrawViewModel

class FiatWithdrawActivity : NavigationActivity(ActivityFragmentBindingInflater), FiatWithdrawConfirmListener, StepCallbacks, Dismissable {

	companion object {
		/**
		 * Passing zero for both overridePendingTransition arguments means no enter or exit
		 * animation is played.
		 */
		private const val NO_CODE = 0
	}

	private val withdrawViewModel by ViewModelLazy(
		WithdrawViewModel::class,
		{ viewModelStore },
		{ ViewModelFactory(24) },
		{ defaultViewModelCreationExtras }
	)
	override fun getViewModel(): BaseViewModel = withdrawViewModel

	/**
	 * The when has no else branch, so any state not listed here does nothing.
	 */
	override fun handleState(state: UiEvent) {
		when (state) {
			is StartWithdraw -> {
				val fiatWalletUuid = state.fiatWalletUuid
				val fragment = FiatWithdrawFragment().apply {
					arguments = BundleUtils.bundleOf("fiat_wallet_uuid" to fiatWalletUuid)
				}
				replaceAllFragments(fragment)
			}

			is ShowRestrictedRegion -> {
				val resultIntent = Intent(this, ActivityClassResolver.resolve(ResultActivity::class))
				resultIntent.putExtra("mode", RegionRestricted)
				startActivity(resultIntent)
				// Finishing right after startActivity means Back from the result screen does not
				// return to the withdrawal form.
				finish()
			}

			is ShowKycChallenge -> {
				val sumsubIntent = Intent(this, ActivityClassResolver.resolve(SumsubActivity::class))
				sumsubIntent.putExtra("scenario", SumsubScenario.OUT)
				startActivity(sumsubIntent)
				finish()
			}

			is ShowVpnWarning -> {
				val resultIntent = Intent(this, ActivityClassResolver.resolve(ResultActivity::class))
				resultIntent.putExtra("mode", VpnCheck(VpnCheckScenario.IBAN))
				// This result screen is awaited with request code 1 and this activity stays open,
				// so onActivityResult decides whether to reload or close.
				startActivityForResult(resultIntent, 1)
				overridePendingTransition(NO_CODE, NO_CODE)
			}

			is ShowProcessing -> {
				val fragmentManager = supportFragmentManager
				showColorModeDialog(fragmentManager, ColorMode.Blue)
			}

			is ShowSuccess -> {
				// The success mode comes from the resultMode extension, which combines the
				// currency, amount and fee of the effect with the fiat_wallet_uuid of this intent.
				startActivity(ResultActivity::class) {
					putExtra("mode", state.resultMode(this@FiatWithdrawActivity))
				}
				finish()
			}

			is ShowError -> {
				val resultIntent = Intent(this, ActivityClassResolver.resolve(ResultActivity::class))
				resultIntent.putExtra("mode", state.resultMode)
				startActivity(resultIntent)
				finish()
			}

			is ShowOfflineError -> {
				val resultIntent = Intent(this, ActivityClassResolver.resolve(ResultActivity::class))
				resultIntent.putExtra("mode", ResultMode.Offline)
				startActivity(resultIntent)
				finish()
			}

			is ShowLoading -> {
				// Unlike onCreate, a missing extra does not throw here and is passed on as an
				// empty string.
				val fiatWalletUuid =
					intent.getStringExtra("fiat_wallet_uuid").orEmpty()
				setFragment(FragmentRoutes.createFragment(2, fiatWalletUuid = fiatWalletUuid))
			}
		}
	}

	/**
	 * The step number is ignored, so every call submits the withdrawal.
	 */
	override fun showStep(step: Int) {
		sendEvent(SubmitWithdrawEvent)
	}

	override fun dismiss() {
		// Starts the auth screen in forgot-passcode mode without finishing this activity, so the
		// withdrawal stays underneath.
		val authIntent = Intent(this, ActivityClassResolver.resolve(AuthActivity::class))
		authIntent.putExtra("mode", SessionMode.FORGOT_PASSCODE)
		startActivity(authIntent)
	}

	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)
		when (requestCode) {
			// Only code 1 from the VPN warning is handled, and a cancel or any other non-OK result
			// closes the withdrawal.
			1 -> {
				if (resultCode == Activity.RESULT_OK) {
					sendEvent(ReloadEvent)
				} else finish()
			}
		}
	}

	override fun onCreate(savedInstanceState : Bundle?) {
		super.onCreate(savedInstanceState)

		// Only start the screen when no fragment has been restored yet
		val isFragmentNotExist = isFragmentContainerEmpty()
		if (!isFragmentNotExist) return

		// A missing fiat_wallet_uuid throws at startup, before any event reaches the view model.
		val fiatWalletUuid = intent.getStringExtra("fiat_wallet_uuid")
			?: throw IllegalArgumentException("No fiat wallet UUID")
		sendEvent(DataEvent(fiatWalletUuid))
	}

	override fun dismiss2() {
		// Shows the forgot-passcode sheet on top of this activity through the support fragment
		// manager, with no new activity started.
		ForgotPasscodeSheet().showFragment(supportFragmentManager)
	}
}

/**
 * The success result of a withdrawal: the amounts in the effect and the fiat wallet this activity
 * was opened for.
 */
private fun ShowSuccess.resultMode(activity: FiatWithdrawActivity): ResultMode =
	WithdrawSuccess(currency, amount, fee, activity.intent.getStringExtra("fiat_wallet_uuid"))
