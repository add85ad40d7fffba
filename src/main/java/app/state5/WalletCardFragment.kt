/*
 * Shows one crypto wallet's card as a single recycler list and passes what the user does there to
 * WalletDetailsViewModel as events. onViewCreated builds the list from one ExchangeAdapter with
 * many delegates. It binds state to the list's top padding, the toolbar's loading flag and the
 * list items, then sends DataEvent with the wallet uuid taken from the arguments. Most taps,
 * dialog callbacks and lifecycle steps go out through sendEvent. Effects reach handleScreenAction,
 * which turns them into activities, bottom sheets, fragments, clipboard copies or share choosers.
 * Two paths round-trip a request code: the network confirmation sheet's code comes back through
 * onWalletSelected, and code 1001 comes back through onActivityResult.
 */
package app.state5

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.commit
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.events.ResultMode
import app.events.VpnCheck
import app.kyc.ChallengeMessage
import app.crypto.InitScenario
import app.currency.diff.CurrencyDiffCallback
import app.currency.ExchangeAdapter
import app.zenrirex.ZenriRexFragment
import app.support.addFragmentToParent
import app.support.copyToClipboard
import app.support.popAllBackStack
import app.support.showFragment
import app.support.startActivityFor
import app.support.startActivityWithResult
import app.elbetra.ElbeTraFragment
import app.elbetra.ElbeTraScenario
import app.ui.adapter.SimpleBindingDelegate
import app.ui.navigation2.BaseScreenFragment
import lj.NoBalanceAvailableBottomSheet
import network.confirm.OnActionListener
import network.confirm.Config2
import lj.DepositDialogListener
import network.confirm.NetworkConfirmBottomSheet
import app.analytics.ScreenInfo
import app.viewmodel5.BaseViewModel
import app.wallet.overview.LockedWalletFragment
import app.authgate.ViewModelFactory
import app.wallet.ui.ChartItemDelegate
import app.wallet.ui.ComposeItemGridInflater
import app.wallet.ui.ComposeItemInflater
import app.wallet.ui.PageIdGenerator
import app.wallet.ui.PeriodSelectorDelegate
import app.wallet.ui.StickyHeaderDecoration
import app.wallet.ui.WalletItemAdapter as TransactionItemAdapter
import app.wallet.ui.WalletCardChartBindingInflater
import app.wallet.ui.WalletCardStubInflater
import app.wallet.ui.WalletCardTitleSmallInflater
import app.wallet.ui.WalletCardAdapter as WalletItemAdapter
import com.jalronex.application.R
import com.jalronex.application.databinding.FragmentWalletCardBinding
import com.jalronex.domain.entities.data.wallet.WalletData
import com.jalronex.domain.enums.vpn.VpnCheckScenario
import com.jalronex.application.ui.general.result.ResultActivity
import com.jalronex.application.ui.main.MainActivity
import com.jalronex.application.ui.main.buycrypto.getverified.GetVerifiedActivity
import com.jalronex.application.ui.main.consents.ConsentsActivity
import com.jalronex.application.ui.main.deposit.DepositActivity
import com.jalronex.application.ui.main.exchange.ExchangeActivity
import com.jalronex.application.ui.main.general.sumsub.SumsubActivity
import com.jalronex.application.ui.main.send.SendActivity
import com.jalronex.application.ui.main.transaction.TransactionActivity
import com.jalronex.application.ui.main.waitingdeposit.WaitingDepositActivity
import kotlin.math.roundToInt
import androidx.core.os.bundleOf
import effects.UiEvent
import com.jalronex.domain.enums.exchange.ExchangeType
import androidx.lifecycle.lifecycleScope
import com.jalronex.domain.mediators.getEuro
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import com.jalronex.domain.enums.history.HistoryPeriod

/**
 * Acts as its own deposit dialog, confirmation action and swipe refresh listener, and as the
 * StateView for WalletCardState.
 */
