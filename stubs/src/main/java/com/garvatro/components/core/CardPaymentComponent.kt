// Stand-in for the payment components SDK's card component (the SDK's own component is not in the
// tree and no registry serves the SDK). It does the card payment's work from the tree's parts: the
// card form's validators (app.validation2.CardValidator), the card tokenizer (card.tokenize.flow.
// CardTokenizer, the processor's tokens call) and the payment-session API's card submit
// (payment.session.api.PaymentSessionApi), all against the configured environment's base URL (the
// backend stand-in in tests). Only what the app's card payment screen calls.
package com.garvatro.components.core

import android.util.Log
import android.view.View
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import api.ApiClient
import app.card.result.Failure
import app.card.result.Success
import app.checkout.error.LogDetailsImpl
import app.checkout.error.Logger
import app.checkout.results.ComponentCallback
import app.checkout.results.PaymentComponentConfiguration
import app.support2.PaymentComponentUtils
import app.validation2.CardValidator
import app.validation2.ExpiryDateValidator
import card.tokenize.flow.CardTokenizer
import cardnumber.CardNumberValidator
import com.garvatro.components.card.operations.tokenisation.network.model.TokenRequest
import com.garvatro.components.core.network.adapter.DeclineReasonAdapter
import com.garvatro.components.core.network.adapter.PaymentMethodNameAdapter
import com.garvatro.components.core.network.adapter.PaymentStatusAdapter
import com.garvatro.components.core.network.model.request.InternalPlatform
import com.garvatro.components.core.network.model.request.PayPaymentSessionRequest
import com.garvatro.components.core.network.model.request.SessionMetaData
import com.garvatro.components.core.network.model.request.Source
import com.garvatro.components.core.network.model.response.PayPaymentSessionResponse
import com.garvatro.components.core.network.model.response.PaymentAction
import com.garvatro.components.insight.data.dto.ErrorDetails
import com.garvatro.components.interfaces.api.PaymentMethodComponent
import com.garvatro.components.interfaces.insight.LogLevel
import com.garvatro.components.interfaces.model.ComponentName
import com.garvatro.components.interfaces.model.ComponentResult
import com.garvatro.components.interfaces.model.TokenDetails
import com.garvatro.components.interfaces.model.UpdateDetails
import com.garvatro.components.ui.model.CardScheme
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import cvv.CvvValidationRequest
import forms.FieldValidator
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import localisation.ResourceProvider
import logging.IntegrationLogger
import okhttp3.OkHttpClient
import payment.session.api.PaymentSessionApi
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/** A new card's payment for the configuration's payment session: entered, tokenised, then submitted. */
internal class CardPaymentComponent(
    private val configuration: PaymentComponentConfiguration,
    private val callback: ComponentCallback?,
) : PaymentMethodComponent {

    override val name: ComponentName = ComponentName.Flow

    var number by mutableStateOf("")
    var expiry by mutableStateOf("")
    var cvv by mutableStateOf("")
    var error by mutableStateOf<String?>(null)
        private set

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private val baseUrl = PaymentComponentUtils.baseUrlFor(configuration.environment)
    private val resources = object : ResourceProvider(null, configuration.context) {
        override fun getTranslationKey(resourceId: Int): com.garvatro.components.interfaces.localisation.ComponentTranslationKey? = null
    }
    private val validator = CardValidator(ExpiryDateValidator(resources), FieldValidator(resources), CardNumberValidator(resources))
    private val calls = ProcessorCalls(configuration)
    private val moshi = calls.moshi
    private val client = calls.client
    private val sessionApi = calls.sessionApi

    override suspend fun isAvailable(): Boolean = true

    /** The number fits its scheme, the expiry is a month to come and the security code fits the scheme. */
    override suspend fun isValid(): Boolean = invalidReason() == null

    override fun update(updateDetails: UpdateDetails) = Unit

    /** Tokenises the card and pays the session with the token; the app learns the outcome through onChange. */
    override suspend fun submit() {
        invalidReason()?.let { error = it; return }
        error = null
        (callback?.onSubmit as ((Any?) -> Any?)?)?.invoke(this)
        val token = tokenize(number.filter { it.isDigit() })
        if (token is TokenDetails) {
            val session = configuration.paymentSession
            val answer = runCatching {
                sessionApi.submitCard(
                    "application/json", "CheckoutAndroidComponents", "2.6.0", configuration.publicKey,
                    session.paymentSessionSecret, "1.0", session.id,
                    PayPaymentSessionRequest.Card(SessionMetaData(InternalPlatform("Android", "2.6.0")), Source(token.token)),
                )
            }.onFailure { Log.w("CardPaymentComponent", "the card submit failed", it) }.getOrNull()
            if (answer?.body() is PayPaymentSessionResponse.Declined) error = "The card was declined"
        } else {
            error = token as? String ?: "The card could not be read"
        }
        // The session's status (paid, declined or still pending) is what the app checks next.
        (callback?.onChange as ((Any?) -> Any?)?)?.invoke(this)
    }

    override suspend fun tokenize() {
        tokenize(number.filter { it.isDigit() })
    }

    /** The card's token details, or the reason the processor refused it. */
    private suspend fun tokenize(cardNumber: String): Any {
        val (month, year) = expiryParts() ?: return "Enter the expiry date as MM/YY"
        val outcome = CompletableDeferred<ComponentResult>()
        val api = ApiClient(baseUrl + "tokens", client, moshi)
        val tokenizer = CardTokenizer(
            api, api, { result, _ -> outcome.complete(result) }, logger,
            LogDetailsImpl("", configuration.paymentSession.id, name), null, CoroutineScope(Dispatchers.IO),
        )
        tokenizer.tokenize(TokenRequest("card", cardNumber, month, year, null, cvv, null, null, null), {}, {}, {}, false)
        return when (val result = outcome.await()) {
            is ComponentResult.Success -> result.value as TokenDetails
            is ComponentResult.Error -> result.error.message ?: "The card could not be tokenised"
        }
    }

    private fun expiryParts(): Pair<Int, Int>? {
        val digits = expiry.filter { it.isDigit() }
        if (digits.length != 4) return null
        val month = digits.take(2).toInt()
        return if (month in 1..12) month to 2000 + digits.takeLast(2).toInt() else null
    }

    private fun invalidReason(): String? {
        val scheme = when (val result = validator.validate(number.filter { it.isDigit() }, null, null)) {
            is Success -> result.value as? CardScheme ?: CardScheme.UNKNOWN
            is Failure -> return "Enter a valid card number"
        }
        if (expiryParts() == null) return "Enter the expiry date as MM/YY"
        return when (validator.cvvValidator.validate(CvvValidationRequest(cvv, scheme))) {
            is Success -> null
            is Failure -> "Enter the card's security code"
        }
    }

    override fun provideView(container: View): View = ComposeView(container.context).apply { setContent { Render() } }

    @Composable
    override fun Render() {
        Column(Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
            OutlinedTextField(number, { number = it }, Modifier.fillMaxWidth().testTag("card_number"), label = { Text("Card number") })
            OutlinedTextField(expiry, { expiry = it }, Modifier.fillMaxWidth().testTag("card_expiry"), label = { Text("Expiry (MM/YY)") })
            OutlinedTextField(cvv, { cvv = it }, Modifier.fillMaxWidth().testTag("card_cvv"), label = { Text("Security code") })
            error?.let { Text(it, Modifier.padding(top = 8.dp).testTag("card_error")) }
            Button({ scope.launch { submit() } }, Modifier.fillMaxWidth().padding(top = 16.dp).testTag("card_pay")) { Text("Pay") }
        }
    }

    /** The component's log: the device log. */
    private val logger = object : Logger, IntegrationLogger {
        override fun log(level: LogLevel, message: String, details: ErrorDetails?) {
            Log.println(if (level == LogLevel.ERROR) Log.ERROR else Log.INFO, "CardPaymentComponent", "$message ${details ?: ""}")
        }

        override fun logWithInfo(message: String, name: String, info: String, details: ErrorDetails?) {
            Log.i("CardPaymentComponent", "$message $name $info")
        }
    }
}

