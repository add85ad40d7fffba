/*
 * Stand-in for the app's REST backend: card payments that buy crypto (the payment/... calls of
 * WalletTransferApi), the card processor's payment-session calls (payment/session/api), and
 * recurring buys (profiles/.../recurring-buys). A session is paid when the card is submitted: a
 * card number that fails the Luhn check is declined, any other is approved and the crypto it buys
 * at the rate of that moment arrives in the wallet; a session opened for a saved card offers that card,
 * and only it, as its stored card. The processor's tokens call turns a card or a CVV into a token.
 */
package backend

import com.google.gson.JsonObject
import java.math.BigDecimal
import java.math.RoundingMode
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneOffset

class CardPayment(
    val id: String,
    val referenceId: String,
    val account: Account,
    val wallet: CryptoWallet,
    val fiatAmount: BigDecimal,
    val fiatCurrency: String,
    val secret: String,
    val createdAt: Instant,
) {
    var status = "PENDING"
    var transactionUuid: String? = null
    /** The saved card the session is paid with (its paymentMethodUuid), null for a new card. */
    var storedCard: StoredCard? = null
}

class StoredCard(val uuid: String, val profileUuid: String, val scheme: String, val last4: String, val expiryMonth: Int, val expiryYear: Int, val createdAt: Instant) {
    var futurePaymentConsent = true
}

class RecurringBuy(val referenceId: String, val account: Account, val walletUuid: String, val fiatAmount: BigDecimal, val dayOfMonth: Int, val paymentMethodUuid: String?) {
    /** The card session of the first purchase. */
    var firstPayment: CardPayment? = null
}

object PaymentRoutes {

