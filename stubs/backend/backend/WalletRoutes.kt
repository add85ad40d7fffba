/*
 * Stand-in for the app's REST backend: wallets, balances, their history and transactions, and
 * transfers out (a fee charge, a one-time code, the transfer itself); the wallet calls of
 * WalletApi and WalletTransferApi; and the self-hosted wallet's verification page (opened in the
 * browser), whose sign link signs a transfer held for that signature.
 */
package backend

import com.google.gson.JsonObject
import java.math.BigDecimal
import java.math.RoundingMode
import java.time.Duration
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.time.temporal.ChronoUnit

/** A transfer fee offered to a profile, with the code that confirms it once requested. */
class TransferCharge(
    val uuid: String,
    val account: Account,
    val wallet: CryptoWallet,
    val receiverAddress: String,
    val amount: BigDecimal,
    val fee: BigDecimal,
    val description: String?,
    val expiresAt: Instant,
) {
    var otp: Otp? = null
    var transactionUuid: String? = null
}

object WalletRoutes {

    fun register(server: BackendServer) = with(server) {
        route("GET", "profiles/{profileUuid}/wallets") { call ->
            val account = call.profileAccount()
            ok(obj("walletUuids" to call.state.walletsOf(account).map { it.uuid }))
        }
        // The wallet list of the v2 contract (OperationV2Api.getCryptoWalletUuids): both kinds of wallet.
        route("GET", "profiles/{profileUuid}/crypto-wallets") { call ->
            val account = call.profileAccount()
            ok(obj(
                "fiatWalletUuids" to call.state.fiatWalletsOf(account).map { it.uuid },
                "cryptoWalletUuids" to call.state.walletsOf(account).map { it.uuid },
            ))
        }
        route("POST", "profiles/{profileUuid}/wallets") { call ->
            val account = call.profileAccount()
            val currency = call.state.market.crypto(call.string("currencyCode"), call.json().str("blockchainNetwork"))
            val wallet = call.state.openCryptoWallet(account, currency.code, currency.network)
            ok(obj("walletUuid" to wallet.uuid, "address" to wallet.address))
        }
        route("GET", "wallets/{walletUuid}/info") { call ->
            val account = call.profileAccount(call.requireQuery("profileUuid"))
            ok(walletJson(call.state.ownCryptoWallet(account, call.param("walletUuid"))))
        }
        route("GET", "wallets/{walletUuid}/history") { call ->
            val account = call.profileAccount(call.requireQuery("profileUuid"))
            ok(history(call.state, call.state.ownCryptoWallet(account, call.param("walletUuid"))))
        }
        route("GET", "profiles/{profileUuid}/balance") { call -> ok(totalBalance(call.state, call.profileAccount())) }
        route("GET", "profiles/{profileUuid}/fiat-wallets") { call ->
            val account = call.profileAccount()
            ok(obj("walletUuids" to call.state.fiatWalletsOf(account).map { it.uuid }))
        }
        route("POST", "profiles/{profileUuid}/fiat-wallets") { call ->
            val account = call.profileAccount()
            val code = call.string("currencyCode").uppercase()
            if (!call.state.market.isFiat(code)) fail(400, "UNSUPPORTED_OPERATION", "No fiat currency $code")
            val wallet = call.state.openFiatWallet(account, code)
            if (wallet.iban == null) {
                wallet.iban = iban(wallet.uuid)
                wallet.holderName = listOfNotNull(account.firstName, account.lastName).joinToString(" ").ifEmpty { account.alias }
                // The holder's address as the profile knows it: its country.
                wallet.holderAddress = call.state.market.countries.firstOrNull { it.alpha3 == account.countryAlpha3 }?.name.orEmpty()
            }
            ok(obj("uuid" to wallet.uuid, "state" to "ACTIVE"))
        }
        route("GET", "fiat-wallets/{walletUuid}/info") { call ->
            val wallet = call.state.ownFiatWallet(call.account(), call.param("walletUuid"))
            ok(obj(
                "uuid" to wallet.uuid,
                "currencyCode" to wallet.currencyCode,
                "balance" to wallet.balance,
                "state" to if (wallet.iban == null) "INITIAL" else "ACTIVE",
                "data" to wallet.iban?.let {
                    obj("iban" to it, "holderName" to wallet.holderName, "holderAddress" to wallet.holderAddress,
                        "bankName" to "Stand-in Bank", "bankBic" to "STNDDEFFXXX")
                },
                "provider" to "STAND_IN",
            ))
        }
        route("GET", "wallets/{walletUuid}/transactions") { call -> transactions(call) }
        // The fiat wallet's history in the v2 contract (OperationV2Api.getFiatTransactions, getFiatTransaction).
        route("GET", "fiat-wallets/{walletUuid}/transactions") { call ->
            val wallet = call.state.ownFiatWallet(call.account(), call.param("walletUuid"))
            ok(obj("items" to call.state.transactions.filter { it.walletUuid == wallet.uuid }
                .sortedByDescending { it.createdAt }.map { fiatTransactionJson(wallet, it) }))
        }
        route("GET", "fiat-wallets/{walletUuid}/transactions/{transactionUuid}") { call ->
            val wallet = call.state.ownFiatWallet(call.account(), call.param("walletUuid"))
            ok(fiatTransactionJson(wallet, call.state.transactions.firstOrNull { it.walletUuid == wallet.uuid && it.uuid == call.param("transactionUuid") }
                ?: fail(404, "NOT_FOUND", "No such transaction")))
        }
        route("GET", "wallets/{walletUuid}/transactions/{transactionUuid}") { call ->
            val account = call.account()
            val walletUuid = call.param("walletUuid")
            ownWallet(call.state, account, walletUuid)
            // A transfer is also known by its process (the charge the app confirms it with).
            val transaction = call.state.transactions.firstOrNull { it.walletUuid == walletUuid && (it.uuid == call.param("transactionUuid") || it.orderId == call.param("transactionUuid")) }
                ?: fail(404, "NOT_FOUND", "No such transaction")
            ok(transactionJson(transaction))
        }
        route("GET", "validations/addresses/{address}") { call -> addressCheck(call, call.requireQuery("blockchainNetwork")) }
        // The send form's check (EventsV2Api): the network comes as the address type.
        route("GET", "v2/validations/addresses/{address}") { call -> addressCheck(call, call.requireQuery("addressType")) }
        route("POST", "profiles/{profileUuid}/counterparties/search") { call ->
            val account = call.profileAccount()
            val address = call.string("walletAddress")
            val owner = call.state.cryptoWallets.values.firstOrNull { it.address == address }
                ?.let { call.state.accountByProfile(it.profileUuid) }
            // Every field as the app's NwRecipientInfo reads it (none null): no name or platform is known for an address of no customer.
            ok(obj(
                "fullName" to (owner?.let { listOfNotNull(it.firstName, it.lastName).joinToString(" ").ifEmpty { it.alias } } ?: ""),
                "walletType" to if (owner != null) "VASP" else "UNHOSTED",
                "platform" to if (owner != null) "INTERNAL" else "",
                "walletBelongsToCustomer" to (owner === account),
                "needSaveData" to (owner == null),
            ))
        }
        route("GET", "transactions/{transactionType}/blockchainNetwork/{blockchainNetwork}/limits") { call ->
            val account = call.profileAccount(call.requireQuery("profileUuid"))
            val currency = call.state.market.crypto(call.requireQuery("currencyCode"), call.param("blockchainNetwork"))
            val eur = BigDecimal(call.state.market.priceInEur(currency.code, call.state.now()))
            val sentToday = sentSince(call.state, account, call.state.now().minus(Duration.ofDays(1)))
            ok(obj(
                "minFiat" to 5, "maxFiat" to DAILY_TRANSFER_LIMIT_EUR,
                "min" to BigDecimal(5).divide(eur, 8, RoundingMode.UP),
                "max" to BigDecimal(DAILY_TRANSFER_LIMIT_EUR).divide(eur, 8, RoundingMode.DOWN),
                "dailyRemainingAmount" to (BigDecimal(DAILY_TRANSFER_LIMIT_EUR) - sentToday).max(BigDecimal.ZERO),
                "limitCurrencyCode" to "EUR",
                "blockchainNetwork" to currency.network,
                "currencyCode" to currency.code,
            ))
        }
        route("POST", "processes/transfer/charge") { call -> charge(call) }
        route("POST", "processes/transfer/confirmation") { call ->
            val charge = chargeOf(call, call.string("chargeUuid"))
            call.state.checkResend(charge.otp)
            charge.otp = call.state.sendOtp(charge.account.email)
            ok(obj("chargeUuid" to charge.uuid, "otpUuid" to charge.otp!!.uuid, "otpResendAt" to charge.otp!!.resendAt))
        }
        route("POST", "processes/transfer") { call ->
            val body = call.json()
            val charge = chargeOf(call, call.string("chargeUuid"))
            // Without a code (the app's v2 call) the transfer waits for the one e-mailed to the user, whose link confirms it.
            if (body.str("otpCode") == null) {
                val otp = call.state.sendOtp(charge.account.email).also { charge.otp = it }
                // The mail's link to the app's site, which the app's deep links take to the send screen's confirmation.
                call.state.sentCodes.last().link = "https://exampleapp.example/transfer-confirmation" +
                    "?type=TRANSACTION_CONFIRMATION&code=${otp.code}&otpUuid=${otp.uuid}&walletUuid=${charge.wallet.uuid}&processUuid=${charge.uuid}"
                return@route ok(obj("uuid" to charge.uuid))
            }
            call.state.verifyOtp(charge.otp, body.str("otpUuid"), call.string("otpCode"))
            ok(obj("uuid" to transfer(call.state, charge, body.str("personalNote")).uuid))
        }
        route("GET", "processes/{processUuid}/otp-confirm") { call ->
            val charge = chargeOf(call, call.param("processUuid"))
            call.state.verifyOtp(charge.otp, call.query("otpUuid"), call.requireQuery("code"))
            transfer(call.state, charge, null)
            ok()
        }
        route("POST", "processes/{transactionUuid}/cancel") { call ->
            val account = call.account()
            val id = call.param("transactionUuid")
            val charge = call.state.transferCharges[id]?.takeIf { it.account === account }
            if (charge != null && charge.transactionUuid == null) {
                call.state.transferCharges.remove(id)
                return@route ok()
            }
            val transaction = call.state.transactions.firstOrNull { it.uuid == id || it.orderId == id }
                ?.takeIf { ownsWallet(call.state, account, it.walletUuid) }
                ?: fail(404, "TRANSACTION_CHARGE_NOT_FOUND", "Nothing to cancel")
            if (transaction.status != "PENDING" && transaction.status != "EMAIL_CONFIRMATION") fail(409, "OPERATION_ALREADY_SUCCEED", "The transaction is ${transaction.status}")
            transaction.status = "CANCELED"
            call.state.book(transaction.walletUuid, "TRANSFER", transaction.amount + transaction.fee, description = "Cancelled ${transaction.uuid}")
            ok()
        }
        route("POST", "processes/{transactionUuid}/counterparty-data") { call ->
            val transaction = ownTransaction(call, call.account())
            if (transaction.status != "AML_TRAVEL_RULE_AWAITING_USER_DATA") fail(409, "OPERATION_ALREADY_SUCCEED", "The transaction is ${transaction.status}")
            // The travel rule's data on the counterparty; the transaction goes on to its checks.
            transaction.counterpartyInfo = call.json().getAsJsonObject("counterpartyInfo") ?: fail(400, "VALIDATION_ERROR", "Missing field counterpartyInfo")
            transaction.status = "PENDING"
            ok()
        }
        route("GET", "profiles/{profileUuid}/euro-products-access") { call ->
            val account = call.profileAccount()
            ok(obj("success" to (account.countryAlpha3 == null || call.state.market.countries.any { it.alpha3 == account.countryAlpha3 && it.allowed })))
        }
        route("GET", "profiles/{profileUuid}/fiat-access") { call ->
            val account = call.profileAccount()
            val eu = account.countryAlpha3 == null || call.state.market.countries.any { it.alpha3 == account.countryAlpha3 && it.allowed }
            // An EU resident still needs a verified profile (as profiles/{uuid}/info counts it).
            val verified = account.firstName != null && account.countryAlpha3 != null
            ok(if (!eu) obj("success" to false, "failure" to obj("reason" to "NON_EU_RESIDENT", "message" to "Fiat wallets are for EU residents"))
            else if (!verified) obj("success" to false, "failure" to obj("reason" to "KYC_NOT_VERIFIED", "message" to "Verify your identity first"))
            else obj("success" to true, "failure" to null))
        }
        route("GET", "fiat-wallets/{walletUuid}/whitelist") { call ->
            val wallet = call.state.ownFiatWallet(call.account(), call.param("walletUuid"))
            ok(obj("ibans" to wallet.whitelist.keys.map { ibanJson(call.state, wallet, it) }))
        }
        route("DELETE", "fiat-wallets/{walletUuid}/whitelist") { call ->
            val wallet = call.state.ownFiatWallet(call.account(), call.param("walletUuid"))
            call.queryAll("whitelistUuids").forEach { wallet.whitelist.remove(it) }
            if (wallet.defaultWhitelistUuid !in wallet.whitelist) wallet.defaultWhitelistUuid = wallet.whitelist.keys.firstOrNull()
            ok()
        }
        route("POST", "fiat-wallets/whitelist/validate") { call ->
            if (!isValidIban(call.string("iban"))) fail(422, "INVALID_IBAN", "Not a valid IBAN")
            ok()
        }
        route("POST", "fiat-wallets/{walletUuid}/whitelist") { call ->
            val wallet = call.state.ownFiatWallet(call.account(), call.param("walletUuid"))
            val iban = call.string("iban").filterNot { it.isWhitespace() }.uppercase()
            if (!isValidIban(iban)) fail(422, "INVALID_IBAN", "Not a valid IBAN")
            val uuid = call.state.uuid()
            wallet.whitelist[uuid] = iban
            wallet.whitelistedAt[uuid] = call.state.now()
            if (wallet.defaultWhitelistUuid == null) wallet.defaultWhitelistUuid = uuid
            ok(ibanJson(call.state, wallet, uuid))
        }
        route("PUT", "fiat-wallets/{walletUuid}/whitelist/default/{ibanUuid}") { call ->
            val wallet = call.state.ownFiatWallet(call.account(), call.param("walletUuid"))
            if (call.param("ibanUuid") !in wallet.whitelist) fail(404, "NOT_FOUND", "No such IBAN")
            wallet.defaultWhitelistUuid = call.param("ibanUuid")
            ok()
        }
        route("GET", "fiat-wallets/{fiatWalletUuid}/withdrawals/fee") { call ->
            call.state.ownFiatWallet(call.account(), call.param("fiatWalletUuid"))
            ok(obj("feeAmount" to fiatWithdrawFee(BigDecimal(call.requireQuery("amount")))))
        }
        route("POST", "fiat-wallets/{walletUuid}/withdrawals") { call ->
            val wallet = call.state.ownFiatWallet(call.account(), call.param("walletUuid"))
            val body = call.json()
            val amount = body.decimal("amount") ?: fail(400, "VALIDATION_ERROR", "Missing amount")
            if (amount.signum() <= 0) fail(400, "INCORRECT_AMOUNT", "The amount must be positive")
            val named = body.get("receiver")?.let { if (it.isJsonObject) it.asJsonObject.str("iban") else it.asString }
                ?: fail(400, "VALIDATION_ERROR", "Missing receiver")
            // The app names a whitelisted account by its uuid; an IBAN itself is whitelisted as it is first used.
            val receiver = wallet.whitelist[named] ?: named
            if (wallet.whitelist.values.none { it == receiver }) wallet.whitelist[call.state.uuid()] = receiver
            val fee = fiatWithdrawFee(amount)
            val transaction = call.state.book(wallet.uuid, "TRANSFER", (amount + fee).negate(), fee, body.str("description").orEmpty(),
                extra = mapOf("receiverAddress" to receiver))
            ok(obj("uuid" to transaction.uuid))
        }
        route("GET", "fiat-wallets/limits") { call ->
            val account = call.profileAccount(call.requireQuery("profileUuid"))
            val code = call.requireQuery("currencyCode")
            // NwFiatWithdrawLimitsResponse: the limits by currency code, with the fee of the least amount.
            ok(obj("limits" to obj(code to obj("minAmount" to 1, "maxAmount" to DAILY_TRANSFER_LIMIT_EUR,
                "dailyRemainingAmount" to (BigDecimal(DAILY_TRANSFER_LIMIT_EUR) - sentSince(call.state, account, call.state.now().minus(Duration.ofDays(1)))).max(BigDecimal.ZERO),
                "fee" to fiatWithdrawFee(BigDecimal.ONE)))))
        }
        route("GET", "processes/{transactionUuid}/kyt-liveness-check-info") { call ->
            val account = call.account()
            val transaction = ownTransaction(call, account)
            ok(obj("actionId" to "kyt-${transaction.uuid}",
                "token" to call.state.jwt(account.userUuid, Duration.ofMinutes(20), mapOf("transaction" to transaction.uuid))))
        }
        route("GET", "processes/{transactionUuid}/self-hosted-wallet-verification-info") { call ->
            val transaction = ownTransaction(call, call.account())
            ok(obj("verificationUrl" to "http://${call.header("Host")}/wallet-verification/${transaction.uuid}"))
        }
        // The wallet's verification page, opened in the browser: its link signs the transfer with the wallet.
        route("GET", "wallet-verification/{transactionUuid}") { call ->
            val transaction = awaitingSignature(call)
            Reply(200, text = """
                <html><body>
                <h1>Sign the transfer of ${transaction.amount.toPlainString()} to ${transaction.extra["receiverAddress"]}</h1>
                <a id="sign" href="${transaction.uuid}/sign">Sign with your wallet</a>
                </body></html>
            """.trimIndent(), headers = mapOf("Content-Type" to "text/html; charset=utf-8"))
        }
        // The signature, recorded: the transfer goes out.
        route("GET", "wallet-verification/{transactionUuid}/sign") { call ->
            val transaction = awaitingSignature(call)
            transaction.walletSignedAt = call.state.now()
            transaction.status = "DONE"
            Reply(200, text = "<html><body><h1>Signed. Return to the app.</h1></body></html>", headers = mapOf("Content-Type" to "text/html; charset=utf-8"))
        }
        route("GET", "stories/series/{seriesId}") { call ->
            call.account()
            val id = call.param("seriesId")
            val host = call.header("Host") ?: "127.0.0.1"
            ok(obj(
                "series" to obj("id" to id, "title" to "Stories $id", "description" to "The stories of series $id"),
                "items" to (1..3).map { n ->
                    val url = "http://$host/stories/$id/$n/index.m3u8"
                    obj("id" to "$id-$n", "type" to "html", "durationMs" to 5_000, "content" to obj("url" to url, "previewUrl" to url))
                },
            ))
        }
        // A story's stream, as a player asks for it: an HLS playlist whose segments are yet to come (a live stream that has not begun).
        route("GET", "stories/{seriesId}/{n}/index.m3u8") { call ->
            call.state.storiesStreamed += "${call.param("seriesId")}-${call.param("n")}"
            Reply(200, text = "#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:5\n#EXT-X-MEDIA-SEQUENCE:0\n")
        }
        route("GET", "operation-access/{operationType}") { call ->
            val account = call.account()
            val type = call.param("operationType")
            val verified = account.firstName != null && account.countryAlpha3 != null
            val eu = account.countryAlpha3 == null || call.state.market.countries.any { it.alpha3 == account.countryAlpha3 && it.allowed }
            // Fiat needs an EU resident; taking money out needs a verified identity.
            val granted = (!type.startsWith("FIAT_") || eu) && (!type.endsWith("WITHDRAW") || verified)
            ok(obj("isAccessGranted" to granted, "details" to null))
        }
        route("GET", "transactions/card-payments/limits") { call ->
            call.account()
            ok(obj("dailyLimit" to 1_000, "weeklyLimit" to 5_000))
        }
    }

