package app.exchange3

import app.coroutine2.ListPopup
import app.currency.CurrencyListener
import com.jalronex.domain.entities.data.currency.Currency
import kotlin.jvm.internal.Ref

class SellCurrencyListener(
    val fragment: SwapFragment,
    val popup: Ref.ObjectRef<ListPopup?>,

) : CurrencyListener {

    override fun accept(
        currency: Currency
    ) {

        // Sends SellCurrencySelectedEvent. If the popup reference is still unset, the throw
        // comes after the event was already sent.
        fragment.sendEvent(SellCurrencySelectedEvent(currency))
        val popupWindow = popup.element
            ?: throw UninitializedPropertyAccessException("lateinit property popup has not been initialized")
        popupWindow.dismiss()
    }
}
