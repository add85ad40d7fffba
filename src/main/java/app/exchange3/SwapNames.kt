package app.exchange3

import app.percent.Percentage
import com.jalronex.domain.entities.data.currency.Currency

/*
 * The swap screen's events and effects under the names its fragment uses; each stands for the
 * compiled piece with that role where one exists (the popups, the review sheet, the exchange start,
 * the amount and currency events, the reload).
 */

/** The swap screen's effects. */
object SwapEffect {
    typealias ShowSellCurrencies = ShowSellPopup
    typealias ShowReceiveCurrencies = ShowReceivePopup
    typealias OpenConfirmation = StartExchange
    typealias ShowReview = ShowReviewBottomSheet

    /** The profile must be verified first: the verification opens. */
    data object OpenVerification : ExchangeEffect

    /** The pair is traded on the exchange screen: the host switches to it. */
    data object OpenExchange : ExchangeEffect

    /** The region check: the VPN check result screen opens. */
    data object CheckVpn : ExchangeEffect
}

/**
 * The review sheet's values under the names the fragment reads. The fragment hands them on in the sheet
 * param's order (fee percent, amount from, amount to), so each name reads the value of its place there.
 */
val ShowReviewBottomSheet.sellCurrency: Currency get() = currencyFrom
val ShowReviewBottomSheet.receiveCurrency: Currency get() = currencyTo
val ShowReviewBottomSheet.sellAmount: String get() = feePercent
val ShowReviewBottomSheet.receiveAmount: String get() = amountFrom
val ShowReviewBottomSheet.fee: String get() = amountTo

/** The swap screen's events. */
internal object SwapEvent {
    fun SellCurrencySelected(currency: Currency) = SellCurrencySelectedEvent(currency)
    fun ReceiveCurrencySelected(currency: Currency) = ReceiveCurrencySelectedEvent(currency)

    /** The typed amounts (the amount watcher emits the text). */
    fun SellAmountChanged(amount: Any?) = SellAmountChangedEvent(amount?.toString().orEmpty())
    fun ReceiveAmountChanged(amount: Any?) = ReceiveAmountChangedEvent(amount?.toString().orEmpty())

    /** Pull to refresh: the quote is requested again. */
    val Refresh: ExchangeEvent get() = ChallengesEvent

    /** Back from the VPN check with a result: the swap's checks run again. */
    val VpnCheckPassed: ExchangeEvent get() = OpenHandler
    val SellCurrencyPickerClicked: ExchangeEvent get() = OpenedFrom
    val ReceiveCurrencyPickerClicked: ExchangeEvent get() = ShowReviewBottomSheetEvent
    fun AmountValueClicked(amountValue: Percentage) = CurrencySelectedEvent(amountValue)
    val DirectionClicked: ExchangeEvent get() = ClearSellActionEvent
    val SwapClicked: ExchangeEvent get() = OpenHandler

    /** The screen opened, for the currency whose code it was given (null: the default pair). */
    fun Start(currencyCode: String?) = ReloadEvent(currencyCode)
}

/** The currency code picker of an amount field (the popups drop down from it). */
val com.jalronex.application.view.edit.layout.AppEditLayout.codePickerView get() = getCodePickerView()

/**
 * Shows [currency] in the field, whose amount watchers (the screen's own too) keep its decimals; a null
 * currency (none chosen yet) leaves the field as it is.
 */
fun com.jalronex.application.view.edit.layout.AppEditLayout.setCurrency(currency: Currency?, context: android.content.Context) {
    if (currency == null) return
    setCurrency(currency)
    (getEditText().parent as app.input.ui.InputFieldView).textWatchers
        .forEach { (it as? input.format.NumberFormatWatcher)?.decimalDigits = currency.minorUnit }
}

/** The available amount of the field's currency, shown on the field's title line. */
fun com.jalronex.application.view.edit.layout.AppEditLayout.setAvailableBalance(balance: String) = setTitle(balance)
