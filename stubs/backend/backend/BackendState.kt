/*
 * Stand-in for the app's REST backend: the in-memory state behind BackendServer's routes
 * (accounts, sessions, tokens, one-time codes, wallets, quotes, orders, transfers, stakings and
 * transactions). Every answer is computed from it.
 */
package backend

import java.math.BigDecimal
import java.math.RoundingMode
import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import java.security.SecureRandom
import java.time.Duration
import java.time.Instant
import java.util.Base64
import java.util.UUID
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

class Account(
    val userUuid: String,
    val profileUuid: String,
    var email: String,
    var passwordHash: String,
    val createdAt: Instant,
) {
    var alias: String = email.substringBefore('@')
    var phone: String? = null
    var phoneVerified = false
    var firstName: String? = null
    var lastName: String? = null
    var language = "en"
    var countryAlpha3: String? = null
    var dashboardCurrency = "EUR"
    var deactivatedAt: Instant? = null
    /** An operator blocked the account: its sign-in's session turns BLACKLISTED once the code is confirmed. */
    var blocked = false
    val referralCode: String = profileUuid.replace("-", "").take(8).uppercase()
    var referredBy: String? = null
    val defaultCurrencies = mutableMapOf<String, String>()
    val favoritePairs = linkedSetOf<String>()
    val agreements = mutableMapOf<String, Int>()
    val consents = mutableMapOf<String, Boolean>()
    val deviceTokens = linkedSetOf<String>()
    /** The uuid of each profile section, by section type. */
    val sectionUuids = mutableMapOf<String, String>()
    /** How many times the account asked support for a live chat (help-center/live-chat). */
    var liveChatRequests = 0
    /** An operator asked for the account's enhanced due diligence: its documents are due, then in review once taken (sumsub-credentials). */
    var eddRequested = false
    /** The tax remediation: the account's tax number is missing (since [remediationStartedAt]); [remediationInfo] holds the user's answers (request id to answer id). */
    var tinMissing = false
    var remediationStartedAt: Instant? = null
    val remediationInfo = mutableMapOf<String, String>()
}

/** A one-time code: sent to [recipient], valid until [expiresAt], three wrong tries at most. */
class Otp(val uuid: String, val recipient: String, val code: String, val expiresAt: Instant, val resendAt: Instant) {
    var wrongAttempts = 0
    var used = false
}

class AuthSession(
    val uuid: String,
    val login: String,
    val deviceUuid: String,
    val language: String,
    val expiresAt: Instant,
    val userUuid: String,
    val isNewUser: Boolean,
    val referralCode: String?,
) {
    var state = "OTP"
    var otp: Otp? = null
    var otpsSent = 0
    var otpToken: String? = null
    var wrongPasswords = 0
    /** The consents a new user gave before the account exists (the app sends them before the password); the account takes them. */
    val consents = mutableMapOf<String, Boolean>()
    /** The e-mails a blocked account's user gave in this session (blacklist-emails). */
    val blacklistEmails = mutableListOf<String>()
}

/** A password change (forgot = false, needs the current password) or reset (forgot = true). */
class PasswordSession(val uuid: String, val account: Account, val forgot: Boolean) {
    var passwordToken: String? = null
    var otp: Otp? = null
    var otpToken: String? = null
    var done = false
}

class TokenGrant(val account: Account, val expiresAt: Instant, val pairedRefresh: String)

/** A chat user: externalId is set for users logged in with a JWT, sessionToken for the others. */
class ChatUser(
    val id: String,
    val appId: String,
    val externalId: String?,
    val sessionToken: String?,
    val conversations: MutableList<com.google.gson.JsonObject> = mutableListOf(),
)

class SentCode(val recipient: String, val otpUuid: String, val code: String) {
    /** The link a mail carries with the code, where it has one. */
    var link: String? = null
}

