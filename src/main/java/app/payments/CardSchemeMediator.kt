package app.payments

import com.jalronex.domain.entities.data.payments.PaymentOption
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import logging.logException
import marks.PasswordSource

/**
 * The card schemes (Visa, Mastercard ...) of the user's payment cards, preloaded when the main
 * screen starts (LoadCardSchemesEvent): they come with the payment methods the payments API
 * returns (the stored cards and their schemes). No endpoint serves a separate list of accepted
 * schemes. The load runs in the mediator's own scope; a failed one is logged and keeps the last
 * schemes.
 */
class CardSchemeMediator(private val paymentMethods: PasswordSource) {

    private val scope = CoroutineScope(
        SupervisorJob() + Dispatchers.IO + CoroutineExceptionHandler { _, error -> logException(this, error) }
    )

    /** The stored cards' schemes, empty until the first load. */
    val schemes = MutableStateFlow<List<PaymentOption.Scheme>>(emptyList())

    fun load() {
        scope.launch {
            schemes.value = paymentMethods.getPaymentMethods().cards.map { it.scheme }.distinct()
        }
    }
}
