/*
 * Stand-in for the app's REST backend: rates and their charts (RateApi), trading pairs, quotes,
 * and the orders that buy, sell or exchange on a quote (ExchangeApi, WalletTransferApi's
 * processes/exchange, OperationV2Api's processes/swap), and token facts (ReferenceDataApi's tokens/...).
 */
package backend

import com.google.gson.JsonObject
import java.math.BigDecimal
import java.math.RoundingMode

object MarketRoutes {

    fun register(server: BackendServer) = with(server) {
        route("GET", "rates") { call ->
            val (source, target) = call.state.market.parsePair(call.requireQuery("currencyPair"))
            val at = call.query("onDate")?.let { WalletRoutes.parseTime(it) ?: fail(400, "VALIDATION_ERROR", "Bad onDate") }
            ok(call.state.market.rateJson(source, target, at ?: call.state.now()))
        }
        route("GET", "rates/plot") { call -> chart(call) }
        route("GET", "rates/period") { call -> chart(call) }

        route("GET", "trading-pairs") { call -> ok(tradingPairs(call)) }
        route("GET", "trading-pairs/populars") { call ->
            call.account()
            val traded = call.state.market.quotes.values.filter { it.usedBy != null }
                .groupingBy { Triple(it.source, it.target, it.operationType) }.eachCount()
            val pairs = traded.entries.sortedByDescending { it.value }.map { it.key } +
                call.state.market.cryptoCurrencies.filterNot { it.stable }.map { Triple("EUR", it.code, "BUY") }
            ok(obj("populars" to pairs.distinct().take(5).map { (source, target, type) ->
                obj("sourceCurrency" to source, "targetCurrency" to target, "operationType" to type)
            }))
        }
        route("GET", "quotes") { call -> quotes(call) }
        route("GET", "limits/EXCHANGE/{sourceCurrency}/{targetCurrency}") { call ->
            ok(limitsJson(call.state, call.param("sourceCurrency").uppercase(), call.param("targetCurrency").uppercase()))
        }
        route("GET", "operations/{operationType}/info") { call ->
            if (call.param("operationType") != "EXCHANGE") call.account()
            ok(obj("feePercentage" to call.state.market.exchangeFee.multiply(BigDecimal(100))))
        }
        route("GET", "transactions/{uuid}/status") { call ->
            val id = call.param("uuid")
            val quote = call.state.market.quotes.values.firstOrNull { it.usedBy == id }
                ?: fail(404, "NOT_FOUND", "No order $id")
            val done = call.state.transactions.any { it.orderId == quote.usedBy && it.status == "DONE" }
            ok(obj("providerInitTransactionStatus" to if (done) "SUCCESS" else "ERROR"))
        }
        route("POST", "processes/exchange") { call -> order(call) }
        // OperationV2Api's form of it, named by the exchange type (the exchange screen's swap).
        route("POST", "processes/swap") { call -> order(call) }

        route("GET", "tokens/{currencyCode}/quote") { call ->
            val currency = call.state.market.crypto(call.param("currencyCode"))
            val total = SUPPLY[currency.code] ?: fail(404, "RATE_NOT_FOUND", "No figures for ${currency.code}")
            val circulating = total * CIRCULATING_SHARE
            val price = call.state.market.priceInEur(currency.code, call.state.now())
            val dayAgo = call.state.market.priceInEur(currency.code, call.state.now().minusSeconds(86_400))
            val volume = circulating * price * 0.03
            ok(obj(
                "currencyCode" to currency.code,
                "totalSupply" to total,
                "circulatingSupply" to circulating,
                "circulatingSupplyPercent" to CIRCULATING_SHARE * 100,
                "volume24h" to volume,
                "volumeChange24h" to (price - dayAgo) / dayAgo * 100,
                "marketCap" to circulating * price,
            ))
        }
        route("GET", "tokens/{currencyCode}/info") { call ->
            val currency = call.state.market.crypto(call.param("currencyCode"))
            ok(obj(
                "token" to currency.code,
                "info" to "${currency.name} (${currency.code}) is traded here on the ${currency.network.lowercase()} network" +
                    if (currency.stable) ", with its price tied to the US dollar." else ".",
            ))
        }
    }

    private fun chart(call: Call): Reply {
        val (source, target) = call.state.market.parsePair(call.requireQuery("currencyPair"))
        val (span, step) = call.state.market.period(call.requireQuery("periodType"))
        val now = call.state.now()
        // The period's start, then the points on the step's grid from a day's start (UTC): the longer periods' at each day's start.
        val points = listOf(now.minus(span)) + generateSequence(now.minus(span).truncatedTo(java.time.temporal.ChronoUnit.DAYS)) { it.plus(step) }
            .dropWhile { it.isBefore(now.minus(span)) }.takeWhile { !it.isAfter(now) }.toList() + now
        return ok(obj("rates" to points.distinct().map { call.state.market.rateJson(source, target, it) }))
    }

