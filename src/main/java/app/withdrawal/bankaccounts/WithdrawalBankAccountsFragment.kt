/*
 * Shows the withdrawal bank account rows for one fiat wallet in a recycler and feeds them from
 * WithdrawIbansViewModel. On view creation it wires up the recycler and the close button and binds
 * the state's items to the adapter. It then reads the fiat wallet UUID from its arguments and
 * sends it as a DataEvent. From then on, each new items list is submitted to the adapter.
 */
package app.withdrawal.bankaccounts

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.sheet2.BaseMviFragment
import app.ui.navigation2.StateView
import app.viewmodel5.BaseViewModel
import dradalor.DradaLorAdapter
import app.wallet.overview.ViewModelFactory
import com.jalronex.application.databinding.DialogIbanPickerBinding
import effects.UiEvent

class WithdrawalBankAccountsFragment
    : BaseMviFragment(
    DialogIbanPickerBinding::inflate
), StateView<WithdrawalBankAccountsState> {

    private val viewModel: WithdrawIbansViewModel
        by viewModels(factoryProducer = { ViewModelFactory() })

    override fun getViewModel(): BaseViewModel = viewModel

    override val binding: DialogIbanPickerBinding get() = super.binding as DialogIbanPickerBinding

    /** The sheet's host (the fiat wallet screen), which takes the picked or removed account. */
    interface OnActionListener

    // Two delegate adapters share one diff callback, and the lists submitted from the items state
    // pass through this adapter.
    private val adapter = DradaLorDelegateAdapter(
        diffCallback = DradaLorDiffCallback(),
        adapters = listOf(
            DradaLorAdapter(this, 1),
            DradaLorAdapter(this, 0)
        )
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.run {
            recycler.layoutManager = LinearLayoutManager(requireContext())
            recycler.adapter = adapter
            closeButton.setOnClickListener {
                dismiss()
            }
        }
        bindState(WithdrawalBankAccountsState::items, adapter::submitList)

        // The UUID argument is required; if it is missing, this throws after the bindings are set
        // up, so no DataEvent is sent.
        val fiatWallet = requireArguments().getString("fiat_wallet_uuid")
            ?: throw IllegalArgumentException("No fiat wallet UUID")

        sendEvent(DataEvent(fiatWallet))
    }

    // Effects from the view model are ignored by this screen.
    override fun handleEffect(effect: UiEvent) {}
}
