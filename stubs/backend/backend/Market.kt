/*
 * Stand-in for the app's REST backend: the market behind BackendServer's routes. It lists the
 * currencies, networks and countries it trades in, prices each currency over time, and keeps the
 * quotes given and the stakings opened.
 */
package backend

import java.math.BigDecimal
import java.math.MathContext
import java.math.RoundingMode
import java.security.MessageDigest
import java.time.Duration
import java.time.Instant
import kotlin.math.PI
import kotlin.math.sin

class CryptoCurrency(
    val code: String,
    val network: String,
    val name: String,
    val minorUnit: Int,
    val stable: Boolean,
    /** The price in EUR around which it moves. */
    val basePrice: Double,
    val addressPattern: Regex,
)

class FiatCurrency(val code: String, val numericCode: String, val name: String, val symbol: String, val country: String, val basePrice: Double)

class Country(val name: String, val alpha2: String, val alpha3: String, val callingCode: String, val example: String, val allowed: Boolean) {
    fun toJson() = obj("name" to name, "alpha2Code" to alpha2, "alpha3Code" to alpha3, "allow" to allowed, "active" to allowed)
}

class Quote(
    val uuid: String,
    val profileUuid: String?,
    val operationType: String,
    val source: String,
    val sourceNetwork: String,
    val amountFrom: BigDecimal,
    val target: String,
    val targetNetwork: String,
    val amountTo: BigDecimal,
    val rate: BigDecimal,
    val fee: BigDecimal,
    val amountType: String,
    val createdAt: Instant,
    val expiresAt: Instant,
) {
    var usedBy: String? = null
    /** What the order credits: [amountTo], or an exchange's floating [amountTo] less the fee (see Market.quote). */
    var credit: BigDecimal = amountTo
    /** What the order debits: [amountFrom], or an exchange's fixed [amountFrom] less the fee (see Market.quote). */
    var debit: BigDecimal = amountFrom
    /** The provider that gave the quote. */
    var provider = "STAND_IN"
}

class StakingOffer(val uuid: String, val currencyCode: String, val network: String, val type: String, val apr: Double, val periodDays: Int?, val minLimit: Double, val maxLimit: Double)

class StakingPosition(
    val uuid: String,
    val offer: StakingOffer,
    val profileUuid: String,
    val walletUuid: String,
    var amount: BigDecimal,
    val startedAt: Instant,
    var renewalMode: String,
) {
    var claimedRewards: BigDecimal = BigDecimal.ZERO
    var terminatedAt: Instant? = null
    val active get() = terminatedAt == null
}

class Market(private val state: BackendState) {

    val cryptoCurrencies = listOf(
        CryptoCurrency("BTC", "BITCOIN", "Bitcoin", 8, false, 58_000.0, Regex("^(bc1[0-9a-z]{25,59}|[13][1-9A-HJ-NP-Za-km-z]{25,34})$")),
        CryptoCurrency("ETH", "ETHEREUM", "Ethereum", 8, false, 3_100.0, ETH_ADDRESS),
        CryptoCurrency("USDT", "ETHEREUM", "Tether", 6, true, 0.92, ETH_ADDRESS),
        CryptoCurrency("USDC", "ETHEREUM", "USD Coin", 6, true, 0.92, ETH_ADDRESS),
        CryptoCurrency("XRP", "RIPPLE", "XRP", 6, false, 0.52, Regex("^r[1-9A-HJ-NP-Za-km-z]{24,34}$")),
        CryptoCurrency("SOL", "SOLANA", "Solana", 8, false, 140.0, Regex("^[1-9A-HJ-NP-Za-km-z]{32,44}$")),
        CryptoCurrency("LINK", "ETHEREUM", "Chainlink", 8, false, 13.0, ETH_ADDRESS),
    )