    private fun tradingPairs(call: Call): JsonObject {
        val market = call.state.market
        val crypto = market.cryptoCurrencies.map { it.code }.distinct()
        val fiat = market.fiatCurrencies.map { it.code }
        val exchange = if (market.cryptoToCrypto) crypto.associateWith { code -> (crypto - code) + fiat } + fiat.associateWith { crypto } else crypto.associateWith { listOf("EUR") } + mapOf("EUR" to crypto)
        val pairs = obj(
            "defaultPairs" to obj(
                "BUY" to obj("from" to "EUR", "to" to crypto.first()),
                "SELL" to obj("from" to crypto.first(), "to" to "EUR"),
                "EXCHANGE" to obj("from" to crypto[0], "to" to crypto[1]),
            ),
            "buy" to fiat.associateWith { crypto },
            "sell" to crypto.associateWith { fiat },
            "exchange" to exchange,
        )
        val limit = call.query("limit")?.toIntOrNull()?.takeIf { it > 0 } ?: return pairs
        val page = call.query("page")?.toIntOrNull() ?: 0
        // A page holds [limit] source currencies of the exchange map.
        val keys = exchange.keys.drop(page * limit).take(limit).toSet()
        pairs.add("exchange", json(exchange.filterKeys { it in keys }))
        return pairs
    }

    private fun quotes(call: Call): Reply {
        val market = call.state.market
        val source = call.requireQuery("sourceCurrency").uppercase()
        val target = call.requireQuery("targetCurrency").uppercase()
        val amount = call.requireQuery("amount").toBigDecimalOrNull() ?: fail(400, "INCORRECT_AMOUNT", "Not a number")
        val operationType = call.query("operationType") ?: when {
            market.isFiat(source) -> "BUY"
            market.isFiat(target) -> "SELL"
            else -> "EXCHANGE"
        }
        val profileUuid = call.query("profileUuid")?.takeIf { it.isNotEmpty() && it != "null" }
        // A buy or a sale is quoted by each provider, an exchange by the backend's own.
        val providers = if (operationType == "EXCHANGE") listOf(PROVIDER) else call.state.quoteProviders
        val quotes = providers.map { provider ->
            market.quote(profileUuid, operationType, source, call.query("sourceNetwork"), target,
                call.query("targetNetwork"), amount, call.query("exchangeType") ?: "FLOATING").also { it.provider = provider }
        }
        return ok(obj(
            "quotes" to quotes.map { quoteJson(it) },
            "providerRatings" to providers.associateWith { 5.0 },
            "limitsV2" to limitsJson(call.state, source, target),
        ))
    }

    private fun quoteJson(quote: Quote) = obj(
        "id" to quote.uuid,
        "sourceCurrency" to quote.source,
        "sourceNetwork" to quote.sourceNetwork,
        "amountFrom" to quote.amountFrom,
        "targetCurrency" to quote.target,
        "targetNetwork" to quote.targetNetwork,
        "amountTo" to quote.amountTo,
        "timestamp" to quote.createdAt,
        "expiredAt" to quote.expiresAt,
        "providerCode" to quote.provider,
        "subProviderCode" to null,
        "exchangeType" to quote.amountType,
        "averageTransactionTime" to 60,
        "type" to quote.operationType,
        "rate" to quote.rate,
        "labels" to listOf("BEST_PRICE", "FASTEST"),
        "paymentMethods" to if (quote.operationType == "BUY") CARD_METHODS.plus("BANK_TRANSFER").map {
            obj("methodType" to it, "amountTo" to quote.amountTo)
        } else null,
    )

    private fun limitsJson(state: BackendState, source: String, target: String): JsonObject {
        val (min, max) = state.market.limits(source, target)
        val rate = state.market.rate(source, target)
        return obj(
            "minAmountFrom" to min,
            "maxAmountFrom" to max,
            "minAmountTo" to min.multiply(rate).setScale(8, RoundingMode.UP),
            "maxAmountTo" to max.multiply(rate).setScale(8, RoundingMode.DOWN),
        )
    }

