package app.transaction.detail

import app.currency.ui.getIcon
import app.currency2.CurrencyFormatter
import app.keyboard.StringResource
import com.jalronex.application.R
import com.jalronex.domain.entities.data.currency.Currency
import com.jalronex.domain.entities.data.transaction.Transaction
import kotlin.math.abs

/*
 * The details view model's copy forms of the screen's state (TransactionState2, which the details
 * composable reads): what the view model writes under its names lands in the fields the screen shows.
 */

/** The headline goes to the toolbar, the title above the amounts; share shows for transfers. */
internal fun TransactionState2.copy(headline: StringResource, title: StringResource, showStripe: Boolean): TransactionState2 =
    copy(toolbarTitleProvider = headline, titleProvider = title, isShareVisible = showStripe)

/** A transfer still waiting for its e-mail confirmation can be cancelled. */
internal fun TransactionState2.copy(showDummy: Boolean): TransactionState2 =
    copy(isCancelButtonVisible = showDummy)

/** The rows of the details card. */
internal fun TransactionState2.copy(details: List<TransactionState>): TransactionState2 =
    copy(items = details)

/**
 * The loaded transaction: its amounts, wallet verification for one awaiting a self-hosted wallet's signature, the
 * on-hold actions for one awaiting the counterparty's data.
 */
internal fun TransactionState2.copy(transaction: Transaction): TransactionState2 {
    val (first, second) = transaction.amounts()
    return copy(amount1Data = first, amount2Data = second,
        isVerifyWalletVisible = transaction.status.isNeedSignature, isOnHoldButtonsVisible = transaction.status.isNeedCounterpartyInfo)
}

/**
 * A swap's sides (this wallet's and the correspondent's, by its direction), a buy's fiat paid and coin received, a
 * sale's coin sold and fiat received, what left before what arrived; any other transaction's one amount, sent (a send
 * or a stake) or received.
 */
private fun Transaction.amounts(): Pair<AmountData?, AmountData?> = when (this) {
    is Transaction.Exchange -> {
        val own = amountData(if (direction.isSend) R.string.you_sent else R.string.you_received, currency, amount)
        val other = amountData(if (direction.isSend) R.string.you_received else R.string.you_sent, correspondentCurrency, correspondentAmount)
        if (direction.isSend) own to other else other to own
    }
    is Transaction.Buy -> amountData(R.string.amount_paid, fiatCurrencyData, fiatAmount) to amountData(R.string.you_received, currency, amount)
    is Transaction.Sell -> amountData(R.string.you_sell, currency, amount) to amountData(R.string.amount_received, fiatCurrencyData, fiatAmount)
    is Transaction.TransferInternal -> amountData(if (direction.isSend) R.string.you_sent else R.string.you_received, currency, amount) to null
    is Transaction.Transfer, is Transaction.Stake, is Transaction.StakeMore -> amountData(R.string.you_sent, currency, amount) to null
    else -> amountData(R.string.you_received, currency, amount) to null
}

/** [amount] of [currency] without its sign (the title gives the direction), under [title]; none without a currency or amount. */
private fun amountData(title: Int, currency: Currency?, amount: Double?): AmountData? =
    if (currency == null || amount == null) null
    else AmountData(title, currency.getIcon(), currency.code.value, CurrencyFormatter.formatCurrency(currency, abs(amount), false), null)

/** The view model's name for its load/finish handler ([TransactionScreenHandler]: 0 the loaded data, others the loader). */
typealias ConfigHandler = TransactionScreenHandler

/** The details flow's values to [onNext] (the view model's form of collecting its load). */
internal fun app.flow.FlowEventHandler.onResult(onNext: (Any?) -> Unit): kotlinx.coroutines.Job = launch(onNext, null)