class CryptoWallet(
    val uuid: String,
    val profileUuid: String,
    val currencyCode: String,
    val network: String,
    val address: String,
    var balance: BigDecimal,
)

class FiatWallet(val uuid: String, val profileUuid: String, val currencyCode: String, var balance: BigDecimal) {
    var iban: String? = null
    var holderName: String? = null
    var holderAddress: String? = null
    val whitelist = linkedMapOf<String, String>()
    /** When each whitelisted IBAN (by its uuid) was added. */
    val whitelistedAt = mutableMapOf<String, Instant>()
    var defaultWhitelistUuid: String? = null
}

class Transaction(
    val uuid: String,
    val walletUuid: String,
    val type: String,
    val amount: BigDecimal,
    /** What it added to (or, below zero, took from) the balance of the wallet. */
    val delta: BigDecimal,
    val fee: BigDecimal,
    val description: String,
    val createdAt: Instant,
    val orderId: String,
    /** Fields of this transaction type, written as they are into its JSON. */
    val extra: Map<String, Any?> = emptyMap(),
) {
    var status = "DONE"
    /** The counterparty's data the app sent for a transaction held for it (`counterparty-data`). */
    var counterpartyInfo: com.google.gson.JsonObject? = null
    /** When its self-hosted wallet signed it (the wallet verification page's sign link). */
    var walletSignedAt: Instant? = null
}

