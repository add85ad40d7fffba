/*
 * Drives a payment-method picker: the options configured for the document are read from the screen
 * state, and one nullable selected type key, held in a MutableStateFlow, feeds a custom flow that
 * rebuilds the whole view state on each change. buildViewStateFlow first checks the option count,
 * then createViewStateFlow preselects the first option and wraps the selection flow. Item clicks
 * write that same selection and continue reads it. Continue then re-derives the options from the
 * awaited view state and fires an event only for a bank-card option.
 */
package com.ixrevan.sns.internal.features.presentation.paymentmethod.selector

import androidx.lifecycle.viewModelScope

import com.ixrevan.sns.core.presentation.base.BaseViewModel
import com.ixrevan.sns.core.presentation.base.BaseViewModel.ScreenState
import com.ixrevan.sns.core.presentation.base.BaseViewModel.ViewEvent
import com.ixrevan.sns.core.presentation.base.BaseViewModel.ScreenEvent2

import com.ixrevan.sns.internal.core.analytics.AnalyticsTracker
import com.ixrevan.sns.internal.core.analytics.Control
import com.ixrevan.sns.internal.core.analytics.Screen
import com.ixrevan.sns.internal.core.common.FlowResult
import com.ixrevan.sns.internal.features.data.model.common.Document
import com.ixrevan.sns.internal.features.data.model.common.PhotosAmount
import com.ixrevan.sns.internal.features.data.repository.common.CommonRepository
import com.ixrevan.sns.internal.features.data.repository.dynamic.DynamicRepository
import com.ixrevan.sns.internal.features.data.repository.dynamic.DynamicRepository.StringResolver
import com.ixrevan.sns.internal.features.domain.utils.LoggerConfig
import com.ixrevan.sns.internal.features.domain.utils.LoggerFactory
import com.ixrevan.sns.internal.features.presentation.paymentmethod.PaymentMethodMapper
import com.ixrevan.sns.internal.features.presentation.paymentmethod.PaymentMethodOption

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

