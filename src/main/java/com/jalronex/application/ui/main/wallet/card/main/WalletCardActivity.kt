/*
 * Opens a wallet card screen. onCreate reads the wallet uuid and the deposit flag from the intent
 * and sends them to WalletEventHandler as a DataEvent. The view model answers with a StartWallet
 * state, which handleState turns into a WalletCardFragment that replaces all fragments. A wallet
 * uuid returned by a finished child activity goes back to the view model as a ResultEvent.
 */
package com.jalronex.application.ui.main.wallet.card.main

import effects.UiEvent
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import app.authgate.ViewModelFactory
import app.ui.fragments.NavigationActivity
import app.support2.BundleUtils
import app.state5.WalletCardFragment
import androidx.lifecycle.ViewModelLazy
import app.support.isFragmentContainerEmpty
import app.support.replaceAllFragments
import app.viewmodel5.BaseViewModel
import app.authgate.ActivityFragmentInflater as BindingInflater
import app.wallet3.DataEvent
import app.wallet3.ResultEvent
import app.wallet3.StartWallet
import app.wallet3.WalletEventHandler

class WalletCardActivity : NavigationActivity(BindingInflater) {
	private val cardViewModel by ViewModelLazy(
		WalletEventHandler::class,
		{ viewModelStore },
		{ ViewModelFactory(8) },
		{ defaultViewModelCreationExtras }
	)
	override fun getViewModel(): BaseViewModel = cardViewModel

	override fun handleState(state: UiEvent) {
		// The cast throws ClassCastException for any state other than StartWallet.
		val walletUuid = (state as StartWallet).walletUuid

		val fragment = WalletCardFragment().apply {
			arguments = BundleUtils.bundleOf(
				"wallet_uuid" to walletUuid,
				"open_wallet_on_appear" to state.openDepositOnAppear
			)
		}

		replaceAllFragments(fragment)
	}

	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)
		// Any request code is accepted, and an OK result without a wallet_uuid extra is ignored.
		if (resultCode == Activity.RESULT_OK) {
			data?.let {
				val walletUuid = it.getStringExtra("wallet_uuid")
				walletUuid?.let { uuid -> sendEvent(ResultEvent(uuid)) }
			}
		}
	}

	override fun onCreate(savedInstanceState : Bundle?) {
		super.onCreate(savedInstanceState)

		// Only start the screen when no fragment has been restored yet
		val isFragmentNotExist = isFragmentContainerEmpty()
		if (!isFragmentNotExist) return

		// A missing uuid crashes the activity at startup, while a missing flag defaults to false.
		val walletUuid = intent.getStringExtra("wallet_uuid") ?: throw IllegalArgumentException("No wallet uuid")
		val openDepositOnAppear = intent.getBooleanExtra("open_deposit_on_appear", false)

		sendEvent(DataEvent(walletUuid, openDepositOnAppear))
	}
}