    /** The worth of the profile's wallets now and its change over a day, in EUR and its dashboard currency. */
    private fun totalBalance(state: BackendState, account: Account): JsonObject {
        val now = state.now()
        val dayAgo = now.minus(Duration.ofDays(1))
        val byCurrency = (state.walletsOf(account).map { it.currencyCode to it.balance } +
            state.fiatWalletsOf(account).map { it.currencyCode to it.balance })
            .groupBy({ it.first }, { it.second }).mapValues { (_, v) -> v.fold(BigDecimal.ZERO, BigDecimal::add) }
        fun worth(at: Instant, currency: String) = byCurrency.entries.fold(BigDecimal.ZERO) { sum, (code, amount) ->
            sum + amount.multiply(BigDecimal(state.market.priceInEur(code, at) / state.market.priceInEur(currency, at)))
        }
        fun change(now: BigDecimal, before: BigDecimal) =
            if (before.signum() == 0) BigDecimal.ZERO else (now - before).multiply(BigDecimal(100)).divide(before, 2, RoundingMode.HALF_UP)
        val dashboard = account.dashboardCurrency
        val total = worth(now, "EUR")
        val totalDashboard = worth(now, dashboard)
        return obj(
            // The currency the dashboard figures are in (the app shows a total only in its selected currency).
            "currencyCode" to dashboard,
            "assetPnl" to byCurrency.map { (code, amount) ->
                obj("currencyCode" to code, "dailyPnl" to amount.multiply(BigDecimal(
                    state.market.priceInEur(code, now) - state.market.priceInEur(code, dayAgo))).setScale(2, RoundingMode.HALF_UP))
            },
            "totalDailyPnl" to (total - worth(dayAgo, "EUR")).setScale(2, RoundingMode.HALF_UP),
            "changePercent" to change(total, worth(dayAgo, "EUR")),
            "totalBalance" to total.setScale(2, RoundingMode.HALF_UP),
            "totalBalanceDashboard" to totalDashboard.setScale(2, RoundingMode.HALF_UP),
            "totalDailyPnlDashboard" to (totalDashboard - worth(dayAgo, dashboard)).setScale(2, RoundingMode.HALF_UP),
            "changePercentDashboard" to change(totalDashboard, worth(dayAgo, dashboard)),
        )
    }

