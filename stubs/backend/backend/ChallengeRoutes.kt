/*
 * Stand-in for the app's REST backend: challenges (ChallengeApi, UserAcquisitionApi's activate),
 * treasure-hunt campaigns (CampaignApi) and user-acquisition flows (UserAcquisitionApi; a quick
 * sell books the crypto out and its euros into the fiat wallet of the chosen bank account). A
 * challenge is met when, after it was activated, the profile books a transaction of its kind; its
 * reward is paid in crypto when claimed.
 */
package backend

import com.google.gson.JsonObject
import java.math.BigDecimal
import java.time.Duration
import java.time.Instant

class ChallengeDefinition(val uuid: String, val order: Int, val title: String, val type: String, val transactionType: String?, val reward: BigDecimal, val currency: String)

class ChallengeProgress(val activatedAt: Instant) {
    var claimedAt: Instant? = null
}

object ChallengeRoutes {

    fun register(server: BackendServer) = with(server) {
        route("GET", "profiles/{profileUuid}/challenges") { call ->
            val account = call.profileAccount()
            ok(obj("items" to call.state.challenges.map { challengeJson(call.state, account, it) }))
        }
        route("POST", "challenges/{challengeUuid}/activate") { call ->
            val (account, challenge) = challenge(call)
            call.state.challengeProgress.getOrPut(account.profileUuid to challenge.uuid) { ChallengeProgress(call.state.now()) }
            ok()
        }
        route("POST", "challenges/{challengeUuid}/claim-reward") { call ->
            val (account, challenge) = challenge(call)
            if (status(call.state, account, challenge) != "READY_TO_CLAIM_REWARD") fail(400, "OPERATION_ILLEGAL", "Nothing to claim")
            val wallet = call.state.walletFor(account, challenge.currency)
            call.state.book(wallet.uuid, "CHALLENGE_REWARD", challenge.reward, description = challenge.title, extra = mapOf(
                "challengeUuid" to challenge.uuid, "challengeName" to challenge.title, "balanceAfter" to wallet.balance + challenge.reward,
                "currencyCode" to wallet.currencyCode, "currencyNetwork" to wallet.network))
            call.state.challengeProgress.getValue(account.profileUuid to challenge.uuid).claimedAt = call.state.now()
            ok(obj(
                "sharing" to obj("title" to challenge.title, "description" to "I earned ${challenge.reward.toPlainString()} ${challenge.currency}"),
                "claimSuccess" to obj("title" to "Reward claimed",
                    "description" to "${challenge.reward.toPlainString()} ${challenge.currency} is in your wallet", "button" to "Done"),
            ))
        }

        route("GET", "profiles/{profileUuid}/campaigns/{slug}") { call ->
            val account = call.profileAccount()
            val slug = call.param("slug")
            val verified = account.firstName != null
            val (start, end) = campaign(call.state, slug)
            val activated = (account.profileUuid to slug) in call.state.campaignsActivated
            ok(obj(
                "campaign" to obj("uuid" to campaignUuid(slug), "slug" to slug, "startDate" to campaignTime(start),
                    "endDate" to campaignTime(end),
                    "totalReward" to obj("amount" to DISH_REWARD.multiply(BigDecimal(DISHES)).toPlainString(), "currency" to DISH_CURRENCY)),
                "eligibility" to obj("isEligible" to true, "reason" to null),
                "onboarding" to obj("required" to true, "completed" to activated),
                "activation" to obj("required" to true, "kycRequired" to true, "kycPassed" to verified, "activated" to activated),
            ))
        }
        route("POST", "profiles/{profileUuid}/campaigns/{slug}/activate") { call ->
            val account = call.profileAccount()
            call.state.campaignsActivated += account.profileUuid to call.param("slug")
            ok()
        }
        route("GET", "profiles/{profileUuid}/campaigns/{slug}/challenges") { call ->
            val account = call.profileAccount()
            val slug = call.param("slug")
            ok(obj(
                "challenges" to (1..DISHES).map { order ->
                    val caught = call.state.dishesCaught[Triple(account.profileUuid, slug, dishUuid(slug, order))]
                    obj("uuid" to dishUuid(slug, order), "order" to order, "status" to if (caught != null) "CAUGHT" else "AVAILABLE",
                        "reward" to obj("amount" to DISH_REWARD.toPlainString(), "currency" to DISH_CURRENCY, "blockchainNetwork" to "RIPPLE"),
                        "caughtAt" to caught)
                },
                "progress" to progress(call.state, account, slug),
            ))
        }
        route("POST", "campaigns/{slug}/challenges/{challengeUuid}/catch") { call ->
            val account = call.profileAccount(call.string("profileUuid"))
            val slug = call.param("slug")
            if ((account.profileUuid to slug) !in call.state.campaignsActivated) fail(400, "OFFER_NOT_ACTIVATED", "Activate the campaign first")
            val order = (1..DISHES).firstOrNull { dishUuid(slug, it) == call.param("challengeUuid") } ?: fail(404, "NOT_FOUND", "No such dish")
            val key = Triple(account.profileUuid, slug, dishUuid(slug, order))
            if (key in call.state.dishesCaught) fail(409, "OPERATION_ALREADY_SUCCEED", "Already caught")
            call.state.dishesCaught[key] = call.state.now()
            val wallet = call.state.walletFor(account, DISH_CURRENCY)
            call.state.book(wallet.uuid, "CHALLENGE_REWARD", DISH_REWARD, description = "Treasure hunt", extra = mapOf(
                "challengeUuid" to key.third, "challengeName" to "Dish $order", "balanceAfter" to wallet.balance + DISH_REWARD,
                "currencyCode" to wallet.currencyCode, "currencyNetwork" to wallet.network))
            ok(obj(
                "challenge" to obj("uuid" to key.third, "title" to "Dish $order", "caughtAt" to call.state.now()),
                "reward" to obj("amount" to DISH_REWARD.toPlainString(), "currency" to DISH_CURRENCY, "blockchainNetwork" to "RIPPLE"),
                "progress" to progress(call.state, account, slug),
            ))
        }

        route("POST", "profiles/{profileUuid}/user-acquisition-flows") { call ->
            val account = call.profileAccount()
            val flow = call.json().deepCopy().apply {
                addProperty("uuid", call.state.uuid())
                addProperty("profileUuid", account.profileUuid)
                addProperty("status", "GET_STARTED")
                addProperty("createdAt", wireTime(call.state.now()))
            }
            // A quick sell takes the crypto from its wallet at once and exchanges it into the fiat
            // wallet, from which it goes on to the chosen bank account.
            if (flow.str("flowType") == "QUICK_SELL") quickSell(call.state, account, flow)
            call.state.acquisitionFlows += flow
            ok(flow)
        }
        route("GET", "profiles/{profileUuid}/user-acquisition-flows") { call ->
            val account = call.profileAccount()
            ok(obj("items" to call.state.acquisitionFlows.filter { it.str("profileUuid") == account.profileUuid && it.str("status") != "CANCELED" && !it.has("dismissedAt") }))
        }
        route("POST", "user-acquisition-flows/{flowId}/action") { call ->
            val flow = flow(call)
            flow.add("lastAction", call.json())
            flow.addProperty("status", "WAIT_FOR_FUNDS")
            ok()
        }
        route("POST", "user-acquisition-flows/{flowId}/dismiss") { call -> flow(call).addProperty("dismissedAt", wireTime(call.state.now())); ok() }
        route("POST", "user-acquisition-flows/{flowId}/cancel") { call -> flow(call).addProperty("status", "CANCELED"); ok() }
    }