class BackendState(
    /** The clock of every expiry; a test may replace it to move time on. */
    var clock: () -> Instant = { Instant.now() },
) {
    private val random = SecureRandom()
    private val signingKey = ByteArray(32).also { random.nextBytes(it) }

    val accounts = mutableListOf<Account>()
    val authSessions = mutableMapOf<String, AuthSession>()
    val passwordSessions = mutableMapOf<String, PasswordSession>()
    private val accessTokens = mutableMapOf<String, TokenGrant>()
    private val refreshTokens = mutableMapOf<String, TokenGrant>()
    val sentCodes = mutableListOf<SentCode>()
    /** The chat's users, of every app, with their conversations (ChatRoutes). */
    val chatUsers = mutableListOf<ChatUser>()
    /** The last number given to a chat user, conversation or message. */
    var chatIds = 0
    /** The identity verification provider's applicants, by user uuid (KycRoutes). */
    val kycApplicants = mutableMapOf<String, KycApplicant>()
    val cryptoWallets = linkedMapOf<String, CryptoWallet>()
    val fiatWallets = linkedMapOf<String, FiatWallet>()
    val transactions = mutableListOf<Transaction>()
    val transferCharges = mutableMapOf<String, TransferCharge>()
    val cardPayments = mutableMapOf<String, CardPayment>()
    val storedCards = linkedMapOf<String, StoredCard>()
    val recurringBuys = linkedMapOf<String, RecurringBuy>()
    val challenges by lazy { ChallengeRoutes.definitions(this) }
    val challengeProgress = mutableMapOf<Pair<String, String>, ChallengeProgress>()
    val campaignsActivated = mutableSetOf<Pair<String, String>>()
    /** The campaigns an operator runs, by slug: their start and end (ChallengeRoutes). */
    val campaigns = mutableMapOf<String, Pair<Instant, Instant>>()
    val dishesCaught = mutableMapOf<Triple<String, String, String>, Instant>()
    val acquisitionFlows = mutableListOf<com.google.gson.JsonObject>()
    /** The stories whose stream a player has asked for (series-number). */
    val storiesStreamed = mutableListOf<String>()
    /** Changed e-mails and phones waiting for their codes, by section uuid. */
    val pendingSections = mutableMapOf<String, PendingSection>()
    val market = Market(this)

    // What an operator sets: a maintenance window, the app versions still served, feature flags
    // (for all, or for one profile), and currencies that may not be moved.
    var maintenanceUntil: Instant? = null
    /** What the geofencing checks find about the caller: a VPN, a country the service is not offered in. */
    var vpnDetected = false
    var countryRestricted = false
    /** A code request needs a solved captcha first: a token of [captchaTokens] in its X-Captcha-Token. */
    var captchaRequired = false
    /** The captcha provider's stand-in: the tokens of the captchas solved ([solveCaptcha]), each good for one request. */
    val captchaTokens = mutableSetOf<String>()
    /** A captcha solved on the provider's page: the token the page hands the app. */
    fun solveCaptcha(): String = randomToken().also { captchaTokens += it }
    /** Orders through processes/exchange|swap are finished on the provider's page (ProviderRoutes), which waits for them here. */
    var providerPages = false

    /** The providers that quote a buy or a sale: GET quotes answers one quote from each (the exchange screen's providers' list). */
    var quoteProviders = listOf("STAND_IN")
    val providerOrders = mutableMapOf<String, ProviderRoutes.PendingOrder>()
    val supportedVersions = mutableMapOf("ANDROID" to mutableListOf("2.28.1"))
    val featureToggles = mutableMapOf<String, Int>()
    val profileFeatureToggles = mutableMapOf<String, MutableMap<String, Int>>()
    val restrictedCurrencies = mutableSetOf<String>()
    /** The coins served as trade-only (type TRADE_ONLY); every other coin is REGULAR. */
    val tradeOnlyCurrencies = mutableSetOf<String>()

    fun now(): Instant = clock()

    fun uuid(): String = UUID.randomUUID().toString()

    fun randomToken(): String = ByteArray(24).also { random.nextBytes(it) }
        .let { Base64.getUrlEncoder().withoutPadding().encodeToString(it) }

    fun hashPassword(password: String): String =
        MessageDigest.getInstance("SHA-256").digest((password + ":" + signingKey.contentHashCode()).toByteArray())
            .joinToString("") { "%02x".format(it) }

    fun accountByLogin(login: String) = accounts.firstOrNull { it.email.equals(login.trim(), ignoreCase = true) }

    fun accountByUser(userUuid: String) = accounts.firstOrNull { it.userUuid == userUuid }

    fun accountByProfile(profileUuid: String) = accounts.firstOrNull { it.profileUuid == profileUuid }

    // --- one-time codes -------------------------------------------------------------------------

    /** Makes a six-digit code for [recipient] and "sends" it: it is logged and kept in [sentCodes]. */
    fun sendOtp(recipient: String): Otp {
        val now = now()
        val code = "%06d".format(random.nextInt(1_000_000))
        val otp = Otp(uuid(), recipient, code, now.plus(OTP_TTL), now.plus(OTP_RESEND))
        sentCodes += SentCode(recipient, otp.uuid, code)
        println("[backend stand-in] one-time code for $recipient: $code")
        return otp
    }

    /** The last code sent to [recipient], as a person would read it from their mail or phone. */
    fun lastCodeSentTo(recipient: String): String? = sentCodes.lastOrNull { it.recipient == recipient }?.code

    /** Refuses a new code while the last one may not be resent yet. */
    fun checkResend(previous: Otp?) {
        if (previous != null && !previous.used && now().isBefore(previous.resendAt)) {
            fail(429, "OTP_TIMEOUT", "A new code can be sent at ${wireTime(previous.resendAt)}")
        }
    }

    /** Checks [code] against [otp]: a wrong, used-up or late code is refused with its error. */
    fun verifyOtp(otp: Otp?, otpUuid: String?, code: String) {
        if (otp == null || (otpUuid != null && otpUuid != otp.uuid)) fail(400, "OTP_INCORRECT", "No such code was sent")
        if (otp.used || otp.wrongAttempts >= OTP_MAX_WRONG) fail(400, "TOO_MANY_ATTEMPTS", "Request a new code")
        if (now().isAfter(otp.expiresAt)) fail(400, "OTP_EXPIRED", "The code has expired")
        if (otp.code != code.trim()) {
            otp.wrongAttempts++
            fail(400, "INCORRECT_OTP", "Wrong code, ${OTP_MAX_WRONG - otp.wrongAttempts} tries left")
        }
        otp.used = true
    }

    // --- tokens ---------------------------------------------------------------------------------

    /** A signed JWT with the claims the app reads (exp in seconds). */
    fun jwt(subject: String, ttl: Duration, claims: Map<String, Any?> = emptyMap()): String {
        val encoder = Base64.getUrlEncoder().withoutPadding()
        val header = encoder.encodeToString("""{"alg":"HS256","typ":"JWT"}""".toByteArray())
        val payload = obj(
            "sub" to subject,
            "jti" to uuid(),
            "iat" to now().epochSecond,
            "exp" to now().plus(ttl).epochSecond,
        ).apply { claims.forEach { (k, v) -> add(k, json(v)) } }
        val body = encoder.encodeToString(payload.toString().toByteArray(StandardCharsets.UTF_8))
        val mac = Mac.getInstance("HmacSHA256").apply { init(SecretKeySpec(signingKey, "HmacSHA256")) }
        val signature = encoder.encodeToString(mac.doFinal("$header.$body".toByteArray()))
        return "$header.$body.$signature"
    }

    /** A new access and refresh token pair for [account], as the response headers the app reads. */
    fun issueTokens(account: Account): Map<String, String> {
        val refresh = randomToken()
        val access = jwt(account.userUuid, ACCESS_TTL, mapOf("profileUuid" to account.profileUuid))
        accessTokens[access] = TokenGrant(account, now().plus(ACCESS_TTL), refresh)
        refreshTokens[refresh] = TokenGrant(account, now().plus(REFRESH_TTL), refresh)
        return mapOf("X-Token" to access, "X-Refresh-Token" to refresh, "X-Profile-Uuid" to account.profileUuid)
    }

    fun accountForAccessToken(token: String): Account {
        val grant = accessTokens[token] ?: fail(401, "PERMISSION_DENIED", "Unknown access token")
        if (now().isAfter(grant.expiresAt)) fail(401, "JWT_EXPIRED", "The access token has expired")
        if (grant.account.deactivatedAt != null) fail(403, "USER_DEACTIVATED", "The account is deactivated")
        return grant.account
    }

    /** Spends a refresh token for a new pair; a token is good for one refresh only. */
    fun refresh(refreshToken: String): Map<String, String> {
        val grant = refreshTokens.remove(refreshToken) ?: fail(401, "REFRESH_TOKEN_NOT_FOUND", "Unknown refresh token")
        accessTokens.values.removeIf { it.pairedRefresh == refreshToken }
        if (now().isAfter(grant.expiresAt)) fail(401, "REFRESH_TOKEN_EXPIRED", "The refresh token has expired")
        return issueTokens(grant.account)
    }

    fun revokeTokens(account: Account, refreshToken: String? = null) {
        val all = refreshToken == null
        accessTokens.values.removeIf { it.account === account && (all || it.pairedRefresh == refreshToken) }
        refreshTokens.values.removeIf { it.account === account && (all || it.pairedRefresh == refreshToken) }
    }

    // --- accounts and wallets -------------------------------------------------------------------

    fun createAccount(session: AuthSession, password: String): Account {
        val account = Account(session.userUuid, uuid(), session.login, hashPassword(password), now())
        account.language = session.language.ifBlank { "en" }
        account.referredBy = session.referralCode
        account.consents += session.consents
        accounts += account
        market.cryptoCurrencies.forEach { openCryptoWallet(account, it.code, it.network) }
        return account
    }

    fun openCryptoWallet(account: Account, currencyCode: String, network: String): CryptoWallet {
        cryptoWallets.values.firstOrNull {
            it.profileUuid == account.profileUuid && it.currencyCode == currencyCode && it.network == network
        }?.let { return it }
        val uuid = uuid()
        val address = market.addressFor(network, uuid)
        return CryptoWallet(uuid, account.profileUuid, currencyCode, network, address, BigDecimal.ZERO)
            .also { cryptoWallets[uuid] = it }
    }

    fun openFiatWallet(account: Account, currencyCode: String): FiatWallet {
        fiatWallets.values.firstOrNull { it.profileUuid == account.profileUuid && it.currencyCode == currencyCode }
            ?.let { return it }
        return FiatWallet(uuid(), account.profileUuid, currencyCode, BigDecimal.ZERO).also { fiatWallets[it.uuid] = it }
    }

    fun walletsOf(account: Account) = cryptoWallets.values.filter { it.profileUuid == account.profileUuid }

    fun fiatWalletsOf(account: Account) = fiatWallets.values.filter { it.profileUuid == account.profileUuid }

    fun ownCryptoWallet(account: Account, walletUuid: String): CryptoWallet =
        cryptoWallets[walletUuid]?.takeIf { it.profileUuid == account.profileUuid }
            ?: fail(404, "CRYPTO_WALLET_NOT_FOUND", "No wallet $walletUuid")

    fun ownFiatWallet(account: Account, walletUuid: String): FiatWallet =
        fiatWallets[walletUuid]?.takeIf { it.profileUuid == account.profileUuid }
            ?: fail(404, "CRYPTO_WALLET_NOT_FOUND", "No fiat wallet $walletUuid")

    /** The crypto wallet of [account] in [currencyCode] (on [network] when given), opened on demand. */
    fun walletFor(account: Account, currencyCode: String, network: String? = null): CryptoWallet {
        val currency = market.crypto(currencyCode, network)
        return openCryptoWallet(account, currency.code, currency.network)
    }

    /** Books [delta] on the crypto or fiat wallet [walletUuid] and records it as a transaction. */
    fun book(
        walletUuid: String,
        type: String,
        delta: BigDecimal,
        fee: BigDecimal = BigDecimal.ZERO,
        description: String = "",
        orderId: String = uuid(),
        extra: Map<String, Any?> = emptyMap(),
    ): Transaction {
        val crypto = cryptoWallets[walletUuid]
        val fiat = fiatWallets[walletUuid]
        val balance = crypto?.balance ?: fiat?.balance ?: fail(404, "CRYPTO_WALLET_NOT_FOUND", "No wallet $walletUuid")
        val after = balance + delta
        if (after.signum() < 0) fail(400, "RED_BALANCE", "The balance is too low")
        crypto?.balance = after
        fiat?.balance = after
        // A debit's amount is what leaves the wallet without its fee (the app adds the fee to it).
        return Transaction(uuid(), walletUuid, type, if (delta.signum() < 0) delta.abs() - fee else delta, delta, fee, description, now(), orderId, extra)
            .also { transactions += it }
    }

    /**
     * Money arriving from outside (an on-chain deposit, a bank transfer in): what a test or a person
     * at the stand-in's console does to fund a wallet.
     */
    fun deposit(walletUuid: String, amount: BigDecimal, senderAddress: String = "external"): Transaction =
        book(walletUuid, "DEPOSIT", amount, extra = mapOf("senderAddress" to senderAddress))

    companion object {
        val OTP_TTL: Duration = Duration.ofMinutes(5)
        val OTP_RESEND: Duration = Duration.ofSeconds(60)
        const val OTP_MAX_WRONG = 3
        const val OTPS_PER_SESSION = 5
        val AUTH_SESSION_TTL: Duration = Duration.ofMinutes(30)
        val ACCESS_TTL: Duration = Duration.ofMinutes(15)
        val REFRESH_TTL: Duration = Duration.ofDays(30)

        fun scale(value: BigDecimal, digits: Int = 8): BigDecimal = value.setScale(digits, RoundingMode.HALF_DOWN)
    }
}