    fun register(server: BackendServer) = with(server) {
        route("POST", "profiles/{profileUuid}/payment/checkout/session") { call ->
            val payment = createPayment(call, call.profileAccount(), call.json())
            ok(sessionJson(call, payment))
        }
        route("GET", "profiles/{profileUuid}/payment/checkout/{referenceId}/details") { call ->
            val account = call.profileAccount()
            val payment = call.state.cardPayments.values.firstOrNull { it.referenceId == call.param("referenceId") && it.account === account }
                ?: fail(404, "EXTERNAL_FIAT_PAYMENT_NOT_FOUND", "No such payment")
            ok(obj("status" to payment.status, "payment3dsLink" to null, "transactionUuid" to payment.transactionUuid))
        }
        route("GET", "profiles/{profileUuid}/payment/{provider}/methods") { call ->
            val account = call.profileAccount()
            ok(obj(
                "storedPaymentMethods" to call.state.storedCards.values.filter { it.profileUuid == account.profileUuid }.map {
                    obj("uuid" to it.uuid, "profileUuid" to it.profileUuid, "createdAt" to it.createdAt, "updatedAt" to it.createdAt,
                        "status" to "VERIFIED", "provider" to call.param("provider"), "details" to obj(
                            "type" to "CARD_DEBIT", "id" to it.uuid, "scheme" to it.scheme, "last4" to it.last4,
                            "expiryMonth" to it.expiryMonth, "expiryYear" to it.expiryYear, "minFee" to MIN_FEE, "maxFee" to null))
                },
                "availablePaymentMethods" to listOf(
                    obj("type" to "CARD_DEBIT", "name" to "Card", "provider" to call.param("provider"),
                        "platforms" to listOf("ANDROID", "IOS"), "minFee" to MIN_FEE, "maxFee" to null),
                    // A bank transfer into the euro wallet (the buy's acquisition flow waits for the euros), free.
                    obj("type" to "BANK_TRANSFER", "name" to "Bank transfer", "provider" to call.param("provider"),
                        "platforms" to listOf("ANDROID", "IOS"), "minFee" to 0, "maxFee" to null),
                ),
            ))
        }
        route("DELETE", "profiles/{profileUuid}/payment/checkout/methods/{paymentMethodUuid}") { call ->
            val account = call.profileAccount()
            call.state.storedCards.remove(call.param("paymentMethodUuid"))?.takeIf { it.profileUuid == account.profileUuid }
                ?: fail(404, "NOT_FOUND", "No such card")
            ok()
        }
        route("PATCH", "profiles/{profileUuid}/payment/checkout/methods/{referenceId}") { call ->
            val account = call.profileAccount()
            val card = call.state.storedCards[call.param("referenceId")]?.takeIf { it.profileUuid == account.profileUuid }
                ?: fail(404, "NOT_FOUND", "No such card")
            card.futurePaymentConsent = call.json().get("futurePaymentConsent")?.asBoolean ?: card.futurePaymentConsent
            ok()
        }
        route("GET", "profiles/{profileUuid}/payment/{provider}/fee") { call ->
            call.profileAccount()
            val amount = call.requireQuery("fiatAmount").toBigDecimalOrNull() ?: fail(400, "INCORRECT_AMOUNT", "Not a number")
            ok(obj("fiatCurrency" to call.requireQuery("fiatCurrency"), "feeAmount" to fee(amount),
                "feePercent" to FEE_SHARE.multiply(BigDecimal(100)), "minFee" to MIN_FEE))
        }

        route("POST", "profiles/{profileUuid}/recurring-buys/setups") { call ->
            val account = call.profileAccount()
            val body = call.json()
            val day = body.get("dayOfMonth")?.asInt ?: fail(400, "VALIDATION_ERROR", "Missing dayOfMonth")
            if (day !in 1..28) fail(400, "VALIDATION_ERROR", "Pick a day from 1 to 28")
            val wallet = call.state.ownCryptoWallet(account, call.string("walletUuid"))
            val amount = body.decimal("fiatAmount")?.takeIf { it.signum() > 0 } ?: fail(400, "INCORRECT_AMOUNT", "The amount must be positive")
            val setup = RecurringBuy(body.str("referenceId") ?: call.state.uuid(), account, wallet.uuid, amount, day, body.str("paymentMethodUuid"))
            call.state.recurringBuys[setup.referenceId] = setup
            val today = LocalDate.ofInstant(call.state.now(), ZoneOffset.UTC)
            val first = today.withDayOfMonth(day).let { if (it.isAfter(today)) it else it.plusMonths(1) }
            // The first purchase goes through a card session, with a new card or the saved one (the app's
            // NwLorlaTiaCreateSetupResponse always carries its checkoutSession).
            setup.firstPayment = createPayment(call, account, obj("referenceId" to call.state.uuid(), "walletUuid" to wallet.uuid,
                "fiatAmount" to amount, "fiatCurrency" to "EUR", "paymentMethodUuid" to setup.paymentMethodUuid))
            val checkout = sessionJson(call, setup.firstPayment!!)
            // The app's setup statuses (NwZenriRexSetupStatus): PENDING, SUCCEEDED, FAILED.
            ok(obj("referenceId" to setup.referenceId, "setupStatus" to "PENDING",
                // An instant, as the app parses it (noon UTC: the same day in the user's zone).
                "firstPurchaseDate" to first.atTime(12, 0).toInstant(ZoneOffset.UTC).toString(), "checkoutSession" to checkout))
        }
        route("GET", "profiles/{profileUuid}/recurring-buys/setups/{referenceId}") { call ->
            val account = call.profileAccount()
            val setup = call.state.recurringBuys[call.param("referenceId")]?.takeIf { it.account === account }
                ?: fail(404, "NOT_FOUND", "No such recurring buy")
            // Pending until the first purchase's session is paid; failed when that is declined or the saved card is gone.
            val first = setup.firstPayment?.status
            val cardOk = setup.paymentMethodUuid == null || call.state.storedCards.containsKey(setup.paymentMethodUuid)
            val status = if (!cardOk || first == "DECLINED") "FAILED" else if (first == null || first == "APPROVED") "SUCCEEDED" else "PENDING"
            ok(obj("status" to status, "errorCode" to if (!cardOk) "PAYMENT_METHOD_NOT_FOUND" else if (first == "DECLINED") "PAYMENT_DECLINED" else null))
        }
        route("GET", "profiles/{profileUuid}/recurring-buys") { call ->
            val account = call.profileAccount()
            // The list as the app's NwLorlaTiaResponse reads it: each setup under its reference id as uuid.
            ok(obj("lorlaTia" to call.state.recurringBuys.values.filter { it.account === account }.map {
                val wallet = call.state.cryptoWallets.getValue(it.walletUuid)
                obj("uuid" to it.referenceId, "walletUuid" to it.walletUuid, "currencyCode" to wallet.currencyCode,
                    "blockchainNetwork" to wallet.network, "fiatAmount" to it.fiatAmount, "fiatCurrency" to "EUR", "dayOfMonth" to it.dayOfMonth)
            }))
        }

        // The card processor's calls, at the root of the stand-in.
        route("GET", "payment-sessions/{id}") { call ->
            val payment = processorSession(call)
            // A session for a saved card offers it as the stored_card method's one instrument, its default.
            val stored = payment.storedCard?.let { obj("type" to "stored_card", "instruments" to listOf(obj("type" to "card",
                "instrument_reference" to it.uuid, "scheme" to it.scheme, "last4" to it.last4, "expiry_month" to it.expiryMonth,
                "expiry_year" to it.expiryYear, "is_default" to true))) }
            ok(obj("id" to payment.id, "amount" to payment.fiatAmount.movePointRight(2).toLong(), "currency" to payment.fiatCurrency,
                "reference" to payment.referenceId, "status" to payment.status, "payment_methods" to listOfNotNull(obj("type" to "card"), stored)))
        }
        route("POST", "payment-sessions/{id}/payment-context") { call ->
            val payment = processorSession(call)
            ok(obj("id" to payment.id, "payment_request" to obj("amount" to payment.fiatAmount.movePointRight(2).toLong(),
                "currency" to payment.fiatCurrency, "reference" to payment.referenceId)))
        }
        route("POST", "payment-sessions/{id}/submit") { call -> submit(call, processorSession(call)) }
        route("POST", "tokens") { call -> token(call) }
    }