    val fiatCurrencies = listOf(
        FiatCurrency("EUR", "978", "Euro", "€", "DE", 1.0),
        FiatCurrency("USD", "840", "US Dollar", "$", "US", 0.92),
        FiatCurrency("GBP", "826", "Pound Sterling", "£", "GB", 1.17),
        FiatCurrency("CHF", "756", "Swiss Franc", "CHF", "CH", 1.04),
    )

    val countries = listOf(
        Country("Germany", "DE", "DEU", "+49", "15123456789", true),
        Country("France", "FR", "FRA", "+33", "612345678", true),
        Country("Spain", "ES", "ESP", "+34", "612345678", true),
        Country("Italy", "IT", "ITA", "+39", "3123456789", true),
        Country("Austria", "AT", "AUT", "+43", "6641234567", true),
        Country("United Kingdom", "GB", "GBR", "+44", "7400123456", true),
        Country("Switzerland", "CH", "CHE", "+41", "781234567", true),
        Country("United States", "US", "USA", "+1", "2015550123", false),
    )

    val stakingOffers = cryptoCurrencies.filterNot { it.stable || it.code == "BTC" }.flatMap { currency ->
        listOf(
            StakingOffer(state.uuid(), currency.code, currency.network, "FLEXIBLE", 2.5, null, currency.minStake(), currency.maxStake()),
            StakingOffer(state.uuid(), currency.code, currency.network, "REGULAR", 5.0, 90, currency.minStake(), currency.maxStake()),
        )
    }

    val quotes = mutableMapOf<String, Quote>()
    val stakings = mutableListOf<StakingPosition>()

    /** Whether swaps trade (the trading pairs' exchange map); off, the map holds only the euro's pairs (buy and sell). */
    var cryptoToCrypto = true

    /** The fee of a trade, as a share of its source amount. */
    val exchangeFee: BigDecimal = BigDecimal("0.015")

    fun crypto(code: String, network: String? = null): CryptoCurrency =
        cryptoCurrencies.firstOrNull { it.code.equals(code, true) && (network == null || it.network.equals(network, true)) }
            ?: fail(400, "TRADING_PAIR_NOT_SUPPORTED", "No currency $code${network?.let { " on $it" }.orEmpty()}")

    fun isFiat(code: String) = fiatCurrencies.any { it.code.equals(code, true) }

    fun isKnown(code: String) = isFiat(code) || cryptoCurrencies.any { it.code.equals(code, true) }

    /** The price of one unit of [code] in EUR at [at]: its base price on two slow waves. */
    fun priceInEur(code: String, at: Instant): Double {
        val fiat = fiatCurrencies.firstOrNull { it.code.equals(code, true) }
        val base = fiat?.basePrice ?: cryptoCurrencies.firstOrNull { it.code.equals(code, true) }?.basePrice
            ?: fail(404, "RATE_NOT_FOUND", "No rate for $code")
        if (code.equals("EUR", true)) return 1.0
        val phase = (code.hashCode() and 0xffff) / 65536.0 * 2 * PI
        val seconds = at.epochSecond.toDouble()
        val swing = if (fiat != null || cryptoCurrencies.first { it.code.equals(code, true) }.stable) 0.002 else 0.04
        return base * (1 + swing * sin(2 * PI * seconds / DAY_SECONDS + phase) + swing / 4 * sin(2 * PI * seconds / 2_222.0 + phase))
    }

    /** How many units of [target] one unit of [source] buys at [at]. */
    fun rate(source: String, target: String, at: Instant = state.now()): BigDecimal =
        BigDecimal(priceInEur(source, at) / priceInEur(target, at)).round(MathContext(10))

