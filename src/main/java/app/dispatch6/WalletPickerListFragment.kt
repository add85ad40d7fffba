/*
 * Shows the wallet picker list inside a parent fragment and shares that parent's
 * WalletPickerViewModel. It renders the view model's state flow through EventSection and forwards
 * UI events to sendEvent. Results come back through handleScreenAction: a chosen crypto or fiat
 * wallet is passed up through the WalletPickerFragment parent to its OnActionListener. A sorting
 * request opens a SortingBottomSheet, whose choice returns through onSortingSelected as an event.
 * On view creation the fragment reads its required mode argument, sends that mode on first
 * creation, and hooks the parent's search field to SearchChangedEvent.
 */
package app.dispatch6

import app.di.AppViewModelFactory
import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import com.jalronex.application.ui.base.events.BaseEvent
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.ui.navigation2.StateFragment
import com.jalronex.domain.entities.data.sorting.SortingOption
import com.jalronex.domain.enums.wallet.WalletPickerMode
import app.support.putSerializableList
import app.support.showFragment as show
import app.ui.exchange.SortingBottomSheet
import app.ui.exchange.SortingListener
import app.support2.EventSection
import app.melrizo.WalletPickerFragment

class WalletPickerListFragment : StateFragment<WalletPickerListState, WalletPickerResult>(),
    SortingListener {

    /**
     * Scoped to requireParentFragment, so the view model is shared with the parent and outlives
     * this fragment's view. The fragment must sit inside a parent fragment when this is first
     * read, or requireParentFragment throws.
     */
    private val viewModel: WalletPickerViewModel by viewModels(
        ownerProducer = { requireParentFragment() },
        factoryProducer = { AppViewModelFactory }
    )

    init {
        val mode = WalletPickerMode.SEND
    }

    @Composable
    override fun render() {
        val state by viewModel.stateFlow.collectAsState()
        // The collected state is cast to WalletPickerListState, so a different state type would
        // throw here.
        EventSection(Modifier, state as WalletPickerListState, { sendEvent(it as BaseEvent) })
    }


    override val eventViewModel: WalletPickerViewModel get() = viewModel

    override fun handleScreenAction(event: WalletPickerResult) {
        when (event) {
            is CryptoWalletResult -> {
                // The listener is looked up on the parent fragment first and on the activity
                // otherwise. It is then cast to WalletPickerFragment, so a listener of any other
                // class throws ClassCastException.
                val parentListener = parentFragment as? WalletPickerListListener
                    ?: requireActivity() as WalletPickerListListener

                val walletData = event.walletData
                val pickerFragment = parentListener as WalletPickerFragment
                // The action listener is looked up the same way, one level higher: the picker's
                // parent fragment first, then its activity.
                val pickerListener = pickerFragment.parentFragment as? WalletPickerFragment.OnActionListener
                    ?: pickerFragment.requireActivity() as WalletPickerFragment.OnActionListener
                pickerListener.onWalletSelected(walletData)
            }

            is FiatWalletResult -> {
                val parentListener = parentFragment as? WalletPickerListListener
                    ?: requireActivity() as WalletPickerListListener

                val fiatWalletId = event.fiatWalletId
                val currency = event.currency
                val pickerFragment = parentListener as WalletPickerFragment
                val pickerListener = pickerFragment.parentFragment as? WalletPickerFragment.OnActionListener
                    ?: pickerFragment.requireActivity() as WalletPickerFragment.OnActionListener
                pickerListener.onFiatWalletSelected(fiatWalletId, currency)
            }

            is StartSelectSorting -> {
                val sortingSheet = SortingBottomSheet()
                // The sheet reads its current and available options from its arguments under these
                // two keys. The available options are stored as a serializable list.
                val args = bundleOf("selected_option" to event.selectedOption)
                args.putSerializableList("available_options", event.availableOptions)
                sortingSheet.arguments = args

                sortingSheet.show(childFragmentManager)
            }
        }

    }

    override fun onSortingSelected(option: SortingOption) {
        sendEvent(WalletSortingSelectedEvent(option))
    }

    override fun onHideZeroBalanceChanged(value: Boolean) {

    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // requireArguments throws if no arguments were set. A missing "mode" key yields null, and
        // the cast to a non-null WalletPickerMode then throws.
        val mode = requireArguments().getSerializable("mode") as WalletPickerMode

        // Send the mode event only once (on first creation)
        if (savedInstanceState == null) {

            sendEvent(WalletPickerModeEvent(mode))
        }

        // Uses the same lookup as handleScreenAction: the parent fragment first, otherwise the
        // activity.
        val parentListener = parentFragment as? WalletPickerListListener
            ?: requireActivity() as WalletPickerListListener

        val onSearchChanged: (String) -> Unit = { query -> sendEvent(SearchChangedEvent(query)) }
        val pickerFragment = parentListener as WalletPickerFragment
        // Runs on every onViewCreated, so the search hookup is set up again whenever the view is
        // recreated. Each query change becomes a SearchChangedEvent.
        pickerFragment.setupSearch({ }, { query -> onSearchChanged(query) })
    }
}
