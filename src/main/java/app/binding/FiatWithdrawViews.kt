package app.binding

import androidx.appcompat.widget.AppCompatEditText
import app.keyboard.TextResolver
import app.ui.navigation2.StateView
import com.jalronex.application.view.AppAmountEditLayout
import com.jalronex.application.view.edit.layout.AppEditLayout
import com.jalronex.application.view.toolbar.AppToolbar
import android.widget.TextView
import app.value.StringValue
import app.value.ValueSource
import com.jalronex.domain.entities.data.currency.Currency

/** The withdraw screen's names for its views' members. */
internal val AppAmountEditLayout.amountEdit: AppCompatEditText get() = getAmountEdit()

internal val AppEditLayout.editText: AppCompatEditText get() = getEditText()

internal fun AppToolbar.setTitle(title: CharSequence?) = setTitleText(title)

/** Binds the title through the selector object TitleProperty (the other selectors are properties). */
internal fun StateView<FiatWithdrawState>.onCollectLatest(property: TitleProperty, binder: (TextResolver) -> Unit) =
    onCollectLatest(property.titleProperty, binder)

/** The amount field's currency, once the wallet's is known. */
internal fun AppAmountEditLayout.setCurrency(currency: Currency.Fiat?) {
    if (currency != null) setCurrency(currency)
}

/** The fee row: the fee's text, or nothing while there is none to show. */
internal fun TextView.setFee(fee: ValueSource) {
    text = (fee as? StringValue)?.value.orEmpty()
}

/** The form's progress: shown until the wallet, and with it the amount's currency, has loaded. */
internal val FiatWithdrawState.isLoading: Boolean get() = amountCurrency == null

/** The text watchers' values (the typed text) as the form's events carry them. */
internal fun AmountChangedEvent(amount: Any?) = AmountChangedEvent(amount.toString())

internal fun DescriptionChangedEvent(description: Any?) = DescriptionChangedEvent(description.toString())