    /** Reads a currency pair written as BTC-EUR, BTC/EUR, BTC_EUR, BTC->EUR or BTCEUR. */
    fun parsePair(pair: String): Pair<String, String> {
        val parts = pair.split("->", "-", "/", "_", ":").filter { it.isNotBlank() }
        if (parts.size == 2 && isKnown(parts[0]) && isKnown(parts[1])) return parts[0].uppercase() to parts[1].uppercase()
        val codes = cryptoCurrencies.map { it.code } + fiatCurrencies.map { it.code }
        codes.forEach { first ->
            if (pair.startsWith(first, true) && isKnown(pair.substring(first.length))) {
                return first to pair.substring(first.length).uppercase()
            }
        }
        fail(404, "RATE_NOT_FOUND", "No currency pair $pair")
    }

    fun rateJson(source: String, target: String, at: Instant) = rate(source, target, at).let { now ->
        val dayBefore = rate(source, target, at.minus(Duration.ofDays(1)))
        obj(
            "sourceCurrency" to source,
            "targetCurrency" to target,
            "rate" to now,
            "change" to now - dayBefore,
            // The day's change in percent with two decimals, as the app shows a change ("+ 0.38%").
            "delta" to (now - dayBefore).multiply(BigDecimal(100)).divide(dayBefore, 2, RoundingMode.HALF_UP),
            "timestamp" to at,
        )
    }

    /** The span and the step of a chart period (DAY, WEEK, ..., FIVE_YEARS). */
    fun period(type: String): Pair<Duration, Duration> = when (type.uppercase()) {
        "DAY" -> Duration.ofDays(1) to Duration.ofMinutes(30)
        "WEEK" -> Duration.ofDays(7) to Duration.ofHours(4)
        "MONTH" -> Duration.ofDays(30) to Duration.ofHours(12)
        "QUARTER" -> Duration.ofDays(91) to Duration.ofDays(2)
        "HALF_OF_YEAR" -> Duration.ofDays(182) to Duration.ofDays(4)
        "YEAR" -> Duration.ofDays(365) to Duration.ofDays(7)
        "FIVE_YEARS" -> Duration.ofDays(5 * 365) to Duration.ofDays(30)
        else -> fail(400, "VALIDATION_ERROR", "No period $type")
    }

    /** A deposit address of [network] for the wallet [walletUuid], of the form that network uses. */
    fun addressFor(network: String, walletUuid: String): String {
        val digest = MessageDigest.getInstance("SHA-256").digest(walletUuid.toByteArray())
        val hex = digest.joinToString("") { "%02x".format(it) }
        val base58 = digest.map { BASE58[(it.toInt() and 0xff) % BASE58.length] }.joinToString("")
        return when (network) {
            "BITCOIN" -> "bc1q" + hex.take(38)
            "ETHEREUM" -> "0x" + hex.take(40)
            "RIPPLE" -> "r" + base58.take(32)
            else -> base58.take(32) + base58.take(12)
        }
    }

    /** The networks on which [address] is well formed. */
    fun networksOf(address: String) = cryptoCurrencies.filter { it.addressPattern.matches(address) }.map { it.network }.distinct()

