/*
 * Stand-in for the app's REST backend: staking offers, stakings, their rewards, top-ups, claims
 * and terminations (the stakings/... calls of WalletTransferApi). Staked coins leave the wallet;
 * rewards accrue by the offer's APR, day by day.
 */
package backend

import java.math.BigDecimal
import java.math.RoundingMode
import java.time.Duration

object StakingRoutes {

    fun register(server: BackendServer) = with(server) {
        route("GET", "stakings/{profileUuid}/offers") { call ->
            val account = call.profileAccount()
            ok(obj("items" to call.state.market.stakingOffers.map { offer ->
                val wallet = call.state.walletsOf(account).firstOrNull { it.currencyCode == offer.currencyCode && it.network == offer.network }
                obj(
                    "stakingUuid" to offer.uuid,
                    "type" to offer.type,
                    "apr" to offer.apr,
                    "stakingPeriod" to offer.periodDays,
                    "currencyCode" to offer.currencyCode,
                    "network" to offer.network,
                    "processingTime" to PROCESSING_DAYS,
                    "maxLimit" to offer.maxLimit,
                    "minLimit" to offer.minLimit,
                    "offerEndDate" to null,
                    "maxLimitsPerUser" to listOf(obj("amount" to offer.maxLimit, "currencyCode" to offer.currencyCode)),
                    "availableForStaking" to (wallet?.balance ?: BigDecimal.ZERO),
                )
            }))
        }
        route("GET", "stakings/profiles/{profileUuid}") { call ->
            val account = call.profileAccount()
            val positions = call.state.market.stakingsOf(account)
            val earnedEur = positions.fold(BigDecimal.ZERO) { sum, p ->
                sum + (p.claimedRewards + call.state.market.unclaimedRewards(p))
                    .multiply(BigDecimal(call.state.market.priceInEur(p.offer.currencyCode, call.state.now())))
            }
            ok(obj(
                "items" to positions.map { stakingJson(call.state, it) },
                "earnedAmount" to obj("currencyCode" to "EUR", "amount" to earnedEur.setScale(2, RoundingMode.HALF_UP)),
            ))
        }
        route("GET", "stakings/{stakingUuid}/profiles/{profileUuid}") { call ->
            val account = call.profileAccount()
            val id = call.param("stakingUuid")
            val position = call.state.market.stakingsOf(account).firstOrNull { it.uuid == id }
            val offer = position?.offer ?: call.state.market.stakingOffers.firstOrNull { it.uuid == id }
                ?: fail(404, "STAKING_WALLET_NOT_FOUND", "No staking $id")
            ok(obj(
                "availableRewardAmount" to (position?.let { call.state.market.unclaimedRewards(it) } ?: BigDecimal.ZERO),
                "maxLimit" to offer.maxLimit,
                "minLimit" to offer.minLimit,
            ))
        }
        route("POST", "stakings") { call ->
            val body = call.json()
            val account = call.profileAccount(call.string("profileUuid"))
            val offer = call.state.market.stakingOffers.firstOrNull { it.uuid == call.string("stakingUuid") }
                ?: fail(404, "STAKING_WALLET_NOT_FOUND", "No such offer")
            val amount = body.decimal("amount") ?: fail(400, "VALIDATION_ERROR", "Missing amount")
            checkLimits(offer, amount)
            val wallet = call.state.walletFor(account, offer.currencyCode, offer.network)
            val position = StakingPosition(body.str("uuid") ?: call.state.uuid(), offer, account.profileUuid, wallet.uuid, amount,
                call.state.now(), body.str("redemptionMethod") ?: "WITHDRAW")
            if (call.state.market.stakings.any { it.uuid == position.uuid }) fail(409, "OPERATION_ALREADY_SUCCEED", "Already staked")
            call.state.book(wallet.uuid, "STAKING_INIT", amount.negate(), description = "Stake ${offer.currencyCode}", extra = mapOf(
                "startDate" to position.startedAt, "apr" to offer.apr, "stakingPeriod" to (offer.periodDays ?: 0),
                "processingTime" to PROCESSING_DAYS, "stakingType" to offer.type, "redemptionMethod" to position.renewalMode))
            call.state.market.stakings += position
            ok()
        }
        route("POST", "stakings/{stakingUuid}/amounts") { call ->
            val position = own(call)
            if (position.offer.periodDays != null) fail(400, "STAKING_WALLET_STATUS_ERROR", "A fixed-term staking keeps its amount")
            // The amount is the change: above zero it adds to the staking, below zero it takes out.
            val change = call.json().decimal("amount") ?: fail(400, "VALIDATION_ERROR", "Missing amount")
            if (change.signum() == 0) fail(400, "INCORRECT_AMOUNT", "Nothing to change")
            val newAmount = position.amount + change
            checkLimits(position.offer, newAmount)
            settleRewards(call.state, position)
            call.state.book(position.walletUuid, "STAKING_CHANGE_AMOUNT", change.negate(), description = "Change staking",
                extra = mapOf("stakingType" to position.offer.type))
            position.amount = newAmount
            ok()
        }
        route("GET", "stakings/{stakingUuid}/rewards") { call ->
            val position = own(call)
            ok(obj("items" to call.state.transactions
                .filter { it.type == "STAKING_CLAIM_REWARDS" && it.orderId == position.uuid }
                .map { obj("uuid" to it.uuid, "transactionUuid" to it.uuid, "createdAt" to it.createdAt, "amount" to it.amount, "status" to "SUCCESS") }))
        }
        route("POST", "stakings/{stakingUuid}/rewards") { call ->
            val position = own(call)
            if (call.state.market.unclaimedRewards(position).signum() == 0) fail(400, "AMOUNT_IS_LOW", "No rewards to claim yet")
            settleRewards(call.state, position)
            ok()
        }
        route("PATCH", "stakings/{stakingUuid}/redemption") { call ->
            val position = own(call)
            position.renewalMode = call.string("redemptionMethod")
            ok()
        }
        route("POST", "stakings/{stakingUuid}/terminations") { call ->
            val position = own(call)
            val end = position.offer.periodDays?.let { position.startedAt.plus(Duration.ofDays(it.toLong())) }
            if (end != null && call.state.now().isBefore(end)) {
                fail(400, "STAKING_WALLET_STATUS_ERROR", "A fixed-term staking ends on ${wireTime(end)}")
            }
            val rewards = call.state.market.unclaimedRewards(position)
            call.state.book(position.walletUuid, "STAKING_TERMINATION", position.amount + rewards, description = "Unstake",
                orderId = position.uuid, extra = mapOf(
                    "startDate" to position.startedAt, "apr" to position.offer.apr, "stakingPeriod" to (position.offer.periodDays ?: 0),
                    "processingTime" to PROCESSING_DAYS, "stakingAmount" to position.amount, "rewardAmount" to rewards,
                    "stakingType" to position.offer.type))
            position.claimedRewards += rewards
            position.terminatedAt = call.state.now()
            ok()
        }
    }

