/*
 * Loads one transaction and turns it into the on-hold screen state. A DataEvent stores the ids and
 * requests the transaction from the repository. A loaded transaction fills in the currency, code
 * and amount, then dispatches BluetoothProbe, which builds the detail rows from the stored
 * transaction. BackEvent3 either navigates back or asks for the closing confirmation, depending on
 * a preference flag. The transactionIds and transaction fields carry data between these events, so
 * BluetoothProbe does nothing until a load has finished.
 */
package app.event

import app.viewmodel5.launchWithSuccess
import app.viewmodel5.requestWithEvent
import app.analytics.AnalyticsTracker
import app.dateformat.DateFormat2
import app.datetime.MaskFormatter
import app.dispatchers.AppDispatchers
import app.draw.ResourceId
import app.flow4.TransactionInteractor
import app.keyboard.ErrorText
import app.keyboard.StringResource
import app.state.BaseState
import app.support.CurrencyUiModel
import app.support2.ellipsizeMiddle
import app.viewmodel5.LogoutViewModel
import com.jalronex.application.ui.base.events.BaseEvent
import com.jalronex.domain.entities.data.currency.Currency
import com.jalronex.domain.entities.data.transaction.Transaction
import com.jalronex.domain.entities.data.transaction.TransactionIds
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.format
import kotlinx.datetime.toLocalDateTime

class TransactionDetailViewModel(
    dispatchers: AppDispatchers,
    analyticsTracker: AnalyticsTracker,
    initialState: BaseState,
) : LogoutViewModel(dispatchers, analyticsTracker, initialState) {

    /**
     * Kept from the last DataEvent so that back handling can pass them to the confirmation.
     */
    var transactionIds: TransactionIds? = null
    /**
     * The last loaded transaction, read by the BluetoothProbe branch to build rows.
     */
    var transaction: Transaction? = null

    override fun onEvent(event: BaseEvent) {
        // Any event that is not a ScreenEvent2 makes this cast throw.
        val screenEvent = event as ScreenEvent2
        when (screenEvent) {
            is DataEvent -> {
                transactionIds = screenEvent.transactionIds
                val uc = interactor as TransactionInteractor
                val walletUuid = screenEvent.transactionIds.walletUuid
                val txUuid = screenEvent.transactionIds.transactionUuid
                // The transaction is looked up by both the wallet uuid and the transaction uuid.
                val request = requestWithEvent(
                    screenEvent,
                    uc.transactionRepository.getTransaction(walletUuid, txUuid),
                )
                request.enabled = false
                request.launchWithSuccess {
                    onTransactionLoaded(it)
                }
            }
            is BluetoothProbe -> {
                val tx = transaction
                if (tx == null) return
                // Only deposits get detail rows; for other transaction types the row list is left
                // unchanged.
                if (tx is Transaction.Deposit) {
                    // Timestamp shown in the device's time zone
                    val instant = Instant.fromEpochMilliseconds(tx.timestamp)
                    val timeZone = TimeZone.currentSystemDefault()
                    val dateFormat = LocalDateTime.Format(MaskFormatter(DateFormat2.DD_MM_YYYY_HH_MM, 0))
                    val dateText = instant.toLocalDateTime(timeZone).format(dateFormat)
                    val dateItem = ListItem(
                        iconSource = ResourceId(2131231060),
                        titleProvider = StringResource(2131886824),
                        valueProvider = ErrorText(dateText),
                    )
                    // Non-crypto currencies have no network, so the value falls back to an empty
                    // string.
                    val networkItem = ListItem(
                        iconSource = ResourceId(2131231474),
                        titleProvider = StringResource(2131887436),
                        valueProvider = ErrorText((tx.currency as? Currency.Crypto)?.network.orEmpty()),
                    )
                    // The sender address is shortened in the middle by ellipsizeMiddle before
                    // display.
                    val senderItem = ListItem(
                        iconSource = ResourceId(2131231545),
                        titleProvider = StringResource(2131888250),
                        valueProvider = ErrorText(tx.senderAddress.ellipsizeMiddle()),
                    )
                    val descItem = ListItem(
                        iconSource = ResourceId(2131231413),
                        titleProvider = StringResource(2131886883),
                        valueProvider = ErrorText(tx.description),
                    )
                    // Rows keep this order: date, network, sender, then the description only when
                    // it has non-blank text. For example, a description made only of spaces gives
                    // three rows.
                    val itemList = buildList {
                        add(dateItem)
                        add(networkItem)
                        add(senderItem)
                        if (tx.description.isNotBlank()) {
                            add(descItem)
                        }
                    }
                    // The rows are handed to takeLatestHelper together with the current state
                    // value.
                    updateState { takeLatestHelper(it, itemList) }
                }
            }
            is BackEvent3 -> {
                // The dontShowOnHoldFlag preference decides whether closing needs a confirmation
                // first.
                val repo = (interactor as TransactionInteractor).preferences
                if (repo.dontShowOnHoldFlag) {
                    emitUiEvent(NavigateBackAction)
                } else {
                    val ids = transactionIds
                    // If no DataEvent has set the ids yet and the flag is off, a back event emits
                    // nothing.
                    if (ids != null) {
                        emitUiEvent(ShowClosingConfirmation(ids))
                    }
                }
            }
        }
    }

    /** The repository's answer: a transaction that is not found leaves the screen as it is. */
    @JvmName("onTransactionLoadedOrNull")
    private fun onTransactionLoaded(tx: Transaction?) {
        if (tx != null) onTransactionLoaded(tx)
    }

    /**
     * Stores the transaction first so that the BluetoothProbe dispatched at the end finds it. The
     * state gets the currency model, the code and the amount text, which is formatted with the
     * currency's number of decimals.
     */
    private fun onTransactionLoaded(tx: Transaction) {
        transaction = tx
        updateState {
            takeLatestHelper(
                it,
                currencyIconSource = CurrencyUiModel(tx.currency, tx.currency.iconSource()),
                currencyCode = tx.currency.code!!,
                amountText = tx.amount.toAppString(decimals = tx.currency.decimals),
            )
        }
        dispatchEvent(BluetoothProbe)
    }
}
