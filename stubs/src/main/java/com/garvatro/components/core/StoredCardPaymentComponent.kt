// Stand-in for the payment components SDK's stored-card component (the SDK's own, storedcard/
// StoredCardComponent, stays out with the SDK's core). It does the stored card's payment from the
// tree's parts: the session's stored cards come from the payment-session API (its stored_card
// method's instruments), and the default one (else the first) is paid by its instrument reference
// through the session's stored-card submit, against the configured environment's base URL (the
// backend stand-in in tests). The app's options set no stored-card configuration, so the SDK's
// default holds: no security code is captured (StoredCardConfiguration.captureCardCvv), and the
// submit carries no CVV token, as app.payment4.storedCardPaymentJob pays without a CVV component.
// Only what the app's card payment screen calls.
package com.garvatro.components.core

import android.util.Log
import android.view.View
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.checkout.results.ComponentCallback
import app.checkout.results.PaymentComponentConfiguration
import com.garvatro.components.core.network.model.request.InternalPlatform
import com.garvatro.components.core.network.model.request.PayPaymentSessionRequest
import com.garvatro.components.core.network.model.request.SessionMetaData
import com.garvatro.components.core.network.model.request.StoredCardSource
import com.garvatro.components.core.network.model.response.PayPaymentSessionResponse
import com.garvatro.components.interfaces.api.PaymentMethodComponent
import com.garvatro.components.interfaces.model.ComponentName
import com.garvatro.components.interfaces.model.UpdateDetails
import com.garvatro.components.interfaces.model.paymentsession.StoredCardInstrument
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/** A stored card's payment for the configuration's payment session: the session's default card, paid by its reference. */
internal class StoredCardPaymentComponent(
    private val configuration: PaymentComponentConfiguration,
    private val callback: ComponentCallback?,
) : PaymentMethodComponent {

    override val name: ComponentName = ComponentName.Flow

    /** The card paid with, once the session's stored cards are read. */
    var card by mutableStateOf<StoredCardInstrument?>(null)
        private set
    var error by mutableStateOf<String?>(null)
        private set

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private val calls = ProcessorCalls(configuration)
    private val session = configuration.paymentSession

    init {
        scope.launch {
            val answer = runCatching {
                calls.sessionApi.getPaymentSession(
                    "application/json", configuration.publicKey, session.paymentSessionSecret, "1.0",
                    "CheckoutAndroidComponents", "2.6.0", session.id, "",
                )
            }.onFailure { Log.w("StoredCardPaymentComponent", "the payment session could not be read", it) }.getOrNull()
            val cards = answer?.body()?.paymentMethods.orEmpty().filter { it.type == "stored_card" }.flatMap { it.instruments.orEmpty() }
            card = cards.firstOrNull { it.isDefault == true } ?: cards.firstOrNull()
            if (card == null) error = "No saved card to pay with"
        }
    }

    override suspend fun isAvailable(): Boolean = true

    override suspend fun isValid(): Boolean = card?.instrumentReference != null

    override fun update(updateDetails: UpdateDetails) = Unit

    /** A stored card without a security code has nothing to tokenise. */
    override suspend fun tokenize() = Unit

    /** Pays the session with the card's reference; the app learns the outcome through onChange. */
    override suspend fun submit() {
        val reference = card?.instrumentReference ?: return
        error = null
        (callback?.onSubmit as ((Any?) -> Any?)?)?.invoke(this)
        val answer = runCatching {
            calls.sessionApi.submitStoredCard(
                "application/json", "CheckoutAndroidComponents", "2.6.0", configuration.publicKey,
                session.paymentSessionSecret, "1.0", session.id,
                PayPaymentSessionRequest.StoredCard(null, SessionMetaData(InternalPlatform("Android", "2.6.0")), StoredCardSource(reference)),
            )
        }.onFailure { Log.w("StoredCardPaymentComponent", "the stored card submit failed", it) }.getOrNull()
        if (answer?.isSuccessful != true || answer.body() is PayPaymentSessionResponse.Declined) error = "The card was declined"
        // The session's status (paid, declined or still pending) is what the app checks next.
        (callback?.onChange as ((Any?) -> Any?)?)?.invoke(this)
    }

    override fun provideView(container: View): View = ComposeView(container.context).apply { setContent { Render() } }

    @Composable
    override fun Render() {
        Column(Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
            card?.let { Text("${it.scheme.orEmpty()} •••• ${it.last4.orEmpty()}", Modifier.testTag("stored_card")) }
            error?.let { Text(it, Modifier.padding(top = 8.dp).testTag("card_error")) }
            Button({ scope.launch { submit() } }, Modifier.fillMaxWidth().padding(top = 16.dp).testTag("card_pay"), enabled = card != null) { Text("Pay") }
        }
    }
}