    /**
     * The processor's tokens call (TokenRequest, CvvTokenPayload): a card, or a stored card's CVV,
     * becomes a token. A card that fails its checks is refused with 422 and the codes of what failed.
     */
    private fun token(call: Call): Reply {
        val key = call.header("Authorization")?.removePrefix("Bearer ")?.trim()
        if (key == null || !key.startsWith("pk_")) return processorError(call, 401, "authentication_error", emptyList())
        val body = call.json()
        val token = "tok_" + call.state.randomToken().take(26)
        val expiresOn = call.state.now().plus(java.time.Duration.ofMinutes(15))
        if (body.str("type") == "cvv") {
            val cvv = (body.get("token_data") as? JsonObject)?.str("cvv").orEmpty()
            if (!cvv.matches(Regex("\\d{3,4}"))) return processorError(call, 422, "request_invalid", listOf("cvv_invalid"))
            return ok(obj("type" to "cvv", "token" to token, "expires_on" to expiresOn))
        }
        if (body.str("type") != "card") return processorError(call, 422, "request_invalid", listOf("token_type_invalid"))
        val number = body.str("number").orEmpty()
        val month = body.get("expiry_month")?.asInt ?: 0
        val year = body.get("expiry_year")?.asInt ?: 0
        val today = LocalDate.ofInstant(call.state.now(), ZoneOffset.UTC)
        val codes = buildList {
            if (!number.all { it.isDigit() } || !luhn(number)) add("card_number_invalid")
            if (month !in 1..12) add("expiry_month_invalid")
            else if (year < today.year || (year == today.year && month < today.monthValue)) add("card_expired")
            body.str("cvv")?.let { if (!it.matches(Regex("\\d{3,4}"))) add("cvv_invalid") }
        }
        if (codes.isNotEmpty()) return processorError(call, 422, "request_invalid", codes)
        return ok(obj(
            "type" to "card", "token" to token, "expires_on" to expiresOn, "expiry_month" to month, "expiry_year" to year,
            "last4" to number.takeLast(4), "bin" to number.take(6), "scheme" to scheme(number).lowercase().replaceFirstChar { it.uppercase() },
            "card_type" to "CREDIT", "name" to body.str("name"), "billing_address" to body.get("billing_address"), "phone" to body.get("phone"),
        ))
    }

    /** The processor's error answer: its request id, error type and codes. */
    private fun processorError(call: Call, status: Int, type: String, codes: List<String>) =
        Reply(status, obj("request_id" to "req_" + call.state.randomToken().take(12), "error_type" to type, "error_codes" to codes))

    private fun createPayment(call: Call, account: Account, body: JsonObject): CardPayment {
        val wallet = call.state.ownCryptoWallet(account, body.str("walletUuid") ?: fail(400, "VALIDATION_ERROR", "Missing walletUuid"))
        val amount = body.decimal("fiatAmount")?.takeIf { it.signum() > 0 } ?: fail(400, "INCORRECT_AMOUNT", "The amount must be positive")
        val currency = body.str("fiatCurrency")?.uppercase() ?: "EUR"
        if (!call.state.market.isFiat(currency)) fail(400, "UNSUPPORTED_OPERATION", "No fiat currency $currency")
        val dayAgo = call.state.now().minus(java.time.Duration.ofDays(1))
        val spentToday = call.state.cardPayments.values
            .filter { it.account === account && it.status == "APPROVED" && it.createdAt.isAfter(dayAgo) }
            .fold(BigDecimal.ZERO) { sum, p -> sum + p.fiatAmount }
        if (spentToday + amount > BigDecimal(DAILY_CARD_LIMIT)) fail(400, "CARD_PAYMENT_DAILY_LIMIT_EXCEEDED", "Over the daily card limit")
        // A session names the saved card it is paid with when the account has that card.
        val card = body.str("paymentMethodUuid")?.let { call.state.storedCards[it]?.takeIf { c -> c.profileUuid == account.profileUuid } }
        val payment = CardPayment("ps_" + call.state.randomToken().take(20), body.str("referenceId") ?: call.state.uuid(), account,
            wallet, amount, currency, call.state.randomToken(), call.state.now()).also { it.storedCard = card }
        call.state.cardPayments[payment.id] = payment
        return payment
    }

