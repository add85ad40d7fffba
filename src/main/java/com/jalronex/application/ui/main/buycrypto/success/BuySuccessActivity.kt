/*
 * Shows the result screen after a crypto purchase by hosting a Compose screen navigator inside the
 * activity's binding layout. On first creation it builds a BuySuccessDetailsScreen from the
 * launching intent's extras. It then hands that screen to the navigator as a one-item stack. After
 * recreation no new stack is pushed.
 */
package com.jalronex.application.ui.main.buycrypto.success

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.get
import com.arkivanov.essenty.instancekeeper.instanceKeeper
import app.ui.fragments.BaseBindingActivity
import buysuccess.BuySuccessDetailsScreen
import buysuccess.BuySuccessScreen
import buysuccess.BuySuccessTransition
import app.buy.success.BuySuccessViewModel
import databinding.ActivityBuySuccessBinding
import navargs.ScreenStack
import navargs.ScreenNavigator
import recurring.RecurringBuyFrequency

class BuySuccessActivity : BaseBindingActivity<ActivityBuySuccessBinding>(ActivityBuySuccessBinding::inflate) {

    private val navigator = ScreenNavigator(1)

    /**
     * ViewModelProvider keeps this view model for the activity across configuration changes: the
     * retained-instance store (Essenty's, a ViewModel) the success flow's components keep theirs in.
     */
    private val viewModel by lazy { instanceKeeper() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Creates the view model before the content is set.
        viewModel

        // The navigator's content is set on every creation, while the navigation below happens
        // only when there is no saved state.
        binding.composeContent.setContent {
            navigator.Content()
        }
        if (savedInstanceState == null) {
            // wallet_uuid and transaction_uuid are required: a missing extra makes error() throw
            // IllegalStateException. is_card_saved defaults to false, and the frequency is null
            // when absent or of another type.
            val screens = arrayOf<BuySuccessScreen>(
                BuySuccessDetailsScreen(
                    walletUuid = intent.getStringExtra("wallet_uuid") ?: error("walletUuid"),
                    transactionUuid = intent.getStringExtra("transaction_uuid") ?: error("transactionUuid"),
                    isCardSaved = intent.getBooleanExtra("is_card_saved", false),
                    zenriRexFrequency = intent.getSerializableExtra("recurring_buy_frequency") as? RecurringBuyFrequency,
                )
            )
            val stack = ScreenStack(1, screens)
            navigator.navigate(BuySuccessTransition(), stack)
        }
    }
}