    private fun quickSell(state: BackendState, account: Account, flow: JsonObject) {
        val amount = flow.decimal("sourceAmount")?.takeIf { it.signum() > 0 } ?: fail(400, "INCORRECT_AMOUNT", "The amount must be positive")
        val source = flow.str("sourceCurrency").orEmpty()
        val target = flow.str("targetCurrency").orEmpty()
        val fiat = state.fiatWalletsOf(account).firstOrNull { it.currencyCode == target && flow.str("ibanUuid") in it.whitelist }
            ?: fail(404, "NOT_FOUND", "No such bank account")
        val wallet = state.walletFor(account, source, flow.str("sourceNetwork"))
        val fiatAmount = (amount * state.market.rate(source, target)).setScale(2, java.math.RoundingMode.DOWN)
        val sale = mapOf("fiatAmount" to fiatAmount, "fiatCurrency" to target, "provider" to "STAND_IN", "externalTransactionId" to flow.str("uuid"))
        state.book(wallet.uuid, "SELL", amount.negate(), BigDecimal.ZERO, "Sell $source", flow.str("uuid")!!, sale)
        state.book(fiat.uuid, "SELL", fiatAmount, BigDecimal.ZERO, "Sell $source", flow.str("uuid")!!, sale)
        flow.addProperty("status", "WITHDRAWAL_IN_PROGRESS")
    }