/** The processor's calls for [configuration]'s payment session: their JSON, their client and the payment-session API. */
internal class ProcessorCalls(configuration: PaymentComponentConfiguration) {
    val moshi: Moshi = Moshi.Builder()
        .add(PaymentStatusAdapter())
        .add(PaymentMethodNameAdapter())
        .add(DeclineReasonAdapter())
        .add(
            PolymorphicJsonAdapterFactory.of(PayPaymentSessionResponse::class.java, "status")
                .withSubtype(PayPaymentSessionResponse.Approved::class.java, "Approved")
                .withSubtype(PayPaymentSessionResponse.Declined::class.java, "Declined")
                .withSubtype(PayPaymentSessionResponse.ActionRequired::class.java, "Action Required"),
        )
        .add(
            PolymorphicJsonAdapterFactory.of(PaymentAction::class.java, "type")
                .withSubtype(PaymentAction.ThreeDS::class.java, "3ds")
                .withSubtype(PaymentAction.Redirect::class.java, "redirect"),
        )
        .add(KotlinJsonAdapterFactory())
        .build()

    /** The processor's calls carry the configuration's public key. */
    val client: OkHttpClient = OkHttpClient.Builder().addInterceptor { chain ->
        chain.proceed(chain.request().newBuilder().header("Authorization", configuration.publicKey).build())
    }.build()

    val sessionApi: PaymentSessionApi = Retrofit.Builder().baseUrl(PaymentComponentUtils.baseUrlFor(configuration.environment)).client(client)
        .addConverterFactory(MoshiConverterFactory.create(moshi)).build().create(PaymentSessionApi::class.java)
}