    private fun own(call: Call): StakingPosition {
        val account = call.account()
        val body = call.body as? com.google.gson.JsonObject
        body?.str("profileUuid")?.let { if (it != account.profileUuid) fail(403, "PERMISSION_DENIED", "Profile $it is not yours") }
        val position = call.state.market.stakingsOf(account).firstOrNull { it.uuid == call.param("stakingUuid") }
            ?: fail(404, "STAKING_WALLET_NOT_FOUND", "No staking ${call.param("stakingUuid")}")
        if (!position.active && call.method != "GET") fail(400, "STAKING_WALLET_STATUS_ERROR", "The staking has ended")
        return position
    }

    private fun checkLimits(offer: StakingOffer, amount: BigDecimal) {
        if (amount < BigDecimal(offer.minLimit) || amount > BigDecimal(offer.maxLimit)) {
            fail(400, "STAKING_AVAILABLE_BALANCE_EXCEEDED", "Stake between ${offer.minLimit} and ${offer.maxLimit} ${offer.currencyCode}")
        }
    }

    /** Pays the rewards earned so far into the wallet. */
    private fun settleRewards(state: BackendState, position: StakingPosition) {
        val rewards = state.market.unclaimedRewards(position)
        if (rewards.signum() == 0) return
        state.book(position.walletUuid, "STAKING_CLAIM_REWARDS", rewards, description = "Staking rewards", orderId = position.uuid,
            extra = mapOf("apr" to position.offer.apr, "stakingType" to position.offer.type))
        position.claimedRewards += rewards
    }

    private fun stakingJson(state: BackendState, p: StakingPosition) = obj(
        "stakingUuid" to p.uuid,
        "status" to if (p.active) "ACTIVE" else "TERMINATED",
        "type" to p.offer.type,
        "startDate" to p.startedAt,
        "createdAt" to p.startedAt,
        "stakingPeriod" to p.offer.periodDays,
        "stakingAmount" to p.amount,
        "rewardAmount" to p.claimedRewards + state.market.unclaimedRewards(p),
        "dailyRewardAmount" to p.amount.multiply(BigDecimal(p.offer.apr / 100)).divide(BigDecimal(365), 8, RoundingMode.DOWN).toPlainString(),
        "redemptionMethod" to p.renewalMode,
        "processingTime" to PROCESSING_DAYS,
        "network" to p.offer.network,
        "currencyCode" to p.offer.currencyCode,
        "apr" to p.offer.apr,
        "previousStakings" to emptyList<Any>(),
    )

    private const val PROCESSING_DAYS = 1
}