    private fun sessionJson(call: Call, payment: CardPayment) = obj(
        "id" to payment.id,
        "payment_session_token" to call.state.jwt(payment.id, java.time.Duration.ofMinutes(30)),
        "payment_session_secret" to payment.secret,
        "link" to "http://${call.header("Host") ?: "127.0.0.1"}/payment-sessions/${payment.id}",
        "reference_id" to payment.referenceId,
    )

    private fun processorSession(call: Call): CardPayment {
        val payment = call.state.cardPayments[call.param("id")] ?: fail(404, "NOT_FOUND", "No such payment session")
        val secret = call.header("cko-payment-session-secret")
        if (secret != null && secret != payment.secret) fail(401, "PERMISSION_DENIED", "Wrong payment session secret")
        return payment
    }

    private fun submit(call: Call, payment: CardPayment): Reply {
        if (payment.status != "PENDING") fail(409, "OPERATION_ALREADY_SUCCEED", "The session is ${payment.status}")
        val body = call.body as? JsonObject
        val number = body?.let { findString(it, "number") }?.filter { it.isDigit() }
        // A stored card pays only the session opened for it.
        if (body?.str("type") == "stored_card" && findString(body, "instrument_reference") != payment.storedCard?.uuid)
            return processorError(call, 422, "request_invalid", listOf("instrument_reference_invalid"))
        if (number != null && !luhn(number)) {
            payment.status = "DECLINED"
            return ok(obj("id" to payment.id, "status" to "Declined", "type" to paymentType(body), "decline_reason" to "invalid_customer_data"))
        }
        val state = call.state
        val crypto = payment.wallet.currencyCode
        val net = payment.fiatAmount - fee(payment.fiatAmount)
        val amount = net.multiply(state.market.rate(payment.fiatCurrency, crypto)).setScale(8, RoundingMode.DOWN)
        // The wallet's side of the exchange of the euros paid (the app's buy success screen reads the
        // bought transaction as an exchange: what was sold, what was received and the fee's currency).
        val transaction = state.book(payment.wallet.uuid, "EXCHANGE", amount, fee(payment.fiatAmount), "Buy $crypto by card", payment.referenceId, mapOf(
            "terminatedAt" to state.now(), "feeCurrency" to payment.fiatCurrency, "incomingTransactionId" to null,
            "address" to payment.wallet.address, "correspondentAmount" to payment.fiatAmount, "correspondentCurrencyCode" to payment.fiatCurrency,
            "correspondentAddress" to "", "correspondentNetwork" to "", "direction" to "RECEIVED",
            "provider" to "CHECKOUT", "externalTransactionId" to payment.id, "rate" to state.market.rate(payment.fiatCurrency, crypto)))
        payment.status = "APPROVED"
        payment.transactionUuid = transaction.uuid
        if (number != null && number.length >= 12) {
            val card = StoredCard(state.uuid(), payment.account.profileUuid, scheme(number), number.takeLast(4),
                findString(body, "expiry_month")?.toIntOrNull() ?: 12, findString(body, "expiry_year")?.toIntOrNull() ?: 2030, state.now())
            state.storedCards[card.uuid] = card
        }
        return ok(obj("id" to payment.id, "status" to "Approved", "type" to paymentType(body)))
    }

    /** The payment method a submit pays with (PayPaymentSessionRequest's type): card when it names none. */
    private fun paymentType(body: JsonObject?) = when (val type = body?.str("type")) {
        null, "stored_card", "remember_me" -> "card"
        else -> type
    }

    /** The first string under [name] anywhere in [json]. */
    private fun findString(json: JsonObject, name: String): String? {
        json.get(name)?.takeIf { it.isJsonPrimitive }?.let { return it.asString }
        return json.entrySet().mapNotNull { (_, value) -> (value as? JsonObject)?.let { findString(it, name) } }.firstOrNull()
    }

    private fun luhn(number: String): Boolean = number.length in 12..19 && number.reversed().mapIndexed { i, c ->
        val d = c - '0'
        if (i % 2 == 1) (d * 2).let { if (it > 9) it - 9 else it } else d
    }.sum() % 10 == 0

    private fun scheme(number: String) = when {
        number.startsWith("4") -> "VISA"
        number.take(2).toIntOrNull() in 51..55 || number.take(4).toIntOrNull() in 2221..2720 -> "MASTERCARD"
        else -> "MAESTRO"
    }

    private fun fee(amount: BigDecimal) = amount.multiply(FEE_SHARE).max(MIN_FEE).setScale(2, RoundingMode.UP)

    private val FEE_SHARE = BigDecimal("0.029")
    private val MIN_FEE = BigDecimal("0.99")
    private const val DAILY_CARD_LIMIT = 1_000
}