    private fun flow(call: Call): JsonObject {
        val account = call.account()
        return call.state.acquisitionFlows.firstOrNull { it.str("uuid") == call.param("flowId") && it.str("profileUuid") == account.profileUuid }
            ?: fail(404, "NOT_FOUND", "No such flow")
    }

    private fun challenge(call: Call): Pair<Account, ChallengeDefinition> {
        val account = call.account()
        call.json().str("profileUuid")?.let { if (it != account.profileUuid) fail(403, "PERMISSION_DENIED", "Profile $it is not yours") }
        val challenge = call.state.challenges.firstOrNull { it.uuid == call.param("challengeUuid") }
            ?: fail(404, "NOT_FOUND", "No such challenge")
        return account to challenge
    }

    private fun status(state: BackendState, account: Account, challenge: ChallengeDefinition): String {
        val progress = state.challengeProgress[account.profileUuid to challenge.uuid] ?: return "AVAILABLE"
        if (progress.claimedAt != null) return "COMPLETED"
        val met = if (challenge.transactionType == null) account.firstName != null && account.countryAlpha3 != null
        else state.transactions.any { t ->
            t.type == challenge.transactionType && !t.createdAt.isBefore(progress.activatedAt) &&
                (state.cryptoWallets[t.walletUuid]?.profileUuid ?: state.fiatWallets[t.walletUuid]?.profileUuid) == account.profileUuid
        }
        return if (met) "READY_TO_CLAIM_REWARD" else "PENDING"
    }

    private fun challengeJson(state: BackendState, account: Account, c: ChallengeDefinition) = obj(
        "uuid" to c.uuid, "title" to c.title, "description" to "${c.title} to earn ${c.reward.toPlainString()} ${c.currency}.",
        "activationText" to obj("header" to c.title, "table" to emptyList<Any>(), "footer" to null, "icon" to null, "text" to "Start the challenge"),
        "order" to c.order, "image" to "", "status" to status(state, account, c),
        "reward" to obj("blockchainNetwork" to state.market.crypto(c.currency).network, "currency" to c.currency, "amount" to c.reward),
        "type" to c.type, "deeplink" to null,
    )

    private fun progress(state: BackendState, account: Account, slug: String): JsonObject {
        val caught = state.dishesCaught.keys.count { it.first == account.profileUuid && it.second == slug }
        return obj("dishesCaught" to caught, "totalDishes" to DISHES,
            "totalRewardEarned" to DISH_REWARD.multiply(BigDecimal(caught)).toPlainString(), "currency" to DISH_CURRENCY)
    }

    /** The campaign an operator runs under [slug] (its start and end); unless one is set, last year's, long over. */
    private fun campaign(state: BackendState, slug: String) = state.campaigns[slug]
        ?: state.now().minus(Duration.ofDays(365)).let { start -> start to start.plus(Duration.ofDays(30)) }

    /** A campaign's date as the app reads it (MelriZoMediatorImpl.loadEventDates: "dd.MM.yyyy HH:mm", UTC). */
    private fun campaignTime(instant: Instant) =
        java.time.format.DateTimeFormatter.ofPattern("dd.MM.yyyy HH:mm").withZone(java.time.ZoneOffset.UTC).format(instant)

    private fun campaignUuid(slug: String) = java.util.UUID.nameUUIDFromBytes("campaign:$slug".toByteArray()).toString()

    fun dishUuid(slug: String, order: Int) = java.util.UUID.nameUUIDFromBytes("dish:$slug:$order".toByteArray()).toString()

    /** The challenges every profile can take on. */
    fun definitions(state: BackendState) = listOf(
        ChallengeDefinition(state.uuid(), 1, "Verify your identity", "KYC", null, BigDecimal("5"), "XRP"),
        ChallengeDefinition(state.uuid(), 2, "Make your first purchase", "COMMON", "BUY", BigDecimal("10"), "XRP"),
        ChallengeDefinition(state.uuid(), 3, "Make your first exchange", "COMMON", "EXCHANGE", BigDecimal("10"), "XRP"),
        ChallengeDefinition(state.uuid(), 4, "Stake for the first time", "COMMON", "STAKING_INIT", BigDecimal("15"), "XRP"),
    )

    private const val DISHES = 6
    private val DISH_REWARD = BigDecimal("2")
    private const val DISH_CURRENCY = "XRP"
}
