/*
 * Shows the wallet overview in Compose and turns the view model's one-off effects into navigation.
 * render reads WalletsState from the view model's stateFlow and gives the screen sendEvent, so
 * user actions go back to the view model as events. The view model answers with WalletEffect
 * values, which handleScreenAction turns into activity starts or bottom sheets. Results from
 * screens started through effectLauncher, and choices made in the sorting sheet, come back as
 * further events.
 */
package app.wallet.overview

import app.ui.exchange.SortingBottomSheet
import app.ui.exchange.SortingListener
import app.support2.BundleUtils
import app.iban.infosheet.BottomSheetInfoContent
import app.kyc.ChallengeMessage
import android.app.Activity
import android.content.Intent
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import app.elbetra.ElbeTraScenario
import com.jalronex.application.R
import com.jalronex.application.ui.main.deposit.DepositActivity
import com.jalronex.application.ui.main.general.sumsub.SumsubActivity
import com.jalronex.application.ui.main.elbetra.ElbeTraActivity
import com.jalronex.application.ui.main.wallet.card.main.WalletCardActivity
import com.jalronex.application.ui.main.wallet.fiat.FiatWalletActivity
import com.jalronex.domain.entities.data.sorting.SortingOption
import app.support.DbHelpers
import app.support.showFragment
import app.support.showWalletScreen
import app.crypto.InitScenario
import app.kyc2.MainTabListener
import app.ui.navigation2.StateFragment

class WalletFragment : StateFragment<WalletsState, WalletEffect>(), SortingListener {
    /**
     * The view model is scoped to this fragment, and the given factory builds it.
     */
    val viewModel: WalletOverviewViewModel by viewModels { app.authgate.ViewModelFactory(3) }
    /**
     * Only RESULT_OK sends RefreshEvent to reload the screen. Any other result changes
     * nothing.
     */
    val effectLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            sendEvent(RefreshEvent)
        }
    }

    /**
     * Hands StateFragment the same view model instance that render reads state from.
     */
    override val eventViewModel get() = viewModel

    override fun handleScreenAction(effect: WalletEffect) {
        // The when has no else branch, so a new WalletEffect subtype must get its own branch here.
        when (effect) {
            is StartFiatWalletEvent -> {
                val fiatWalletId = effect.fiatWalletId
                val intent = Intent(requireContext(), FiatWalletActivity::class.java)
                    .putExtra("fiat_wallet_uu", fiatWalletId)
                // This is started with startActivity rather than effectLauncher, so closing the
                // fiat wallet screen sends no RefreshEvent.
                startActivity(intent)
                // Passing 0 for both animations starts the screen with no transition.
                requireActivity().overridePendingTransition(0, 0)
            }

            is StartCryptoWallet -> effectLauncher.launch(
                Intent(requireContext(), WalletCardActivity::class.java)
                    .putExtra("wallet_uuid", effect.cryptoWalletUuid)
            )

            StartDeposit -> {
                val intent = Intent(requireContext(), DepositActivity::class.java)
                    .putExtra("scenario", InitScenario.WALLETS)
                startActivity(intent)
                requireActivity().overridePendingTransition(0, 0)
            }
            // The hosting activity must implement MainTabListener, or this cast throws
            // ClassCastException.
            StartBuy -> (requireActivity() as MainTabListener).openBuy()
            StartKyc -> {
                val intent = Intent(requireContext(), SumsubActivity::class.java)
                    .putExtra("scenario", ChallengeMessage.MAIN)
                startActivity(intent)
                requireActivity().overridePendingTransition(0, 0)
            }

            // This goes through effectLauncher like the crypto wallet, so a RESULT_OK from either
            // screen reloads the overview.
            StartElbeTra -> effectLauncher.launch(
                Intent(requireContext(), ElbeTraActivity::class.java)
                    .putExtra("scenario", ElbeTraScenario.WALLETS)
            )

            is StartSelectSortingBottomSheetEvent -> {
                val available = effect.availableOptions
                val selected = effect.selectedOption

                // The sheet is added to childFragmentManager, so this fragment, which implements
                // SortingListener, is its parent.
                SortingBottomSheet()
                    .apply {
                        arguments = BundleUtils.bundleOf(
                            "selected_option" to selected,
                        ).apply {
                            // The available options are added to the built bundle under their own
                            // key with DbHelpers, after the selected option.
                            DbHelpers.putSerializableList(
                                this,
                                "available_options",
                                available
                            )
                        }
                    }
                    .showFragment(childFragmentManager)
            }

            is ShowBalanceInfo -> {
                // Both texts are read from resources when the sheet is shown and passed as plain
                // strings in its arguments.
                val title = getString(R.string.all_wallets)
                val description = getString(R.string.your_crypto_wallet)
                BottomSheetInfoContent().apply {
                    arguments = BundleUtils.bundleOf(
                        "title_string" to title,
                        "desc_string" to description,
                    )
                }.showFragment(childFragmentManager)
            }
        }
    }

    @Composable
    override fun render() {
        // collectAsState recomposes on each new state; the cast throws if the state is not a
        // WalletsState.
        val state3 = viewModel.stateFlow.collectAsState().value as WalletsState
        // Passing ::sendEvent means every event the screen raises goes straight to the view model.
        showWalletScreen(
            modifier = Modifier.fillMaxSize(),
            state = state3,
            onEvent = ::sendEvent,
        )
    }

    override fun onSortingSelected(option: SortingOption) {
        // The option chosen in the sorting sheet is forwarded to the view model as an event.
        sendEvent(WalletSortingSelectedEvent(option))
    }

    override fun onHideZeroBalanceChanged(hideZeroBalance: Boolean) {
        // The hide-zero-balance toggle is sent as an event carrying the new value.
        sendEvent(HideZeroBalancesChangedEvent(hideZeroBalance))
    }

}
