/*
 * Immutable state of the waiting-deposit screen. It holds the currencies and amounts for the two
 * info rows, the locale used in the disclaimer link, and the latest notification permission
 * answer.
 */
package app.ui.notify

import app.state.BaseState
import com.jalronex.domain.entities.data.currency.Currency
import com.jalronex.domain.enums.VengaLocale

data class WaitingDepositState(
    val currencyFrom: Currency.Fiat?,
    val currencyTo: Currency?,
    val amountFrom: String?,
    val amountTo: String?,
    val isNotificationPermissionGranted: Boolean?,
    val vengaLocale: VengaLocale,
) : BaseState() {
    /** The permission's answer in the view model's form; the state keeps no loading flag of its own. */
    fun copy(notificationPermissionGranted: Boolean, isDataLoading: Boolean): WaitingDepositState =
        copy(isNotificationPermissionGranted = notificationPermissionGranted)

    /**
     * Fixed format string listing every field; uuid and flowType are always printed as literal
     * null.
     */
    override fun toString() =
        "WaitingDepositState(uuid=null, flowType=null, currencyFrom=$currencyFrom, currencyTo=$currencyTo, amountFrom=$amountFrom, amountTo=$amountTo, isNotificationPermissionGranted=$isNotificationPermissionGranted, vengaLocale=$vengaLocale)"
}
