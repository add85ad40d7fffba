/*
 * Turns a tap on a percentage chip into an amount and fee, records the chip, sends an analytics
 * event, fills an empty amount field, publishes the fee and requests validation. FixedPercentage
 * takes a share of the balance. MaxPercentage takes the largest amount that the limits and the
 * balance allow, reduced so that amount plus fee fits the balance.
 */
package app.binding

import app.currency2.CurrencyFormatter
import app.analytics2.FiatWalletEventSender
import app.percent.FixedPercentage
import app.percent.MaxPercentage
import app.support2.roundToScale
import app.markers.FiatWithdrawInteractor as WalletApi
import java.math.RoundingMode

internal suspend fun handleDefinedAmountTap(viewModel: FiatWithdrawViewModel, event: AmountChipClickedEvent) {
    val wallet = viewModel.fiatWallet ?: throw IllegalStateException("No fiat wallet")
    // A zero or negative balance makes the tap do nothing.
    if (wallet.balance <= 0) return

    val limits = viewModel.withdrawLimits ?: throw IllegalStateException("No limits")

    val amount = when (event.amountValue) {
        is FixedPercentage -> {
            (wallet.balance / 100 * event.amountValue.percentValue).roundToScale(2, RoundingMode.DOWN).also {
                // Example: a balance of 250 at 10% gives 250 / 100 * 10 = 25.00, rounded down to 2
                // decimals, and the fee is fetched for 25.00.
                viewModel.fee =
                    (viewModel.interactor as WalletApi).getFiatWalletsManager().getFiatWithdrawFee(wallet.uuid, it)
            }
        }

        is MaxPercentage -> {
            // Below the minimum withdraw amount, both the amount and the fee become zero.
            if (wallet.balance < limits.minAmount) {
                viewModel.fee = 0.0
                0.0
            } else {
                // Null limits are dropped, and since the balance is never null the min always has
                // a value.
                val maxAmountWithFee = listOfNotNull(
                    limits.maxAmount,
                    limits.dailyRemainingAmount,
                    wallet.balance
                ).min()

                (viewModel.interactor as WalletApi).getFiatWalletsManager().getFiatWithdrawFee(
                    wallet.uuid,
                    maxAmountWithFee
                ).also {
                    viewModel.fee = it
                }

                when {
                    // A fee that takes the whole balance leaves nothing to withdraw.
                    viewModel.fee >= wallet.balance -> {
                        0.0.also { viewModel.fee = 0.0 }
                    }
                    // Example: a balance of 100, a cap of 100 and a fee of 2 give 102 > 100, so
                    // the amount becomes 98 and the fee is fetched again for 98.
                    maxAmountWithFee + viewModel.fee > wallet.balance -> {
                        // Leave room for the fee within the balance
                        (wallet.balance - viewModel.fee).also {
                            viewModel.fee =
                                (viewModel.interactor as WalletApi).getFiatWalletsManager()
                                    .getFiatWithdrawFee(wallet.uuid, it)
                        }
                    }
                    else -> {
                        maxAmountWithFee
                    }
                }
            }
        }
        else -> return
    }
    // This is reached only for the two chip types, because other types return early and leave the
    // state unchanged.
    viewModel.walletState.value = event.amountValue

    val formattedFiat = CurrencyFormatter.formatFiat(wallet.currency, amount, noGrouping = false)

    ((viewModel.interactor as WalletApi).getEventSender(viewModel.fiatWalletUuid) as FiatWalletEventSender).sendEvent(
        "eur_withdraw_defined_amount_buttons_tap",
        mapOf("defined_amount" to formattedFiat),
        true,
        true
    )

    // Writes the amount only while the field is still null, so existing input is kept.
    viewModel.amountInput.compareAndSet(null, formattedFiat)

    viewModel.publishFee(amount)
    // The second argument is false only for the max chip.
    viewModel.requestValidation(false, event.amountValue !is MaxPercentage)
}