    /**
     * A quote of [operationType] from [source] to [target]. With [amountType] FLOATING the amount is
     * what is paid, with FIXED what is received (as the app sends them: the typed sell amount
     * floats the quote); the fee is taken from the source side. An exchange's floating quote gives what
     * the amount buys before the fee, which the app takes off as it shows it and the order as it credits it;
     * its fixed quote gives what the amount costs, which the app shows less the fee and the order debits so.
     */
    fun quote(
        profileUuid: String?,
        operationType: String,
        source: String,
        sourceNetwork: String?,
        target: String,
        targetNetwork: String?,
        amount: BigDecimal,
        amountType: String,
    ): Quote {
        if (amount.signum() <= 0) fail(400, "INCORRECT_AMOUNT", "The amount must be positive")
        if (source.equals(target, true)) fail(400, "TRADING_PAIR_NOT_SUPPORTED", "Same currency on both sides")
        val sourceNet = if (isFiat(source)) "FIAT" else crypto(source, sourceNetwork).network
        val targetNet = if (isFiat(target)) "FIAT" else crypto(target, targetNetwork).network
        when (operationType) {
            "BUY" -> if (!isFiat(source) || isFiat(target)) fail(400, "TRADING_PAIR_NOT_SUPPORTED", "A buy pays fiat for crypto")
            "SELL" -> if (isFiat(source) || !isFiat(target)) fail(400, "TRADING_PAIR_NOT_SUPPORTED", "A sale turns crypto into fiat")
            else -> if (isFiat(source) || isFiat(target)) fail(400, "TRADING_PAIR_NOT_SUPPORTED", "An exchange trades crypto for crypto")
        }
        val rate = rate(source, target)
        val keep = BigDecimal.ONE - exchangeFee
        val exchange = operationType != "BUY" && operationType != "SELL"
        val beforeFee = amountType != "FIXED" && exchange
        val (from, to) = if (amountType == "FIXED") {
            amount.divide(rate.multiply(keep), 8, RoundingMode.UP) to amount
        } else {
            amount to amount.multiply(rate).multiply(if (beforeFee) BigDecimal.ONE else keep).setScale(8, RoundingMode.DOWN)
        }
        val limits = limits(source, target)
        if (from < limits.first || from > limits.second) {
            fail(400, "AMOUNT_OUT_OF_LIMITS", "Pay between ${limits.first} and ${limits.second} $source")
        }
        val now = state.now()
        return Quote(
            state.uuid(), profileUuid, operationType, source.uppercase(), sourceNet, from, target.uppercase(), targetNet, to,
            rate, from.multiply(exchangeFee).setScale(8, RoundingMode.HALF_UP), amountType, now, now.plus(QUOTE_TTL),
        ).also {
            if (beforeFee) it.credit = to.multiply(keep).setScale(8, RoundingMode.DOWN)
            else if (exchange) it.debit = from.multiply(keep).setScale(8, RoundingMode.DOWN)
            quotes[it.uuid] = it
        }
    }

    /** The least and most of [source] one trade to [target] may pay: 10 to 50,000 EUR worth. */
    fun limits(source: String, target: String): Pair<BigDecimal, BigDecimal> {
        crypto(target.takeUnless { isFiat(it) } ?: source.takeUnless { isFiat(it) } ?: fail(400, "TRADING_PAIR_NOT_SUPPORTED", "Two fiat currencies"))
        val eur = BigDecimal(priceInEur(source, state.now()))
        return BigDecimal(10).divide(eur, 8, RoundingMode.UP) to BigDecimal(50_000).divide(eur, 8, RoundingMode.DOWN)
    }

    fun stakingsOf(account: Account) = stakings.filter { it.profileUuid == account.profileUuid }

    /** The rewards [position] has earned by [at], less those claimed: its APR, pro rata per day. */
    fun unclaimedRewards(position: StakingPosition, at: Instant = state.now()): BigDecimal {
        val end = position.terminatedAt ?: at
        val days = BigDecimal(Duration.between(position.startedAt, end).toMinutes()).divide(BigDecimal(24 * 60), 10, RoundingMode.DOWN)
        val earned = position.amount.multiply(BigDecimal(position.offer.apr / 100)).multiply(days)
            .divide(BigDecimal(365), 8, RoundingMode.DOWN)
        return (earned - position.claimedRewards).max(BigDecimal.ZERO)
    }

    private fun CryptoCurrency.minStake() = BigDecimal(5 / basePrice).round(MathContext(2)).toDouble()

    private fun CryptoCurrency.maxStake() = BigDecimal(100_000 / basePrice).round(MathContext(2)).toDouble()

    companion object {
        private val ETH_ADDRESS = Regex("^0x[0-9a-fA-F]{40}$")
        private const val BASE58 = "123456789ABCDEFGHJKLMNPQRSTUVWXYZabcdefghijkmnopqrstuvwxyz"
        private const val DAY_SECONDS = 86_400.0
        val QUOTE_TTL: Duration = Duration.ofSeconds(30)
    }
}
