/*
 * Drives the fiat withdrawal screen: view listeners and text watchers turn user input into events
 * for FiatWithdrawViewModel, and onCollectLatest binds each FiatWithdrawState field to one view.
 * Effects from the view model come back through handleScreenAction, which opens the IBAN picker,
 * adds the confirmation fragment or starts ResultActivity. onViewCreated registers every listener
 * and collector before it sends FiatWalletDataEvent, so the first state built from the wallet
 * reaches the views. A keyboard observer is created in onViewCreated and released in
 * onDestroyView.
 */
package app.binding

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope

import app.ui.navigation2.BaseScreenFragment
import com.jalronex.application.ui.general.result.ResultActivity
import databinding.FragmentFiatWithdrawBinding
import app.support.addFragmentToParent
import app.support.observeKeyboard
import app.support.showFragment
import app.withdraw.ibanpicker.IbanPickerDialog
import app.withdraw.ibanpicker.IbanPickerDialog.OnActionListener as IbanPickerListener
import app.core4.RiskManager
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.events.ResultModeWarning
import app.analytics.ScreenInfo
import input.format.BaseTextWatcher
import input.format.NumberFormatWatcher
import input.format.PlainTextWatcher
import app.viewmodel5.BaseViewModel
import app.withdraw.FiatWithdrawConfirmFragment as FiatWithdrawConfirmationFragment
import app.ui.navigation2.StateView

