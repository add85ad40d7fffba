package app.exchange3

import app.coroutine2.ListPopup
import app.currency.CurrencyListener
import com.jalronex.domain.entities.data.currency.Currency
import kotlin.jvm.internal.Ref

class ReceiveCurrencyListener(
    val fragment: SwapFragment,
    val popup: Ref.ObjectRef<ListPopup?>,
) : CurrencyListener {

    override fun accept(
        currency: Currency
    ) {

        // Sends ReceiveCurrencySelectedEvent. The popup is read through a shared reference, so it may
        // be assigned after this listener exists.
        fragment.sendEvent(ReceiveCurrencySelectedEvent(currency))
        val popupWindow = popup.element
            ?: throw UninitializedPropertyAccessException("lateinit property popup has not been initialized")
        popupWindow.dismiss()
    }
}