    /** Carries out a quote: what it pays leaves the payer's wallet, what it buys arrives. */
    private fun order(call: Call): Reply {
        val state = call.state
        val body = call.json()
        val account = call.profileAccount(call.string("profileUuid"))
        val quote = state.market.quotes[call.string("quoteId")] ?: fail(404, "NOT_FOUND", "No such quote")
        if (quote.profileUuid != null && quote.profileUuid != account.profileUuid) fail(403, "PERMISSION_DENIED", "Not your quote")
        if (quote.usedBy != null) fail(409, "OPERATION_ALREADY_SUCCEED", "The quote was used")
        if (state.now().isAfter(quote.expiresAt)) fail(400, "ORDER_IS_EXPIRED", "The quote has expired")
        val orderId = body.str("uuid") ?: state.uuid()
        val method = body.str("methodType")
        // With the provider's page the order waits for the page's callback (ProviderRoutes).
        if (state.providerPages) return ProviderRoutes.waitForPage(call, account, quote, orderId, method)
        val createdFiatWallet = carryOut(state, account, quote, orderId, method)
        return ok(obj("uuid" to orderId, "url" to null, "createdFiatWalletUuid" to createdFiatWallet))
    }

    /** Books [quote] for [account] as order [orderId]: the created fiat wallet's uuid, if a sale opened one. */
    fun carryOut(state: BackendState, account: Account, quote: Quote, orderId: String, method: String?): String? {
        var createdFiatWallet: String? = null
        when (quote.operationType) {
            "BUY" -> {
                val wallet = state.walletFor(account, quote.target, quote.targetNetwork)
                // A card pays from outside; a bank transfer pays from the fiat wallet.
                if (method == null || method !in CARD_METHODS) {
                    val fiat = state.fiatWalletsOf(account).firstOrNull { it.currencyCode == quote.source }
                        ?: fail(400, "RED_BALANCE", "No ${quote.source} wallet to pay from")
                    state.book(fiat.uuid, "BUY", quote.amountFrom.negate(), quote.fee, "Buy ${quote.target}", orderId,
                        mapOf("receiverAddress" to wallet.address, "fiatAmount" to quote.amountFrom, "fiatCurrency" to quote.source, "provider" to PROVIDER))
                }
                state.book(wallet.uuid, "BUY", quote.amountTo, quote.fee, "Buy ${quote.target}", orderId, mapOf(
                    "receiverAddress" to wallet.address, "fiatAmount" to quote.amountFrom, "fiatCurrency" to quote.source,
                    "provider" to PROVIDER, "externalTransactionId" to orderId))
            }
            "SELL" -> {
                val wallet = state.walletFor(account, quote.source, quote.sourceNetwork)
                val existing = state.fiatWalletsOf(account).firstOrNull { it.currencyCode == quote.target }
                val fiat = existing ?: state.openFiatWallet(account, quote.target).also { createdFiatWallet = it.uuid }
                val sale = mapOf("fiatAmount" to quote.amountTo, "fiatCurrency" to quote.target, "provider" to PROVIDER, "externalTransactionId" to orderId)
                state.book(wallet.uuid, "SELL", quote.amountFrom.negate(), quote.fee, "Sell ${quote.source}", orderId, sale)
                state.book(fiat.uuid, "SELL", quote.amountTo, BigDecimal.ZERO, "Sell ${quote.source}", orderId, sale)
            }
            else -> {
                val from = state.walletFor(account, quote.source, quote.sourceNetwork)
                val to = state.walletFor(account, quote.target, quote.targetNetwork)
                fun side(self: CryptoWallet, other: CryptoWallet, otherAmount: BigDecimal, direction: String) = mapOf(
                    "terminatedAt" to state.now(), "feeCurrency" to quote.source, "incomingTransactionId" to null,
                    "address" to self.address, "correspondentAmount" to otherAmount, "correspondentCurrencyCode" to other.currencyCode,
                    "correspondentAddress" to other.address, "correspondentNetwork" to other.network, "direction" to direction,
                    "provider" to PROVIDER, "externalTransactionId" to orderId, "rate" to quote.rate)
                state.book(from.uuid, quote.operationType, quote.debit.negate(), quote.fee, "Exchange", orderId,
                    side(from, to, quote.credit, "SENT"))
                state.book(to.uuid, quote.operationType, quote.credit, BigDecimal.ZERO, "Exchange", orderId,
                    side(to, from, quote.debit, "RECEIVED"))
            }
        }
        quote.usedBy = orderId
        return createdFiatWallet
    }

    private const val PROVIDER = "STAND_IN"
    private val CARD_METHODS = listOf("VISA", "MASTERCARD", "MAESTRO")
    private const val CIRCULATING_SHARE = 0.9
    private val SUPPLY = mapOf(
        "BTC" to 21_000_000.0, "ETH" to 120_000_000.0, "USDT" to 110_000_000_000.0,
        "USDC" to 33_000_000_000.0, "XRP" to 100_000_000_000.0, "SOL" to 580_000_000.0,
        "LINK" to 1_000_000_000.0,
    )
}
