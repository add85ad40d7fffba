/*
 * Maps staking offers and user stakings from the network into domain objects, each carrying its
 * matching Currency.Crypto from the caller's list. Both methods first drop every item whose
 * currency code and network pair is missing from that list. They then look the currency up again
 * with first, which cannot fail after the filter. A null type defaults to FIXED in the result, but
 * fields that only apply to fixed staking are kept only when the raw type is FIXED.
 */
package com.jalronex.data.mappers

import app.support2.roundToScale
import app.support2.valueOrZero
import com.jalronex.domain.entities.data.currency.Currency
import com.jalronex.domain.entities.data.currency.CurrencyCode
import com.jalronex.domain.entities.data.staking.Staking
import com.jalronex.domain.entities.data.staking.StakingOffer
import com.jalronex.domain.entities.network.staking.NwStaking
import com.jalronex.domain.entities.network.staking.NwStakingOffer
import java.math.RoundingMode

class StakingMapper {

    fun mapOffers(
        offers: List<NwStakingOffer>,
        cryptoCurrencies: List<Currency.Crypto>,
    ): List<StakingOffer> {
        return offers
            .filter {
                // A match needs both the code value and the network, so a currency with the same
                // code on another network does not count. If several entries match, first takes
                // the earliest.
                cryptoCurrencies.any { cc ->
                    cc.code.value == it.currencyCode && cc.network == it.network
                }
            }.map { offer ->
                val currencyDataExtended =
                    cryptoCurrencies.first { cc ->
                        cc.code.value == offer.currencyCode && cc.network == offer.network
                    }

                // The type and period rules can diverge. An offer with type null and period 30
                // comes out as type FIXED with period null, because the takeIf checks the raw
                // type, not the defaulted one.
                StakingOffer(
                    uuid = offer.uuid,
                    type = offer.type ?: Staking.Type.FIXED,
                    apr = offer.apr,
                    period =
                        offer.period
                            ?.takeIf { offer.type == Staking.Type.FIXED },
                    currency = currencyDataExtended,
                    maxLimit = offer.maxLimit,
                    minLimit = offer.minLimit,
                    processingTime = offer.processingTime,
                    expirationDate = offer.offerEndDate,
                    maxLimitsPerUser =
                        offer.maxLimitsPerUser?.map {
                            // Each per-user limit keeps its amount and wraps its raw code in
                            // CurrencyCode. A null list stays null rather than becoming empty.
                            StakingOffer.MaxLimit(
                                it.amount,
                                CurrencyCode(it.currencyCode),
                            )
                        },
                    availableForStaking = offer.availableForStaking?.let { amount ->
                        val scale = currencyDataExtended.minorUnit
                        // The amount is cut to the currency's minorUnit decimals with
                        // RoundingMode.DOWN, which drops extra digits toward zero. At scale 2,
                        // 1.239 gives 1.23, not 1.24.
                        roundToScale(amount, scale, RoundingMode.DOWN)
                    },
                )
            }
    }

    fun mapStakings(
        assets: List<NwStaking>,
        cryptoCurrencies: List<Currency.Crypto>,
    ): List<Staking> {
        return assets
            .filter {
                cryptoCurrencies.any { cc ->
                    cc.code.value == it.currencyCode && cc.network == it.network
                }
            }.map { staking ->
                Staking(
                    uuid = staking.uuid,
                    currency =
                        cryptoCurrencies.first { cc ->
                            cc.code.value == staking.currencyCode && cc.network == staking.network
                        },
                    status = staking.status,
                    type = staking.type ?: Staking.Type.FIXED,
                    startDate = staking.startDate.toEpochMillis(),
                    creationDate = staking.creationDate?.toEpochMillis(),
                    period =
                        staking.period
                            ?.takeIf { staking.type == Staking.Type.FIXED },
                    amount = staking.amount,
                    apr = staking.apr,
                    renewalMode =
                        staking.renewalMode
                            ?.takeIf { staking.type == Staking.Type.FIXED },
                    processingTime = staking.processingTime,
                    rewardsEarned = staking.rewards.takeIf { staking.type == Staking.Type.FIXED },
                    rewardsClaimed =
                        staking.rewards.takeIf {
                            // Rewards land in exactly one of the earned or claimed fields, chosen
                            // by the raw type. With no type, both stay null.
                            staking.type == Staking.Type.FLEXIBLE
                        },
                    rewardsDaily = valueOrZero(staking.rewardsDaily?.toDoubleOrNull()),
                    previousStakings =
                        staking.prevStakings.map {
                            // The arguments are positional, so their order must match the
                            // PreviousStaking constructor. Only the start date is converted.
                            Staking.PreviousStaking(
                                it.uuid,
                                it.startDate.toEpochMillis(),
                                it.period,
                                it.amount,
                                it.apr
                            )
                        }
                )
            }
    }
}