    fun walletJson(wallet: CryptoWallet) = obj(
        "uuid" to wallet.uuid,
        "blockchainNetwork" to wallet.network,
        "address" to wallet.address,
        "currencyCode" to wallet.currencyCode,
        "balance" to wallet.balance,
        "placeholder" to false,
    )

    fun transactionJson(t: Transaction): JsonObject = obj(
        "uuid" to t.uuid,
        "type" to t.type,
        "date" to t.createdAt,
        "status" to t.status,
        "amount" to t.amount,
        "fee" to t.fee,
        "description" to t.description,
        "transactionId" to t.uuid.replace("-", ""),
        "orderId" to t.orderId,
    ).apply { t.extra.forEach { (name, value) -> add(name, json(value)) } }

    /**
     * A fiat wallet's transaction as the v2 contract gives it (NwFiatTransactionDataV2): the statuses in lower
     * case (a booked one is completed), a transfer out is a withdrawal, the bank account in additionalData.
     */
    private fun fiatTransactionJson(wallet: FiatWallet, t: Transaction) = obj(
        "id" to t.uuid,
        "amount" to t.amount,
        "type" to when (t.type) { "TRANSFER" -> "WITHDRAWAL"; "DEPOSIT", "BUY", "SELL", "EXCHANGE", "REFUND" -> t.type; else -> "TRANSACTION" },
        "status" to if (t.status == "DONE") "completed" else t.status.lowercase(),
        "description" to t.description,
        "createdAt" to t.createdAt,
        "additionalData" to obj(
            "iban" to (t.extra["receiverAddress"] ?: t.extra["senderAddress"]),
            "fiatPaymentFee" to t.fee,
            "fiatCurrencyCode" to wallet.currencyCode,
            "senderCurrencyCode" to wallet.currencyCode,
            "receiverCurrencyCode" to wallet.currencyCode,
            "senderFiatExchangeRate" to 1,
            "correspondentAmount" to t.amount,
            "receiverFiatExchangeRate" to 1,
            "terminatedAt" to null,
            "orderId" to t.orderId,
            "fee" to t.fee,
            "feeCurrencyCode" to wallet.currencyCode,
            "direction" to if (t.delta.signum() < 0) "SENT" else "RECEIVED",
        ),
    )

