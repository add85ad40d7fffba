/*
 * Checks that a wallet, an IBAN and an amount are present, stops if the geofencing check fails,
 * sends a continue-tap analytics event with the formatted amount, then emits a
 * StartConfirmationEvent. That event carries the wallet and IBAN UUIDs, the amount, the stored fee
 * and the reference text.
 */
package app.binding

import app.analytics2.FiatWalletEventSender
import app.currency2.CurrencyFormatter
import app.markers.FiatWithdrawInteractor as WalletApi
import com.jalronex.domain.entities.data.wallet.FiatWithdrawParams

internal suspend fun continueWithdraw(viewModel: FiatWithdrawViewModel) {
    val wallet = viewModel.fiatWallet ?: throw IllegalStateException("No fiat wallet")
    val iban = viewModel.selectedIban.value ?: throw IllegalStateException("No chosen IBAN")
    val amount = viewModel.amountHint.value ?: throw IllegalStateException("No valid amount")
    val reference = viewModel.referenceText.value

    // Returns quietly on a false geofencing check, so no event is sent and no output is emitted.
    if (!viewModel.checkGeofencing()) return

    ((viewModel.interactor as WalletApi).getEventSender(viewModel.fiatWalletUuid) as FiatWalletEventSender)
        .sendEvent(
            "eur_withdraw_continue_tap",
            mapOf("defined_amount" to CurrencyFormatter.formatFiat(wallet.currency, amount, noGrouping = false)),
        )

    viewModel.emitOutput(
        StartConfirmationEvent(
            FiatWithdrawParams(
                wallet.uuid,
                iban.uuid,
                amount,
                viewModel.fee,
                reference
            )
        )
    )
}
