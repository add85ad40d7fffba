/*
 * Drives the swap screen of an MVI setup: clicks and amount edits in the two currency fields, the
 * direction button and the swap button become SwapEvent values sent to SwapViewModel. Each
 * SwapState field is observed and written back into the matching view. One-off SwapEffect values
 * arrive in handleEffect, which opens a currency drop-down, the verification or VPN-check activity
 * or the review dialog, or calls the listener. The listener is resolved in onAttach, before any
 * view work, so observers and effects can call it. The VPN check reports back through
 * onActivityResult, and a passing result becomes VpnCheckPassed.
 */
package app.exchange3

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import app.sheet2.BaseMviFragment
import app.currency.picker.CurrencyPickerAdapter
import app.currency.popup.CurrencyPopupWindow
import app.currency.popup.recyclerView
import app.databinding.FragmentSwapBinding
import effects.UiEvent
import app.viewmodel5.BaseViewModel
import app.ui.navigation2.StateView
import app.di.ViewModelFactory
import app.support.hideKeyboard
import app.ext.showSafely
import app.ext.toPx
import app.field.ErrorViewHost
import input.format.NumberFormatWatcher as TextChangesWatcher
import app.kyc.ChallengeMessage as KycScenario
import app.events.VpnCheck as VpnCheckResultMode
import app.popup.PopupBuilder
import app.review.SwapReviewDialog
import app.review.SwapReviewListener
import app.dialog.SwapReviewParam
import app.tab.ExchangeTab
import app.ui.currency.CodePickerBackgroundMode
import com.jalronex.application.ui.general.result.ResultActivity
import exchange2.BuySellFragment
import com.jalronex.application.ui.main.general.sumsub.SumsubActivity
import com.jalronex.domain.enums.exchange.ExchangeType
import com.jalronex.domain.enums.vpn.VpnCheckScenario
import kotlin.math.roundToInt
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class SwapFragment :
    BaseMviFragment(FragmentSwapBinding::inflate), StateView<SwapState>,
    ErrorViewHost,
    SwapReviewListener {

    /**
     * Both watchers are assigned in onViewCreated, so reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var sellWatcher: TextChangesWatcher
    lateinit var receiveWatcher: TextChangesWatcher
    /**
     * Set in onAttach from the parent fragment or, failing that, the activity.
     */
    lateinit var listener: BuySellFragment.OnActionListener

    /**
     * The view model is scoped to this fragment, and viewModels builds it through
     * ViewModelFactory.
     */
    private val viewModel: SwapViewModel by viewModels { ViewModelFactory }

    override fun getViewModel(): BaseViewModel = viewModel

    /**
     * The base class inflates FragmentSwapBinding, so this narrowing cast matches what it created.
     */
    override val binding: FragmentSwapBinding get() = super.binding as FragmentSwapBinding

    override val tab: ExchangeTab
        get() = ExchangeTab.SWAP

    override fun handleEffect(effect: UiEvent) {
        when (effect) {
            is SwapEffect.ShowSellCurrencies -> {
                val swapBinding = binding
                swapBinding.root.hideKeyboard()
                val sellEditLayout = swapBinding.sellEditLayout
                // The picker is outlined while the popup is open. The dismiss listener restores
                // DEFAULT however the popup closes, whether by an item click or otherwise.
                sellEditLayout.setCodePickerBackgroundMode(CodePickerBackgroundMode.OUTLINE)
                // Filled in once the popup is shown, so the item click can close it.
                var popup: CurrencyPopupWindow? = null
                // The lambda reads popup when an item is clicked, and by then it has been assigned
                // below. It closes the popup before reporting the chosen currency.
                val adapter = CurrencyPickerAdapter { currency ->
                    popup?.dismiss()
                    sendEvent(SwapEvent.SellCurrencySelected(currency))
                }
                adapter.submitList(effect.currencies)
                val builder = PopupBuilder(requireContext())
                // This assumes the builder's popup is a CurrencyPopupWindow; any other type throws
                // ClassCastException here.
                val currencyPopup = builder.popup as CurrencyPopupWindow
                currencyPopup.binding.recyclerView.adapter = adapter
                // The 40 and 24 pass through toPx and are rounded to whole pixels before the
                // builder gets them.
                builder.setWidth(40.toPx().roundToInt())
                builder.setOffset(24.toPx().roundToInt())
                currencyPopup.setOnDismissListener {
                    swapBinding.sellEditLayout.setCodePickerBackgroundMode(CodePickerBackgroundMode.DEFAULT)
                }
                currencyPopup.showAsDropDown(sellEditLayout.codePickerView)
                popup = currencyPopup
            }
            is SwapEffect.ShowReceiveCurrencies -> {
                // Mirrors the sell branch for the receive field and reports
                // ReceiveCurrencySelected instead.
                val swapBinding = binding
                swapBinding.root.hideKeyboard()
                val receiveEditLayout = swapBinding.receiveEditLayout
                receiveEditLayout.setCodePickerBackgroundMode(CodePickerBackgroundMode.OUTLINE)
                // Filled in once the popup is shown, so the item click can close it.
                var popup: CurrencyPopupWindow? = null
                val adapter = CurrencyPickerAdapter { currency ->
                    popup?.dismiss()
                    sendEvent(SwapEvent.ReceiveCurrencySelected(currency))
                }
                adapter.submitList(effect.currencies)
                val builder = PopupBuilder(requireContext())
                val currencyPopup = builder.popup as CurrencyPopupWindow
                currencyPopup.binding.recyclerView.adapter = adapter
                builder.setWidth(40.toPx().roundToInt())
                builder.setOffset(24.toPx().roundToInt())
                currencyPopup.setOnDismissListener {
                    swapBinding.receiveEditLayout.setCodePickerBackgroundMode(CodePickerBackgroundMode.DEFAULT)
                }
                currencyPopup.showAsDropDown(receiveEditLayout.codePickerView)
                popup = currencyPopup
            }
            is SwapEffect.OpenVerification -> {
                // The swap click handler disables the button, and this effect ends that attempt,
                // so the button is enabled again.
                binding.swapButton.isEnabled = true
                val intent = Intent(requireContext(), SumsubActivity::class.java)
                intent.putExtra("scenario", KycScenario.EXCHANGE)
                startActivity(intent)
                // Passing zero for both animations removes the activity transition.
                requireActivity().overridePendingTransition(0, 0)
            }
            is SwapEffect.OpenConfirmation -> {
                // This branch does not touch the button, so it stays disabled until the
                // isSwapEnabled observer sets it.
                listener.openExchangeConfirmation(effect.lastQuote, effect.currency)
            }
            is SwapEffect.OpenExchange -> {
                binding.swapButton.isEnabled = true
                listener.switchExchangeType(ExchangeType.EXCHANGE)
            }
            is SwapEffect.CheckVpn -> {
                val intent = Intent(requireContext(), ResultActivity::class.java)
                intent.putExtra("mode", VpnCheckResultMode(VpnCheckScenario.OPERATIONS))
                // Request code 1001 is the one onActivityResult checks for.
                startActivityForResult(intent, 1001)
                requireActivity().overridePendingTransition(0, 0)
            }
            is SwapEffect.ShowReview -> {
                val sellCurrency = effect.sellCurrency
                val receiveCurrency = effect.receiveCurrency
                // The last field joins both system codes with a slash, so selling BTC for EUR
                // gives "BTC/EUR". The receive code is also passed on its own.
                val param = SwapReviewParam(
                    sellCurrency,
                    receiveCurrency,
                    effect.sellAmount,
                    effect.receiveAmount,
                    effect.fee,
                    receiveCurrency.systemCode,
                    "${effect.sellCurrency.systemCode}/${receiveCurrency.systemCode}",
                )
                val dialog = SwapReviewDialog()
                // bundleOf throws IllegalArgumentException unless the param is a type a Bundle can
                // hold.
                dialog.arguments = bundleOf("REVIEW_PARAM" to param)
                dialog.showSafely(childFragmentManager)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // All three must hold: RESULT_OK, a non-null data intent and request code 1001. A
        // cancelled or data-less result sends nothing.
        if (resultCode == Activity.RESULT_OK && data != null && requestCode == 1001) {
            sendEvent(SwapEvent.VpnCheckPassed)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // If neither the parent fragment nor the activity implements OnActionListener, the
        // activity cast throws ClassCastException during attach.
        listener = parentFragment as? BuySellFragment.OnActionListener
            ?: requireActivity() as BuySellFragment.OnActionListener
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val swapBinding = binding
        swapBinding.swipeRefreshLayout.setOnRefreshListener { sendEvent(SwapEvent.Refresh) }
        val sellEditLayout = swapBinding.sellEditLayout
        sellEditLayout.setOnCodePickerListener { sendEvent(SwapEvent.SellCurrencyPickerClicked) }
        val receiveEditLayout = swapBinding.receiveEditLayout
        receiveEditLayout.setOnCodePickerListener { sendEvent(SwapEvent.ReceiveCurrencyPickerClicked) }

        val sellInput = bindInput(sellEditLayout)
        val sellTextWatcher = TextChangesWatcher(2, 0)
        val sellLauncher = sellInput.launcher
        // The text changes of each edit field are collected in its launcher's scope. Every change
        // is sent as an amount event, and the job is handed back to the launcher through onLaunch.
        val sellJob = sellTextWatcher.textChanges(sellInput.editText)
            .onEach { sendEvent(SwapEvent.SellAmountChanged(it)) }
            .launchIn(sellLauncher.scope)
        sellLauncher.onLaunch(sellJob)
        sellWatcher = sellTextWatcher

        val receiveInput = bindInput(receiveEditLayout)
        val receiveTextWatcher = TextChangesWatcher(2, 0)
        val receiveLauncher = receiveInput.launcher
        val receiveJob = receiveTextWatcher.textChanges(receiveInput.editText)
            .onEach { sendEvent(SwapEvent.ReceiveAmountChanged(it)) }
            .launchIn(receiveLauncher.scope)
        receiveLauncher.onLaunch(receiveJob)
        receiveWatcher = receiveTextWatcher

        sellEditLayout.setOnAmountValueClickListener { sendEvent(SwapEvent.AmountValueClicked(it)) }
        swapBinding.directionButton.setOnClickListener { sendEvent(SwapEvent.DirectionClicked) }
        swapBinding.swapButton.setOnClickListener {
            // The button is disabled at once so repeated taps send only one SwapClicked. It comes
            // back through an effect above or through the isSwapEnabled observer.
            it.isEnabled = false
            sendEvent(SwapEvent.SwapClicked)
        }

        // Each observe pairs a selector on SwapState with the view update to run for the selected
        // value.
        observe({ it.title }) { listener.onTitleChanged(it) }
        observe({ it.isRefreshingEnabled }) { swapBinding.swipeRefreshLayout.isEnabled = it }
        observe({ it.isRefreshing }) { swapBinding.swipeRefreshLayout.isRefreshing = it }
        observe({ it.sellCurrency }) { swapBinding.sellEditLayout.setCurrency(it, requireContext()) }
        observe({ it.receiveCurrency }) { swapBinding.receiveEditLayout.setCurrency(it, requireContext()) }
        observe(SwapState::amountSell, sellEditLayout::setTextUnwatched)
        observe(SwapState::amountReceive, receiveEditLayout::setTextUnwatched)
        observe(SwapState::isSellLoaderVisible, sellEditLayout::setLoaderIsVisible)
        observe(SwapState::isReceiveLoaderVisible, receiveEditLayout::setLoaderIsVisible)
        // A null error passes null to setError. A non-null error is resolved to text against the
        // current context.
        observe({ it.sellError }) { swapBinding.sellEditLayout.setError(it?.resolve(requireContext())) }
        observe({ it.receiveError }) { swapBinding.receiveEditLayout.setError(it?.resolve(requireContext())) }
        // The amount value is observed with an empty body, so it produces no view change.
        observe(SwapState::amountValue) { }
        observe({ it.isSwapEnabled }) { swapBinding.swapButton.isEnabled = it }
        observe({ it.availableBalance }) { binding.sellEditLayout.setAvailableBalance(it) }
        observe({ it.direction }) { listener.onDirectionChanged(it) }

        // Start is sent only on first creation, not when the view is rebuilt from saved state.
        // requireArguments throws if the fragment has no arguments, and currency_code may be
        // absent, giving null.
        if (savedInstanceState == null) {
            sendEvent(SwapEvent.Start(requireArguments().getString("currency_code")))
        }
    }
}