    /** A whitelisted IBAN (NwFiatWithdrawIbanData): last used by the latest withdrawal to it, else when it was added. */
    private fun ibanJson(state: BackendState, wallet: FiatWallet, uuid: String): JsonObject {
        val iban = wallet.whitelist.getValue(uuid)
        val added = wallet.whitelistedAt.getOrPut(uuid) { state.now() }
        val lastUsed = state.transactions.filter { it.walletUuid == wallet.uuid && it.extra["receiverAddress"] == iban }.maxOfOrNull { it.createdAt }
        return obj("uuid" to uuid, "iban" to iban, "createdAt" to added, "lastUsingAt" to (lastUsed ?: added),
            "defaultIban" to (uuid == wallet.defaultWhitelistUuid))
    }

    private fun transactions(call: Call): Reply {
        val account = call.query("profileUuid")?.let { call.profileAccount(it) } ?: call.account()
        val walletUuid = call.param("walletUuid")
        ownWallet(call.state, account, walletUuid)
        val types = call.queryAll("transactionTypes").map { it.uppercase() }.toSet()
        val from = call.query("from")?.let(::parseTime)
        val to = call.query("to")?.let(::parseTime)
        // The app pages back in time: the orders list asks from now back to the profile's creation (from after to),
        // so the bounds are a range either way round, to the second the app gives them in.
        val (since, until) = if (from != null && to != null && from.isAfter(to)) to to from else from to to
        val limit = call.query("limit")?.toIntOrNull()?.takeIf { it > 0 } ?: 20
        val page = call.query("page")?.toIntOrNull()?.coerceAtLeast(0) ?: 0
        val list = call.state.transactions
            .filter { it.walletUuid == walletUuid }
            .filter { types.isEmpty() || it.type in types }
            .filter { since == null || !it.createdAt.truncatedTo(ChronoUnit.SECONDS).isBefore(since) }
            .filter { until == null || !it.createdAt.truncatedTo(ChronoUnit.SECONDS).isAfter(until) }
            .sortedByDescending { it.createdAt }
            .drop(page * limit).take(limit)
        return ok(obj("uuid" to walletUuid, "transactions" to list.map(::transactionJson)))
    }