class FiatWithdrawFragment :
    BaseScreenFragment(
        FragmentFiatWithdrawBinding::inflate
    ),
    IbanPickerListener, StateView<FiatWithdrawState> {

    /**
     * The base class inflates with FragmentFiatWithdrawBinding::inflate from the constructor, so
     * this cast always matches.
     */
    override val binding: FragmentFiatWithdrawBinding get() = super.binding as FragmentFiatWithdrawBinding

    private val viewModel: FiatWithdrawViewModel by viewModels { FiatWithdrawViewModel.Factory }

    override fun getScreenInfo(): ScreenInfo = ScreenInfo.FIAT_WITHDRAW

    /**
     * Hands the same fragment-scoped view model to the base class as its event view model.
     */
    override val eventViewModel: BaseViewModel get() = viewModel

    override fun handleScreenAction(effect: FiatWithdrawEffect) {
        when (effect) {
            is ShowIbansEvent -> {
                // The picker gets the wallet UUID and the currently chosen IBAN UUID through its
                // arguments, under "fiat_wallet_uuid" and "iban_uuid".
                val dialog = IbanPickerDialog()
                dialog.arguments = bundleOf(
                    "fiat_wallet_uuid" to effect.fiatWalletUuid,
                    "iban_uuid" to effect.initialIbanUuid
                )
                showFragment(dialog, childFragmentManager)
            }

            is StartConfirmationEvent -> {
                val fragment = FiatWithdrawConfirmationFragment()
                fragment.arguments = bundleOf("params" to effect.params)
                // The confirmation screen is added to the parent rather than shown as a child, and
                // gets its params under the "params" key.
                addFragmentToParent(this, fragment)
            }

            is ResultActionListener -> {
                val intent = Intent(requireContext(), ResultActivity::class.java)
                // Opens ResultActivity in warning mode with request code 1001.
                intent.putExtra("mode", ResultModeWarning)
                @Suppress("DEPRECATION")
                startActivityForResult(intent, 1001)
                // Passing 0 for both animations shows the activity switch with no transition.
                requireActivity().overridePendingTransition(0, 0)
            }
        }
    }

    /**
     * Exists only between onViewCreated and onDestroyView; nullable so it can be dropped with the
     * view.
     */
    private var riskManager: RiskManager? = null

    override fun onDestroyView() {
        super.onDestroyView()
        // Released and cleared here so the keyboard observer does not outlive the destroyed view.
        riskManager?.release()
        riskManager = null
    }

    override fun onResume() {
        super.onResume()
        // Sent on every resume, including the return from ResultActivity.
        sendEvent(ErrorCause)
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        with(binding) {
            topAppBar.setOnBackClickListener { onBackAndHideKeyboard() }
            // The review button and the account row both send the same event.
            btnReview.setOnClickListener { sendEvent(BankAccountClickEvent) }
            accountEdit.setOnClickListener { sendEvent(BankAccountClickEvent) }
            amountInput.setOnChipClickListener { sendEvent(AmountChipClickedEvent(it)) }
            // The amount input is formatted with the minor unit of the first known withdraw currency
            viewLifecycleOwner.lifecycleScope.launch {
                // Suspends until the state has a non-null currency; first() then stops collecting,
                // so a later currency change does not rebuild the watcher.
                val currency = viewModel.state.map { it.amountCurrency }.filterNotNull().first()
                val amountEdit = amountInput.amountEdit
                val binder = inputBinder.value
                val watcher = NumberFormatWatcher(currency.minorUnit, 0)
                // Each formatted amount is sent as AmountChangedEvent; the job runs in the
                // binder's scope and is registered with its jobCollector.
                val job = watcher.observe(amountEdit)
                    .onEach { sendEvent(AmountChangedEvent(it)) }
                    .launchIn(binder.scope)
                binder.jobCollector(job)
            }
            // Turning off Android's saved view state keeps a restored field from overriding the
            // amount that the state collectors write back.
            amountInput.amountEdit.isSaveEnabled = false
            headerLayout.setOnClickListener { sendEvent(HeaderClickEvent) }
            descriptionLayout.editText.setSingleLine(true)
            descriptionLayout.setClearVisibility(true)
            val descriptionHolder = editTextHolder(descriptionLayout)
            val descriptionWatcher: BaseTextWatcher = PlainTextWatcher(1)
            val descriptionBinder = descriptionHolder.binder
            // Each description change is sent as DescriptionChangedEvent, wired the same way as
            // the amount watcher.
            val descriptionJob = descriptionWatcher.observe(descriptionHolder.editText)
                .onEach { sendEvent(DescriptionChangedEvent(it)) }
                .launchIn(descriptionBinder.scope)
            descriptionBinder.jobCollector(descriptionJob)
            descriptionLayout.editText.isSaveEnabled = false
            continueButton.setOnClickListener { sendEvent(ContinueClickEvent) }
            // Only buttonLayout is passed to the keyboard observer, with an empty callback; the
            // returned handle is kept for release.
            riskManager = observeKeyboard(this@FiatWithdrawFragment, arrayOf<View>(buttonLayout)) {
            }
            // Text values are resolved against the current context each time they change.
            onCollectLatest(TitleProperty) { topAppBar.setTitle(it.get(requireContext())) }
            onCollectLatest(HeaderProperty) { headerTitle.text = it.get(requireContext()) }
            onCollectLatest(HeaderCurrencyImageAssetProperty) { headerCurrencyImage.setImageAsset(it) }
            onCollectLatest(HeaderBalanceProperty, tvSubtitle::setText)
            onCollectLatest(IbanProperty) { ibanText.text = it.get(requireContext()) }
            onCollectLatest(AmountCurrencyProperty) { amountInput.setCurrency(it) }
            onCollectLatest(AmountChipProperty, amountInput::setSelectedChip)
            onCollectLatest(AmountProperty, amountInput::setAmountState)
            onCollectLatest(RateAmountProperty, amountInput::setRateAmount)
            // A null error is passed through as null.
            onCollectLatest(AmountErrorProperty) { amountInput.setError(it?.get(requireContext())) }
            onCollectLatest(AvailableAmountProperty, amountInput::setFooterValue)
            onCollectLatest(FeeProperty) { feeRow.setFee(it) }
            onCollectLatest(FinalAmountProperty, subtitle::setText)
            onCollectLatest(IsFinalAmountActiveProperty) { subtitle.isEnabled = it }
            onCollectLatest(DescriptionProperty, descriptionLayout::setTextUnwatched)
            onCollectLatest(ContinueEnabledProperty, continueButton::setEnabled)
            onCollectLatest(FiatWithdrawState::isLoading) {
                progress.visibility = if (it) View.VISIBLE else View.GONE
            }
            // The wallet UUID argument is required; without it the screen fails at once with
            // IllegalArgumentException. It is sent last, after all collectors are registered.
            val fiatWalletUuid = requireArguments().getString("fiat_wallet_uuid")
                ?: throw IllegalArgumentException("No fiat wallet UUID")
            sendEvent(FiatWalletDataEvent(fiatWalletUuid))
        }
    }

    override fun onBackAndHideKeyboard() {
        super.onBackAndHideKeyboard()
        // The base back handling runs first, then the view model is told through BackAction.
        sendEvent(BackAction)
    }
}
