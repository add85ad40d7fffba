/*
 * Bottom sheet that shows counterparty wallets in two tabs, custodial and non-custodial, read from
 * its arguments. It opens on the custodial tab, and switching tabs swaps the list kept in a
 * Compose state. Clicking a wallet resolves its display name, sends a WalletSelectedEvent to the
 * parent fragment and then dismisses the sheet. The parent must be a BaseScreenFragment, because
 * sendEvent casts to it.
 */
package counterparty

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.sheet2.ComposeSheetFragment
import app.ui.navigation2.BaseScreenFragment
import com.jalronex.application.ui.base.events.BaseEvent

class CounterpartyWalletsSheet : ComposeSheetFragment() {

    @Composable
    override fun renderContent() {
        // Wallets are stored in the arguments as a size entry plus one entry per index
        val custodialWallets = remember {
            val bundle = requireArguments()
            // A missing size key makes getInt return 0, which gives an empty list.
            val size = bundle.getInt("custodial.wallets_list_size")
            val wallets = ArrayList<TransactionCounterpartyWallet>(size)
            for (index in 0 until size) {
                // Each indexed entry must exist and be a TransactionCounterpartyWallet, or this
                // non-null cast throws.
                wallets.add(bundle.getSerializable("custodial.wallets_list_$index") as TransactionCounterpartyWallet)
            }
            wallets.toList()
        }
        val nonCustodialWallets = remember {
            val bundle = requireArguments()
            val size = bundle.getInt("non.custodial.wallets_list_size")
            val wallets = ArrayList<TransactionCounterpartyWallet>(size)
            for (index in 0 until size) {
                wallets.add(bundle.getSerializable("non.custodial.wallets_list_$index") as TransactionCounterpartyWallet)
            }
            wallets.toList()
        }

        // Starts on the custodial tab with its list; remember keeps tab changes across
        // recompositions.
        val state = remember {
            mutableStateOf(
                WalletSelectionState(
                    CounterpartyWalletType.CUSTODIAL,
                    custodialWallets
                )
            )
        }

        val screenState = state.value
        showWalletSelection(
            null,
            state = screenState,
            onDismiss = remember(this) {
                {
                    dismiss()
                }
            },
            onSelectWallet = remember(custodialWallets, nonCustodialWallets) {
                {
                    // The list is chosen by tab type: any value other than CUSTODIAL shows the
                    // non-custodial wallets.
                    state.value = state.value.copy(
                        selectedTab = it,
                        wallets = if (it == CounterpartyWalletType.CUSTODIAL)
                            custodialWallets
                        else
                            nonCustodialWallets,
                    )
                }
            },
            onClickWallet = remember(this) {
                {
                    // The clicked item is cast to a wallet, and its name is resolved to text here
                    // because the event carries a plain String.
                    sendEvent(
                        WalletSelectedEvent(
                            it as TransactionCounterpartyWallet,
                            it.nameProvider.text.resolveText(requireContext())
                        )
                    )
                    // Dismissing only after sendEvent keeps requireContext and parentFragment
                    // available while the event is built and sent.
                    dismiss()
                }
            }
        )
    }


    /** The chosen wallet goes to the screen that opened the sheet (TransactionCounterpartyFragment). */
    private fun sendEvent(event: BaseEvent) = (parentFragment as BaseScreenFragment).sendEvent(event)
}