    /** The balance of [wallet] over each chart period, rebuilt from its transactions. */
    private fun history(state: BackendState, wallet: CryptoWallet): JsonObject {
        val now = state.now()
        val booked = state.transactions.filter { it.walletUuid == wallet.uuid }.sortedBy { it.createdAt }
        fun balanceAt(at: Instant) = wallet.balance - booked.filter { it.createdAt.isAfter(at) }.fold(BigDecimal.ZERO) { sum, t -> sum + t.delta }
        val periods = listOf("DAY", "WEEK", "MONTH", "QUARTER", "HALF_OF_YEAR", "YEAR", "FIVE_YEARS").associateWith { period ->
            val start = now.minus(state.market.period(period).first)
            obj(
                "balanceChanges" to booked.filter { it.createdAt.isAfter(start) }.map { obj("amount" to balanceAt(it.createdAt), "dateTime" to it.createdAt) },
                "from" to start,
                "to" to now,
                "balanceOfStartOfPeriod" to balanceAt(start),
                "balanceOfEndOfPeriod" to wallet.balance,
            )
        }
        return obj("uuid" to wallet.uuid, "histories" to periods)
    }

    private fun addressCheck(call: Call, network: String): Reply {
        call.account()
        val address = call.param("address")
        val networks = call.state.market.networksOf(address)
        return ok(obj(
            "valid" to networks.any { it.equals(network, true) },
            "blockchainNetworks" to networks,
            "internal" to call.state.cryptoWallets.values.any { it.address == address },
        ))
    }

