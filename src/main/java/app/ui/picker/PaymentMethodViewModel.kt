/*
 * Backs the payment-method picker. Its initial state is the fixed three-row list from buildItems.
 * handleEvent maps back to CloseEffect and row taps to PaymentClickedEffect. That effect is filled
 * from the shared buy-crypto state in coordinator, so that state must be set before a tap can lead
 * anywhere.
 */
package app.ui.picker

import app.sharedstate.BuyCryptoStateHolder
import app.support.createPolicy
import com.jalronex.application.R
import com.jalronex.application.ui.base.events.BaseEvent
import app.dispatchers.AppDispatchers
import app.usecases.AuthMediatedRepositoryL
import tabs.TabHolder
import app.viewmodel5.BaseViewModel

class PaymentMethodViewModel(
    context: TabHolder,
    dispatchers: AppDispatchers,
    interactor: AuthMediatedRepositoryL,
    private val coordinator: BuyCryptoStateHolder
) : BaseViewModel(dispatchers, interactor, PaymentMethodState(buildItems())) {

    init {
        context.createPolicy()
    }

    override fun handleEvent(event: BaseEvent) {
        val pickerEvent = event as PickerEvent
        when (pickerEvent) {
            is BackEvent -> emitUiEvent(CloseEffect)
            is OnPaymentMethodClickedEvent -> {
                // Only the first row is available, so tapping the bank-transfer row or the third
                // row emits nothing.
                if (pickerEvent.item.isAvailable) {
                    // With no shared state yet, the tap is dropped silently; otherwise its uuid
                    // becomes the effect's flowId.
                    coordinator.state.value?.let {
                        emitUiEvent(
                            PaymentClickedEffect(
                                flowId = it.uuid,
                                flowType = it.flowType,
                                currencyFrom = it.currencyFrom,
                                currencyTo = it.currencyTo
                            )
                        )
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Kept in the companion because it runs while the superclass constructor arguments are
         * evaluated, before this instance exists; rows that omit isAvailable default to available.
         */
        private fun buildItems() = buildList {
            add(
                Item(
                    iconResId = R.drawable.fiat_1,
                    titleTextResId = R.string.select_fiat_debit_credit,
                    subTitleTextResId = 2131888268,
                )
            )
            add(
                Item(
                    iconResId = R.drawable.fiat_2,
                    titleTextResId = R.string.select_fiat_bank_transfer,
                    isAvailable = false
                )
            )
            add(
                Item(
                    iconResId = R.drawable.fiat_3,
                    titleTextResId = R.string.select_fiat_apple_pay,
                    isAvailable = false
                )
            )
        }
    }
}