internal class PaymentMethodSelectorViewModel(
    private val document: Document,
    repository: CommonRepository,
    dynamicRepository: DynamicRepository,
) : BaseViewModel(repository, dynamicRepository) {

    /**
     * Every text field falls back to an empty string when no resolver is present; continueEnabled
     * is true exactly when some type key is selected.
     */
    data class ViewState(
        val title: CharSequence,
        val sectionHeader: CharSequence,
        val continueButtonText: CharSequence,
        val continueEnabled: Boolean,
        val items: List<SelectableItem>,
    ) : BaseViewModel.ViewStates.ViewStateBase()

    data class SelectableItem(
        val typeKey: String,
        val title: CharSequence,
        val isSelected: Boolean,
    )

    /**
     * Each collection subscribes to source and maps every emitted selection into a complete
     * ViewState, so all strings are resolved again on each emission.
     */
    private class OptionsFlow(
        private val source: Flow<String?>,
        private val resolver: StringResolver?,
        private val options: List<PaymentMethodOption>,
    ) : Flow<ViewState> {
        override suspend fun collect(collector: FlowCollector<ViewState>) {
            source.collect(
                OptionsFlowCollector(
                    collector = collector,
                    resolver = resolver,
                    options = options
                )
            )
        }

        private class OptionsFlowCollector(
            private val collector: FlowCollector<ViewState>,
            private val resolver: StringResolver?,
            private val options: List<PaymentMethodOption>,
        ) : FlowCollector<String?> {
            override suspend fun emit(value: String?) {
                // Example: options with type keys A and B and value B give items A unselected and
                // B selected; a value matching no option leaves every item unselected but still
                // enables continue, since only null disables it.
                collector.emit(
                    ViewState(
                        title = resolver?.getString("sns_paymentmethods_selector_title") ?: "",
                        sectionHeader = resolver?.getString("sns_paymentmethods_selector_section") ?: "",
                        continueButtonText = resolver?.getString("sns_paymentmethods_selector_action_continue") ?: "",
                        continueEnabled = (value != null),
                        items = options.map { option ->
                            SelectableItem(
                                typeKey = option.typeKey,
                                title = resolver?.getString(option.titleKey) ?: "",
                                isSelected = (option.typeKey == value)
                            )
                        }
                    )
                )
            }
        }
    }

    override val documentType: String get() = "PAYMENT_METHODS"

    private val logger = LoggerFactory.create(LoggerConfig(), "SNSPaymentMethodSelector")

    private val analytics = AnalyticsTracker(Screen.PaymentMethodsSelectorScreen, document.type.value)

    /**
     * Null means no choice; this one flow is shared by the view-state flow, item selection and the
     * continue handler.
     */
    private val selectedType = MutableStateFlow<String?>(null)

    @Suppress("ConvertCallChainIntoSequence")
    override fun buildViewStateFlow(screenState: ScreenState): Flow<ViewState> {
        // Find options list
        val options = findOptions(screenState)

        // Auto-continue if only 1 option
        when {
            // An empty option list is reported through throwError instead of being shown as an
            // empty selector.
            options.isEmpty() -> {
                logger.logError("buildViewStateFlow: 0 options → throwError")
                throwError(IllegalStateException("No payment methods available for applicant"), "PAYMENT_METHODS")
            }
            // A single option is handed to actions for auto-open instead of waiting for a choice.
            options.size == 1 -> {
                logger.logError("buildViewStateFlow: 1 options → requestAutoOpen")
                actions.requestAutoOpen(options.first())
            }
            else -> Unit // multiple options → show selector
        }

        // The view state flow is returned for every option count.
        return createViewStateFlow(screenState, options)
    }

    fun createViewStateFlow(
        screenState: ScreenState,
        options: List<PaymentMethodOption>,
    ): Flow<ViewState> {
        // Preselect the first option only if nothing has been selected yet
        if (selectedType.value == null) {
            // Example: options A and B with no prior selection preselect A; an earlier selection
            // is kept because this block is skipped.
            val firstTypeKey = options.firstOrNull()?.typeKey
            if (firstTypeKey != null) {
                // compareAndSet writes only while the value is still null, so a selection made
                // between the check and this write is not overwritten.
                selectedType.compareAndSet(null, firstTypeKey)
            }
        }
        return OptionsFlow(
            source = selectedType,
            resolver = screenState.strings,
            options = options
        )
    }

    override fun handleEvent(event: ViewEvent) {
        when (event) {
            is DismissEvent -> onDismissRequested()
            is OnItemSelected -> onItemSelected(event.typeKey)
            is ContinueClickEvent -> onContinueClicked()
        }
    }

    fun onItemSelected(typeKey: String) {
        logger.logError("onItemSelected, typeKey=$typeKey")
        analytics.trackClick(Control.ListItem, mapOf("selected" to typeKey))
        selectedType.value = typeKey
    }

    private fun onContinueClicked() {
        // Continue does nothing without a selection, which matches continueEnabled being false in
        // that state.
        val selected = selectedType.value ?: return
        logger.logError("onContinueClicked, selected=$selected")
        analytics.trackClick(Control.ContinueButton, mapOf("selected" to selected))
        viewModelScope.launch {
            // Options come from the latest view state rather than a captured list; if the selected
            // key is no longer among them, the coroutine ends without firing anything.
            val options = findOptions(awaitViewState())
            val option = options.firstOrNull { it.typeKey == selected } ?: return@launch
            fireOpenEventFor(option)
        }
    }

    private fun fireOpenEventFor(option: PaymentMethodOption) {
        // Only bank-card options produce an event; any other option type is ignored here.
        if (option is PaymentMethodOption.BankCardOption) {
            fireEvent(OpenBankCardFlow(photosAmount = option.photosAmount))
        }
    }

    /**
     * Each nullable step short-circuits, so a missing state, config, document config or
     * payment-method list all yield an empty list.
     */
    private fun findOptions(screenState: ScreenState?): List<PaymentMethodOption> {
        return screenState
            ?.config
            ?.documentConfig(document.type)?.paymentMethods
            ?.let { PaymentMethodMapper.toOptions(it) }
            .orEmpty()
    }

    fun onDismissRequested() = actions.dismiss()

    /**
     * Cancel finishes the flow with a Cancelled result, and auto-open goes through the same event
     * path as the continue button.
     */
    private val actions = SelectorActions(
        finishFlow = { finish(FlowResult.FlowResultKind.Cancelled) },
        openFlow = { option -> fireOpenEventFor(option) },
        logger = logger,
    )

    /**
     * Carries the chosen bank-card option's photos amount to the consumer of screen events.
     */
    data class OpenBankCardFlow(val photosAmount: PhotosAmount) : ScreenEvent2
}