    private fun charge(call: Call): Reply {
        val body = call.json()
        val account = call.profileAccount(call.string("profileUuid"))
        val currency = call.state.market.crypto(call.string("currencyCode"), body.str("blockchainNetwork"))
        val wallet = call.state.walletFor(account, currency.code, currency.network)
        val receiver = call.string("receiverAddress").trim()
        if (!currency.addressPattern.matches(receiver)) fail(400, "INCORRECT_ADDRESS", "Not a ${currency.network} address")
        if (receiver == wallet.address) fail(400, "SAME_ADDRESS_TRANSFER", "That is this wallet's own address")
        val amount = body.decimal("amount") ?: fail(400, "VALIDATION_ERROR", "Missing amount")
        if (amount.signum() <= 0) fail(400, "INCORRECT_AMOUNT", "The amount must be positive")
        val internal = call.state.cryptoWallets.values.any { it.address == receiver }
        // On-chain transfers pay a network fee of about one euro; internal ones are free.
        val fee = if (internal) BigDecimal.ZERO
        else BigDecimal.ONE.divide(BigDecimal(call.state.market.priceInEur(currency.code, call.state.now())), currency.minorUnit, RoundingMode.UP)
        if (amount + fee > wallet.balance) fail(400, "RED_BALANCE", "The balance is too low")
        val sentToday = sentSince(call.state, account, call.state.now().minus(Duration.ofDays(1)))
        val inEur = amount.multiply(BigDecimal(call.state.market.priceInEur(currency.code, call.state.now())))
        if (sentToday + inEur > BigDecimal(DAILY_TRANSFER_LIMIT_EUR)) fail(400, "AMOUNT_OUT_OF_LIMITS", "Over the daily limit")
        val charge = TransferCharge(body.str("uuid") ?: call.state.uuid(), account, wallet, receiver, amount, fee,
            body.str("description"), call.state.now().plus(Duration.ofMinutes(10)))
        call.state.transferCharges[charge.uuid] = charge
        return ok(obj("uuid" to charge.uuid, "expireAt" to charge.expiresAt, "fee" to fee, "currencyCode" to currency.code))
    }

