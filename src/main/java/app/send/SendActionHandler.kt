/*
 * One callback type whose kind picks the job: store a rate, reset the fee fields of a
 * SendDataState, handle an error by posting an error state and clearing input flags, route a
 * checkbox result, store a conversion rate and update state, apply a fetched fee, or map a fee
 * error to an error state. Kind 5 is the main path. It stores the fee and formats it, then
 * computes amount plus fee against a cap. When the cap is reached and a chip is selected, it may
 * lower the amount, then posts a state update and revalidates the amount.
 */
package app.send

import amountformat.formatWithCode
import amountformat.formatWithSymbol
import app.percent.MaxPercentage
import com.jalronex.domain.entities.data.rate.RateData
import com.jalronex.domain.entities.data.transfer.TransferFeeData
import errors.ErrorStateUpdate
import exceptions.ClientException
import exceptions.ConnectionException
import exceptions.LimitException
import exceptions.ServerException
import exceptions.TimeoutException
import exceptions.UnknownException
import exceptions.ValidationException
import fees.FeeStateUpdate
import kotlin.jvm.internal.Ref
import rates.RateStateUpdate
import strings.RawString
import totals.TotalStateUpdate
import app.wallet.formatWalletAmount

class SendActionHandler(private val owner: TransferViewModel, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val rateData = p1 as RateData
                // Kept only as currentRate. The conversion below uses rateData, which kind 4 sets.
                owner.currentRate = rateData
            }
            1 -> {
                val state = p1 as SendDataState
                // Returns a copy that shows the bare amount as the final total with a "0.00" fee
                // and the send button disabled.
                return state.copy(
                    fee = RawString("0.00"),
                    isFeePromo = "0.00" ==
                        "Zero",
                    finalAmount = owner.getWalletData().formatWalletAmount(owner.amount),
                    isFinalAmountZero = owner.amount.isZero(),
                    isSendButtonEnabled = false
                )
            }
            2 -> {
                val error = p1 as Throwable

                // Error types not listed here post no error state, but the flag resets below still
                // run for every error.
                when (error) {
                    is ConnectionException,
                    is TimeoutException -> owner.updateState(ErrorStateUpdate(19))
                    is ServerException,
                    is ClientException,
                    is UnknownException -> owner.updateState(ErrorStateUpdate(20))
                    else -> Unit
                }

                // These run for any throwable, so a failure always leaves fiat input off, the
                // transfer non-internal and the form reset without clearing.
                owner.fiatInputEnabled = false
                owner.isInternalTransfer.value = false
                owner.resetForm(clear = false)
            }
            3 -> {
                val isChecked = p1 as Boolean
                // A true value dispatches an action, and a false value dispatches an event
                // instead.
                if (isChecked) {
                    owner.dispatchAction(ImageGatheringInteractor)
                } else {
                    owner.dispatchEvent(ChallengesEvent)
                }
            }
            4 -> {
                val rateData = p1 as RateData
                // Stored before RateStateUpdate, which receives the view model and may read it.
                owner.rateData = rateData
                owner.updateState(RateStateUpdate(6, rateData, owner))
            }
            5 -> {
                val transferFeeData = p1 as TransferFeeData
                owner.transferFee = transferFeeData
                val amount = owner.amount

                // Example: fiat input enabled, amount 1.0 and fee 0 show "Zero". Any non-zero fee,
                // or a zero amount, is formatted with the currency code instead.
                val formattedFee = if (owner.fiatInputEnabled && !amount.isZero() && transferFeeData.fee.isZero()) {
                    "Zero"
                } else {
                    owner.getWalletData().currency.formatWithCode(transferFeeData.fee, false)
                }
                // Shared with the state update, which reads its latest value
                val finalAmount = Ref.DoubleRef()
                finalAmount.element = owner.amount + transferFeeData.fee
                val finalAmountFormatted = owner.getWalletData().formatWalletAmount(finalAmount.element)

                val updatedFinalAmount = owner.amount + transferFeeData.fee
                // The cap is the largest of the non-null candidates. If all three were null, max()
                // on the empty list would throw NoSuchElementException.
                val maxAmount = listOfNotNull(
                    owner.balance,
                    owner.getActiveLimits()?.max,
                    owner.getMaxAmountInCrypto()
                ).max()

                val _selectedChip = owner.selectedChip
                // Example: balance 10 and limit 8 give a cap of 10. Amount 9.9 plus fee 0.2 gives
                // 10.1, which is at least 10, so this branch runs. With any other chip, or none,
                // the total branch below runs.
                if (updatedFinalAmount >= maxAmount && _selectedChip != null) {
                    val newAmount = Ref.DoubleRef()
                    newAmount.element = owner.amount

                    // Only the MaxPercentage chip has the fee taken off. In the example above,
                    // 10.1 exceeds 10, so the amount becomes 9.7 and the total 9.9. Other chips
                    // keep the amount but still take the FeeStateUpdate path.
                    if (_selectedChip is MaxPercentage &&
                        (newAmount.element + transferFeeData.fee) > listOfNotNull(
                            owner.balance,
                            owner.getActiveLimits()?.max,
                            owner.getMaxAmountInCrypto()
                        ).max()
                    ) {
                        newAmount.element -= transferFeeData.fee
                    }

                    // rate!! throws if the stored rate has no rate. Otherwise the new amount is
                    // converted and shown in the target currency.
                    val formattedAlternativeAmount = (newAmount.element * owner.rateData.rate!!)
                        .formatWithSymbol(owner.rateData.targetCurrency)
                    // The amount is written back before finalAmount is recomputed, so the shared
                    // total matches the adjusted amount.
                    owner.amount = newAmount.element
                    finalAmount.element = owner.amount + transferFeeData.fee

                    owner.updateState(
                        FeeStateUpdate(formattedFee, owner, finalAmount, newAmount, formattedAlternativeAmount, 5)
                    )
                } else {
                    owner.updateState(TotalStateUpdate(formattedFee, owner, finalAmount, finalAmountFormatted))
                }
                // Runs after either branch, so validation sees the fee and any adjusted amount.
                owner.validateAmount()
            }
            else -> {
                // Any other throwable, such as ConnectionException or ClientException, is ignored
                // here.
                when (p1 as Throwable) {
                    is TimeoutException -> owner.updateState(ErrorStateUpdate(16))
                    is ServerException,
                    is ValidationException,
                    is UnknownException -> owner.updateState(ErrorStateUpdate(17))
                    is LimitException -> owner.updateState(ErrorStateUpdate(18))
                }
            }
        }
        // Every kind except 1 returns Unit.
        return Unit
    }
}