class WalletCardFragment : BaseScreenFragment(
    WalletCardBindingInflater
) , DepositDialogListener, OnActionListener, app.ui.navigation2.StateView<WalletCardState>, androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener {

    /**
     * Narrows the base's binding to FragmentWalletCardBinding, the type WalletCardBindingInflater
     * returns; any other binding fails the cast.
     */
    override val binding: FragmentWalletCardBinding get() = super.binding as FragmentWalletCardBinding

    // --- ViewModel ---
    private val viewModel: WalletDetailsViewModel by viewModels { ViewModelFactory(4) }

    // --- Screen ---
    override fun getScreenInfo(): ScreenInfo = ScreenInfo.WALLET_CRYPTO_CARD

    // --- BaseScreenFragment contract ---
    override val eventViewModel: BaseViewModel get() = viewModel

    /** Called by the base for every effect of this screen. */
    override fun handleScreenAction(effect: UiEvent) {
        // There is one branch per effect. Most start an activity or show a sheet or fragment and
        // send nothing back, while Buy and Sell navigation launch a coroutine first.
        when (effect) {

            is CopyAddress -> {
                // The row title's resolved text becomes the clipboard label, whereas
                // onAddressAction labels its copy with the app name.
                val name = effect.title.resolveText()
                copyToClipboard(requireContext(), name, effect.address)
            }

            is StartDepositActivity -> {
                val activity = Intent(requireContext(), DepositActivity::class.java)
                activity.putExtra("scenario", InitScenario.CRYPTO_WALLET)
                activity.putExtra("wallet_data", effect.walletData)
                startActivity(activity)
                // A zero animation pair turns off the transition for this start; the other plain
                // Intent starts below do the same.
                requireActivity().overridePendingTransition(0, 0)
            }

            is StartExchangeActivity -> {
                startActivityWithResult(this, 1, ExchangeActivity::class) {
                    putExtra("mode", effect.exchangeType)
                    putExtra("crypto_currency_data", effect.currency)
                }
            }

            is StartConfirmNetwork -> {
                // Copy wins over QR when both flags are set: copyAddress true and openQrCode true
                // gives 2. The code travels to the sheet as request_code, and onWalletSelected
                // maps 1, 2 and 3 back to separate flags.
                val mode = when {
                    effect.copyAddress -> 2
                    effect.openQrCode -> 3
                    else -> 1
                }

                // The warning fills the string's two format arguments with the coin's code name
                // and its network, in that order.
                val confirmText = getString(
                    R.string.sell_wallet_warning2,
                    effect.walletData.currency.code.name,
                    effect.walletData.currency.network
                )

                val param = Config2(
                    walletData = effect.walletData,
                    title = getString(R.string.tnc_confirm_title3),
                    agreementText = getString(R.string.general_checkbox_warning_agree),
                    confirmationText = confirmText
                )

                val fragment = NetworkConfirmBottomSheet().apply {
                    arguments = bundleOf("request_code" to mode, "config" to param)
                }

                // Shown in the child manager, so it is torn down with this fragment;
                // onWalletSelected pops that manager's back stack before reporting.
                fragment.showFragment(childFragmentManager)
            }

            is StartTransaction -> {
                startActivityWithResult(this, 234, TransactionActivity::class) {
                    putExtra("wallet_uuid", effect.walletUuid)
                    putExtra("transaction_uuid", effect.transactionUuid)
                }
            }

            is StartTransactionPaging -> {
                // scrollHelper is null between onDestroyView and the next onViewCreated, so these
                // safe calls make the effect do nothing while there is no view.
                scrollHelper?.start = 50
                scrollHelper?.step = 25
            }

            is StartTransferActivity -> {
                val activity = Intent(requireContext(), SendActivity::class.java)
                activity.putExtra("wallet_data", effect.walletData)
                startActivity(activity)
                requireActivity().overridePendingTransition(0, 0)
            }

            is StartSumsub -> {
                val activity = Intent(requireContext(), SumsubActivity::class.java)
                activity.putExtra("scenario", ChallengeMessage.WALLET_CARD)
                startActivity(activity)
                requireActivity().overridePendingTransition(0, 0)
            }

            is StartConsents -> {
                // Started with no extras.
                startActivityFor(this, ConsentsActivity::class, null)
            }

            is StartEarn -> {
                val activity = Intent(requireContext(), MainActivity::class.java)
                // With CLEAR_TOP and SINGLE_TOP, an existing MainActivity in the task is brought
                // forward and everything above it is finished. It receives the navigation extra as
                // a new intent instead of being recreated.
                activity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                activity.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                activity.putExtra("navigation", "navigation_earn")
                startActivity(activity)
                requireActivity().overridePendingTransition(0, 0)
            }

            is StartElbeTra -> {

                val fragment = ElbeTraFragment().apply {
                    arguments = bundleOf("scenario" to ElbeTraScenario.CRYPTO_WALLET)
                }
                addFragmentToParent(fragment)
            }

            is StartExchangeTab -> {
                val activity = Intent(requireContext(), MainActivity::class.java)
                activity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                activity.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                activity.putExtra("navigation", "navigation_exchange")
                startActivity(activity)
                requireActivity().overridePendingTransition(0, 0)
            }

            is StartResultWithVpnCheck -> {
                val activity = Intent(requireContext(), ResultActivity::class.java)
                activity.putExtra("mode", VpnCheck(VpnCheckScenario.OPERATIONS))
                // 1001 is the one code onActivityResult acts on: an OK result carrying data sends
                // ActivityResultEvent.
                startActivityForResult(activity,1001)
                requireActivity().overridePendingTransition(0, 0)
            }

            is ShowWithdrawalBlock -> {

                val blockedDialog = LockedWalletFragment().apply {
                    // Not cancelable, so back presses and outside taps don't dismiss the block
                    // dialog.
                    isCancelable = false
                    // A null lockedUntil is sent as -1, so the argument is a long in every case;
                    // otherwise it is the instant in epoch milliseconds.
                    arguments = bundleOf("locked_until_millis" to (effect.lockedUntil?.toEpochMillis() ?: -1L), "reason_idssddf" to effect.reasonId)
                }

                blockedDialog.showFragment(childFragmentManager)
            }

            is StartSellFlow -> {
                // The sell and buy flows pass their type and currency under exchange_type and
                // currency. These keys differ from the mode and crypto_currency_data keys used by
                // startExchange and by StartExchangeActivity.
                startActivityFor(this, ExchangeActivity::class) {
                    putParcelable("exchange_type", effect.exchangeType)
                    putParcelable("currency", effect.currency)
                }
            }
            is StartBuyFlow -> {
                startActivityFor(this, ExchangeActivity::class) {
                    putParcelable("exchange_type", effect.exchangeType)
                    putParcelable("currency", effect.currency)
                }
            }

            is StartWaitingDeposit -> {
                startActivityFor(this, WaitingDepositActivity::class, null)
            }

            is StartResult -> {
                val activity = Intent(requireContext(), ResultActivity::class.java)
                activity.putExtra("mode", ResultMode.Default)
                startActivity(activity)
                requireActivity().overridePendingTransition(0, 0)
            }

            is StartGetVerified -> {
                val activity = Intent(requireContext(), GetVerifiedActivity::class.java)
                activity.putExtra("scenario", effect.scenario)
                startActivity(activity)
                requireActivity().overridePendingTransition(0, 0)
            }

            is StartNoBalanceAvailable -> {
                val fragment = NoBalanceAvailableBottomSheet().apply {
                    arguments = bundleOf("currency_name" to effect.currencyName, "deposit_visible" to effect.depositVisible)
                }
                fragment.showFragment(childFragmentManager)
            }

            // The buy step reads both sides: euros into the wallet's coin.
            is BuyNavigation -> viewLifecycleOwner.lifecycleScope.launch {
                // The coroutine runs in the view's lifecycle scope, so leaving the view cancels
                // the wait; first() suspends until getEuro emits a non-null currency and then
                // stops collecting.
                val euro = viewModel.interactor.currencyMediator.getEuro().filterNotNull().first()
                // Traced through startExchange: mode is BUY_CRYPTO, crypto_currency_data and
                // currency_to are the wallet's coin, and currency_from is euro. requireWallet is
                // read only after the euro arrives.
                startExchange(ExchangeType.BUY_CRYPTO, viewModel.requireWallet().currency, euro)
            }

            // The sell step reads both sides too: the wallet's coin into euros.
            is SellNavigation -> viewLifecycleOwner.lifecycleScope.launch {
                val euro = viewModel.interactor.currencyMediator.getEuro().filterNotNull().first()
                // Here euro is startExchange's currency parameter, so crypto_currency_data and
                // currency_to carry euro and currency_from carries effect.walletData.currency.
                startExchange(ExchangeType.SELL_CRYPTO, euro, effect.walletData.currency)
            }

            // Earn: the main screen's earn tab, where the wallet's staking offers are.
            is StakeNavigation -> handleScreenAction(StartEarn)

            is ShareAddressNavigation -> startActivity(
                Intent.createChooser(Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, effect.address), null)
            )

            is BackNavigation -> requireActivity().finish()

            is OpenZenriRex -> {
                val fragment = ZenriRexFragment().apply {
                    arguments = bundleOf("currency" to effect.currency)
                }
                // Added over the card's fragment container in the parent manager and pushed on the back stack
                // under the class name, so back removes it.
                parentFragmentManager.commit {
                    add(R.id.fragment_container_view,fragment,null)
                    addToBackStack(ZenriRexFragment::class.simpleName)
                }
            }
        }
    }

    /** The exchange screen in [type]'s mode for [currency] (the buy and sell buttons' flows). */
    private fun startExchange(type: ExchangeType, currency: com.jalronex.domain.entities.data.currency.Currency, from: com.jalronex.domain.entities.data.currency.Currency? = null) =
        startActivityFor(this, ExchangeActivity::class) {
            // mode and crypto_currency_data are set on every call. The from and to pair is added
            // only when from is given, and its to side repeats currency.
            putExtra("mode", type)
            putExtra("crypto_currency_data", currency)
            if (from != null) putExtra("currency_from", from).putExtra("currency_to", currency)
        }

    // --- DepositDialogListener ---
    override fun onWalletSelected(requestCode: Int, walletData: WalletData, dontShowAgain: Boolean) {
        // Empties the child manager's back stack before the choice goes to the view model.
        childFragmentManager.popAllBackStack()
        // For example, request code 2 gives NetworkConfirmedEvent(walletData, false, true, false,
        // dontShowAgain); a code outside 1 to 3 sends all three flags false.
        sendEvent(NetworkConfirmedEvent(walletData,requestCode == 1,requestCode == 2,requestCode == 3,dontShowAgain))
    }

    /**
     * The address row's actions (AddressActionHandler): 0 the address and 1 its copy button copy it
     * to the clipboard, 2 its QR button shares it.
     */
    fun onAddressAction(kind: Int) {
        // The current state must be WalletCardState or the cast throws. The first Address row's
        // text, resolved against this context, is the address; with no Address row or no text, the
        // method returns without doing anything.
        val address = (viewModel.stateFlow.value as WalletCardState).walletList
            .filterIsInstance<Address>().firstOrNull()
            ?.addressTextProvider?.resolveText(requireContext())?.toString() ?: return
        // Only 2 shares; 0, 1 and any other value copy.
        if (kind == 2) {
            startActivity(Intent.createChooser(Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, address), null))
        } else {
            // Labelled with the app name rather than a row title, unlike the CopyAddress effect.
            copyToClipboard(requireContext(), getString(R.string.app_name), address)
        }
    }

    /** The card's action buttons (the menu row, the recurring buy widget) as the view model's events. */
    fun onMenuAction(action: app.wallet.overview.MenuAction) {
        // Because the when is used as an expression, it must cover every MenuAction, so a new
        // constant needs its own branch here before the code compiles.
        sendEvent(
            when (action) {
                app.wallet.overview.MenuAction.BUY_CLICK -> BuyClickEvent
                app.wallet.overview.MenuAction.SELL_CLICK -> SellClickEvent
                // The older set's Exchange (shown while the newer buy or sell flow is off): the coin's sale through the providers.
                app.wallet.overview.MenuAction.SELL_CLICK_2 -> ExchangeEvent(ExchangeType.SELL)
                // Both swap actions map to the same event.
                app.wallet.overview.MenuAction.SWAP_CLICK, app.wallet.overview.MenuAction.SWAP_CLICK_2 -> SwapClickEvent
                app.wallet.overview.MenuAction.DEPOSIT_CLICK -> ReceiveEvent
                app.wallet.overview.MenuAction.SEND_CLICK -> SendEvent
                app.wallet.overview.MenuAction.EARN_CLICK -> StakeEvent
                app.wallet.overview.MenuAction.RECURRING_BUY -> ZenriRexEvent
            }
        )
    }

    /** A transaction row was tapped (WalletItemAdapter's rows): its details open. */
    fun onTransactionClicked(transactionUuid: String) {
        sendEvent(TransactionClickedEvent(transactionUuid))
    }

    /**
     * The chart's period row was opened (PeriodSelectorDelegate): the periods are offered, Day to Year as the first
     * commit's popup lists them, and the one picked goes to the view model; the list's closing collapses the row, as
     * the popup's dismissal did (its arrow turns back and the next tap opens the list again).
     */
    fun onPeriodSelectClick(expanded: Boolean) {
        // A collapsing tap passes false and shows nothing; only an expanding tap offers the list.
        if (!expanded) return
        val periods = listOf(HistoryPeriod.DAY, HistoryPeriod.WEEK, HistoryPeriod.MONTH, HistoryPeriod.QUARTER, HistoryPeriod.HALF_OF_YEAR, HistoryPeriod.YEAR)
        // Each enum name becomes a label, so HALF_OF_YEAR becomes half of year and then Half of
        // year, and DAY becomes Day. The labels keep the periods' order, so which indexes periods
        // directly.
        val labels = periods.map { it.name.replace('_', ' ').lowercase().replaceFirstChar { c -> c.uppercase() } }.toTypedArray()
        // Tapping an item also dismisses the dialog, so the dismiss listener collapses the row
        // after a pick as well as after a cancel.
        android.app.AlertDialog.Builder(requireContext())
            .setItems(labels) { _, which -> sendEvent(PeriodSelectedEvent(periods[which])) }
            .setOnDismissListener { collapsePeriods() }
            .show()
    }

    /** The period row's collapse: its delegate's flag cleared (the list's delegate, whether the row is shown or not) and its arrow turned back. */
    private fun collapsePeriods() {
        val recycler = binding.recycler
        // Relies on the recycler's adapter being the ExchangeAdapter set in onViewCreated, which
        // holds a PeriodSelectorDelegate; first() throws if none is present.
        val delegate = (recycler.adapter as ExchangeAdapter).delegates.filterIsInstance<PeriodSelectorDelegate>().first()
        // The flag is cleared whether or not the period row is currently attached.
        delegate.expanded = false
        (0 until recycler.childCount).map { recycler.getChildViewHolder(recycler.getChildAt(it)) }
            .filterIsInstance<adapters.BindingViewHolder>().firstOrNull { it.adapter is PeriodSelectorDelegate }?.let { row ->
                val views = row.binding as com.jalronex.application.databinding.ItemWalletCardPeriodsBinding
                // Only a row among the recycler's attached children is animated; a row scrolled
                // out of view gets only the cleared flag.
                delegate.animateArrow(views.container, views.ivExpand)
            }
    }

    /** The no-balance sheet's buy button: the buy flow, as the wallet's buy button starts it. */
    override fun onBuyCryptoClicked() {
        sendEvent(BuyClickEvent)
    }

    /** The no-balance sheet's deposit button: the receive (deposit) flow. */
    override fun onDepositClicked() {
        sendEvent(ReceiveEvent)
    }

    override fun onCloseClicked() {
        sendEvent(CloseEvent)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Requires both an OK result and a non-null intent. Only 1001, the code of the VPN check
        // ResultActivity start, sends an event; any other request code is ignored here.
        if (resultCode == Activity.RESULT_OK &&
            data != null
        ) {
            when(requestCode) {
                1001 -> {
                    sendEvent(ActivityResultEvent)
                }
            }
        }
    }

    // --- Paging ---
    private var scrollHelper: PageIdGenerator? = null

    // --- Core properties ---
    private lateinit var walletUuid: String

    override fun onDestroyView() {
        // The helper holds the recycler and adapter, which go with the view while the fragment can
        // outlive it. Clearing it here also turns paging effects into no-ops until the view is
        // rebuilt.
        scrollHelper = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Sent on every resume, the first included, after the base's onResume.
        sendEvent(ResumeEvent)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            toolbar.setOnBackClickListener {
                // The toolbar's back button pops the parent manager's back stack, while the
                // BackNavigation effect finishes the whole activity.
                parentFragmentManager.popBackStack()
            }

            // Adapters
            val context = requireContext()
            // One adapter draws every row of the card through this delegate list;
            // WalletItemAdapter appears six times, each with a different number.
            val adapter = ExchangeAdapter(
                CurrencyDiffCallback(3),
                listOf(
                    SimpleBindingDelegate(WalletCardTitleSmallInflater, 7, 3),
                    WalletItemAdapter(this@WalletCardFragment, 1),
                    WalletItemAdapter(this@WalletCardFragment, 5),
                    WalletItemAdapter(this@WalletCardFragment, 0),
                    WalletItemAdapter(this@WalletCardFragment, 4),
                    ChartItemDelegate(WalletCardChartBindingInflater, 6),
                    PeriodSelectorDelegate(context, this@WalletCardFragment),
                    SimpleBindingDelegate(ComposeItemInflater, 1, 2),
                    TransactionItemAdapter(
                        this@WalletCardFragment
                    ),
                    SimpleBindingDelegate(WalletCardStubInflater, 9, 4),
                    WalletItemAdapter(this@WalletCardFragment, 3),
                    SimpleBindingDelegate(ComposeItemGridInflater, 11, 1),
                    WalletItemAdapter(this@WalletCardFragment, 2)
                ),
                2
            )

            // Set before the adapter is attached, because RecyclerView refuses to change stable
            // ids once the adapter has observers.
            adapter.setHasStableIds(true)
            // Recycler
            recycler.layoutManager = LinearLayoutManager(requireContext())
            // With no item animator, list updates redraw without change animations.
            recycler.itemAnimator = null
            recycler.adapter = adapter

            val stickyHeaderDecoration = StickyHeaderDecoration(
                context = requireContext(),
                adapter = adapter
            )

            recycler.addItemDecoration(stickyHeaderDecoration)

            // Each scroll callback from the helper sends StartTransactionPaging to the view model,
            // and the effect of the same type sets the helper's start and step.
            scrollHelper = PageIdGenerator(
                recycler = recycler,
                adapter = adapter,
                scrollListener = {
                    sendEvent(StartTransactionPaging())
                }
            )

            // Only WalletCardFragmentEvent changes anything here: the list's top padding is set to
            // the toolbar height.
            collectAndBind({ it.managerInterface }) { event ->
                when (event) {
                    is WalletCardFragmentEvent -> {
                        // roundToInt rounds halves up, so a height of 56.4 gives 56 px and 56.5
                        // gives 57.
                        recycler.setPaddingRelative(0,event.toolbarHeight.roundToInt(),0,0)
                    }
                }
            }

            // The loading flag is mirrored onto the toolbar's isSmallEnabled.
            collectAndBind({ it.isLoading }) { isLoading ->
                toolbar.isSmallEnabled = isLoading
            }

            collectAndBind({ it.adaptiveItems }) { adaptiveItems ->
                adapter.submitList(adaptiveItems)
            }

            // The wallet_uuid argument is required; without it, view creation fails with
            // IllegalArgumentException. It is read only after the three collectors are set up.
            val uuId = requireArguments().getString("wallet_uuid")
                ?: throw IllegalArgumentException("No wallet uuid")

            walletUuid = uuId

            // Only on first creation, not after a state restore
            if (savedInstanceState == null) {
                // Defaults to false when the argument is absent.
                val navigationIntent = requireArguments().getBoolean("open_wallet_on_appear",false)
                // Carries walletUuid and the open_wallet_on_appear flag to the view model.
                sendEvent(DataEvent(walletUuid,navigationIntent))
            }
        }
    }

    override fun onRefresh() {
        // The swipe refresh callback goes to the view model as RefreshEvent.
        sendEvent(RefreshEvent)
    }
}