    private fun chargeOf(call: Call, uuid: String): TransferCharge {
        val charge = call.state.transferCharges[uuid]?.takeIf { it.account === call.account() }
            ?: fail(404, "TRANSACTION_CHARGE_NOT_FOUND", "No such charge")
        if (charge.transactionUuid != null) fail(409, "OPERATION_ALREADY_SUCCEED", "Already sent")
        if (call.state.now().isAfter(charge.expiresAt)) fail(400, "TRANSACTION_CHARGE_NOT_FOUND", "The charge has expired")
        return charge
    }

    /** Sends [charge]: out of its wallet, and into the receiving wallet when that is one of ours. */
    private fun transfer(state: BackendState, charge: TransferCharge, note: String?): Transaction {
        val receiving = state.cryptoWallets.values.firstOrNull { it.address == charge.receiverAddress }
        // The process's uuid: the app reads the sent transaction under it.
        val orderId = charge.uuid
        val sent = if (receiving != null) {
            state.book(charge.wallet.uuid, "TRANSFER_INTERNAL", (charge.amount + charge.fee).negate(), charge.fee,
                charge.description.orEmpty(), orderId, mapOf("personalNote" to note, "receiverAddress" to charge.receiverAddress,
                    "senderAddress" to charge.wallet.address, "direction" to "SENT"))
                .also {
                    state.book(receiving.uuid, "TRANSFER_INTERNAL", charge.amount, description = charge.description.orEmpty(),
                        orderId = orderId, extra = mapOf("personalNote" to note, "receiverAddress" to charge.receiverAddress,
                            "senderAddress" to charge.wallet.address, "direction" to "RECEIVED"))
                }
        } else {
            state.book(charge.wallet.uuid, "TRANSFER", (charge.amount + charge.fee).negate(), charge.fee,
                charge.description.orEmpty(), orderId, mapOf("receiverAddress" to charge.receiverAddress))
        }
        charge.transactionUuid = sent.uuid
        return sent
    }

