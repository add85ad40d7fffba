/*
 * Builds the fiat wallet screen from the launching intent by copying the wallet id and the
 * open-deposit flag into the arguments of a FiatWalletFragment.
 */
package com.jalronex.application.ui.main.wallet.fiat

import androidx.fragment.app.Fragment
import app.ui.fragments.BaseFragmentActivity
import app.support2.BundleUtils
import com.jalronex.domain.entities.data.wallet.FiatWalletId
import app.fiat.FiatWalletFragment

class FiatWalletActivity : BaseFragmentActivity() {
	override fun createFragment(): Fragment {
		// The cast throws when the fiat_wallet_uu extra is missing or is not a FiatWalletId.
		val fiatWalletUuid = intent.getSerializableExtra("fiat_wallet_uu") as FiatWalletId
		val openDepositOnAppear = intent.getBooleanExtra("open_deposit_on_appear", false)

		return FiatWalletFragment().apply {
			arguments = BundleUtils.bundleOf(
				"fiat_wallet_id" to fiatWalletUuid,
				"open_deposit_on_appear" to openDepositOnAppear
			)
		}
	}
}