    /** What [account] sent out since [since], in EUR at today's prices. */
    private fun sentSince(state: BackendState, account: Account, since: Instant): BigDecimal =
        state.transactions
            .filter { it.type.startsWith("TRANSFER") && it.delta.signum() < 0 && it.createdAt.isAfter(since) }
            .mapNotNull { t -> state.cryptoWallets[t.walletUuid]?.takeIf { it.profileUuid == account.profileUuid }?.let { t to it } }
            .fold(BigDecimal.ZERO) { sum, (t, wallet) ->
                sum + t.amount.multiply(BigDecimal(state.market.priceInEur(wallet.currencyCode, state.now())))
            }

    private fun awaitingSignature(call: Call): Transaction =
        call.state.transactions.firstOrNull { it.uuid == call.param("transactionUuid") && it.status == "AML_TRAVEL_RULE_AWAITING_SELF_HOSTED_WALLET_SIGNED" }
            ?: fail(404, "NOT_FOUND", "No transaction ${call.param("transactionUuid")} awaits its wallet's signature")

    private fun ownTransaction(call: Call, account: Account): Transaction {
        val id = call.param("transactionUuid")
        return call.state.transactions.firstOrNull { (it.uuid == id || it.orderId == id) && ownsWallet(call.state, account, it.walletUuid) }
            ?: fail(404, "NOT_FOUND", "No transaction $id")
    }

    private fun fiatWithdrawFee(amount: BigDecimal): BigDecimal =
        amount.multiply(BigDecimal("0.002")).max(BigDecimal.ONE).setScale(2, RoundingMode.UP)

    private fun ownsWallet(state: BackendState, account: Account, walletUuid: String) =
        state.cryptoWallets[walletUuid]?.profileUuid == account.profileUuid || state.fiatWallets[walletUuid]?.profileUuid == account.profileUuid

    private fun ownWallet(state: BackendState, account: Account, walletUuid: String) {
        if (!ownsWallet(state, account, walletUuid)) fail(404, "CRYPTO_WALLET_NOT_FOUND", "No wallet $walletUuid")
    }

    private fun iban(seed: String): String {
        val account = seed.filter { it.isDigit() }.padEnd(10, '7').take(10)
        val bban = "37040044" + account
        // ISO 13616 check digits: the BBAN, then DE00 as digits (D=13, E=14), mod 97.
        val check = 98 - (bban + "131400").toBigInteger().mod(97.toBigInteger()).toInt()
        return "DE%02d%s".format(check, bban)
    }

    /** Reads a time the app sends: an ISO instant, an ISO date-time (UTC), a date, or epoch millis. */
    fun parseTime(text: String): Instant? = runCatching { Instant.parse(text) }.getOrNull()
        ?: runCatching { LocalDateTime.parse(text.replace(' ', 'T')).toInstant(ZoneOffset.UTC) }.getOrNull()
        ?: runCatching { LocalDate.parse(text).atStartOfDay().toInstant(ZoneOffset.UTC) }.getOrNull()
        ?: text.toLongOrNull()?.let { Instant.ofEpochMilli(it) }

    private const val DAILY_TRANSFER_LIMIT_EUR = 10_000
}

/** ISO 13616: country code, check digits, then a remainder of 1 when the rearranged number is taken mod 97. */
private fun isValidIban(text: String): Boolean {
    val iban = text.filterNot { it.isWhitespace() }.uppercase()
    if (iban.length !in 15..34 || !iban.all { it.isLetterOrDigit() } || !iban.take(2).all { it.isLetter() }) return false
    var remainder = 0
    for (c in iban.drop(4) + iban.take(4)) {
        val digits = if (c.isDigit()) c.toString() else (c - 'A' + 10).toString()
        for (d in digits) remainder = (remainder * 10 + (d - '0')) % 97
    }
    return remainder == 1
}
