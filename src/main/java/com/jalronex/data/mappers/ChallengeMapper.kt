/*
 * Converts challenge and acquisition-flow network objects into domain objects. Challenges go
 * through two stages: NwChallengeData becomes RpChallengeData, which keeps the reward as a raw
 * currency code and network. RpChallengeData later becomes ChallengeData once that code is matched
 * against supplied fiat and crypto currency lists. Enums are translated by when expressions with
 * no else branch, so a new network value fails to compile until it is mapped here. Acquisition
 * flows are dispatched on their subtype.
 */
package com.jalronex.data.mappers

import com.jalronex.domain.entities.data.buycrypto.UserAcquisitionFlow
import com.jalronex.domain.entities.data.challenge.ChallengeClaimRewardData
import com.jalronex.domain.entities.data.challenge.ChallengeData
import com.jalronex.domain.entities.data.challenge.RpActivationText
import com.jalronex.domain.entities.data.challenge.RpChallengeData
import com.jalronex.domain.entities.data.currency.Currency
import com.jalronex.domain.entities.data.currency.CurrencyCode
import com.jalronex.domain.entities.network.chalenge.NwChallengeClaimRewardResponse
import com.jalronex.domain.entities.network.chalenge.NwChallengeData
import com.jalronex.domain.entities.network.profile.NwUserAcquisitionFlow
import com.jalronex.domain.enums.challenge.ChallengeStatus
import com.jalronex.domain.enums.challenge.ChallengeType
import com.jalronex.domain.enums.challenge.NwChallengeStatus
import com.jalronex.domain.enums.challenge.NwChallengeType

class ChallengeMapper {


    fun map(data: RpChallengeData, fiatCurrencies: List<Currency.Fiat >, cryptoCurrencies: List<Currency.Crypto>): ChallengeData? {
        // Crypto currencies are searched first and must match both code and network; fiat
        // currencies are searched afterwards by code alone. A crypto entry with the right code on
        // another network is skipped. If neither list matches, the function returns null and the
        // challenge is dropped, so callers must handle null.
        val rewardCurrency: Currency = cryptoCurrencies.find { it.code == data.rewardCurrencyCode && it.network == data.rewardBlockchainNetwork }
            ?: fiatCurrencies.find { it.code == data.rewardCurrencyCode } ?: return null
        return ChallengeData(
            uuid = data.uuid,
            title = data.title,
            description = data.description,
            order = data.order,
            image = data.image,
            status = data.status,
            rewardCurrency = rewardCurrency,
            rewardAmount = data.rewardAmount,
            type = data.type,
            activationText = ChallengeData.ActivationText(
                header = data.activationText.header,
                table = data.activationText.table?.map {
                    // A null table stays null rather than becoming an empty list.
                    ChallengeData.Item(
                        icon = it.icon,
                        text = it.text,
                    )
                },
                footer = data.activationText.footer
            ),
            deeplink = data.deeplink,
        )
    }
    /**
     * Sharing title and description are passed positionally, and the claim fields come from
     * claimSuccess.
     */
    fun map(data: NwChallengeClaimRewardResponse): ChallengeClaimRewardData {
        return ChallengeClaimRewardData(
            sharing = ChallengeClaimRewardData.SharingData(
                data.sharing.title, data.sharing.description
            ),
            claim = ChallengeClaimRewardData.ClaimData(
                title = data.claimSuccess.title,
                description = data.claimSuccess.description,
                button = data.claimSuccess.button
            )
        )
    }
    fun map(data: NwChallengeData): RpChallengeData {
        // The reward is flattened: its currency string is wrapped in CurrencyCode and its network
        // is carried unresolved, to be matched later by the RpChallengeData mapping above.
        val reward = data.reward
        // A null status or type stays null, and discountAmount is always null from this mapping.
        return RpChallengeData(
            uuid = data.uuid,
            title = data.title,
            description = data.description,
            order = data.order,
            image = data.image,
            status = data.status?.let { map(it) },
            rewardCurrencyCode = CurrencyCode(reward.currency),
            rewardBlockchainNetwork = reward.blockchainNetwork,
            rewardAmount = reward.amount,
            type = data.type?.let { type -> map(type) },
            activationText = RpActivationText(
                header = data.activationText.header,
                table = data.activationText.table?.map {
                    RpActivationText.RpItem(
                        icon = it.icon,
                        text = it.text,
                    )
                },
                footer = data.activationText.footer
            ),
            deeplink = data.deeplink,
            discountAmount = null
        )
    }

    /**
     * Covers all NwChallengeStatus values with no else branch; each maps to the domain value of
     * the same name.
     */
    private fun map(status: NwChallengeStatus): ChallengeStatus {
        return when (status) {
            NwChallengeStatus.AVAILABLE -> ChallengeStatus.AVAILABLE
            NwChallengeStatus.PENDING -> ChallengeStatus.PENDING
            NwChallengeStatus.READY_TO_CLAIM_REWARD -> ChallengeStatus.READY_TO_CLAIM_REWARD
            NwChallengeStatus.COMPLETED -> ChallengeStatus.COMPLETED
        }
    }

    private fun map(type: NwChallengeType): ChallengeType {
        return when (type) {
            NwChallengeType.KYC -> ChallengeType.KYC
            NwChallengeType.COMMON -> ChallengeType.COMMON
        }
    }

    //------Profile--------

    fun map(data: NwUserAcquisitionFlow): UserAcquisitionFlow {
        // Unknown maps straight to the domain Unknown; the other two subtypes go to their own
        // overloads below, chosen by the smart-cast type.
        return when (data) {
            is NwUserAcquisitionFlow.BuyCrypto -> map(data)
            is NwUserAcquisitionFlow.SellCrypto -> map(data)
            is NwUserAcquisitionFlow.Unknown -> UserAcquisitionFlow.Unknown
        }
    }

    /**
     * Keeps targetNetwork, while the sell mapping below keeps sourceNetwork and ibanUuid instead;
     * status goes through the Status mapping.
     */
    fun map(data: NwUserAcquisitionFlow.BuyCrypto): UserAcquisitionFlow.BuyCryto {
        return UserAcquisitionFlow.BuyCryto(
            uuid = data.uuid,
            status = map(data.status),
            dismissedAt = data.dismissedAt,
            sourceAmount = data.sourceAmount,
            sourceCurrency = data.sourceCurrency,
            targetCurrency = data.targetCurrency,
            targetNetwork = data.targetNetwork
        )
    }

    fun map(data: NwUserAcquisitionFlow.SellCrypto): UserAcquisitionFlow.SellCryto {
        return UserAcquisitionFlow.SellCryto(
            uuid = data.uuid,
            status = map(data.status),
            dismissedAt = data.dismissedAt,
            sourceAmount = data.sourceAmount,
            sourceCurrency = data.sourceCurrency,
            sourceNetwork = data.sourceNetwork,
            targetCurrency = data.targetCurrency,
            ibanUuid = data.ibanUuid
        )
    }

    /**
     * Covers all eight network statuses with no else branch; a new network status fails to compile
     * until it is added.
     */
    fun map(status: NwUserAcquisitionFlow.Status): UserAcquisitionFlow.Status {
        return when (status) {
            NwUserAcquisitionFlow.Status.GET_STARTED -> UserAcquisitionFlow.Status.GET_STARTED
            NwUserAcquisitionFlow.Status.WAIT_FOR_FUNDS -> UserAcquisitionFlow.Status.WAIT_FOR_FUNDS
            NwUserAcquisitionFlow.Status.FUNDS_ARRIVED -> UserAcquisitionFlow.Status.FUNDS_ARRIVED
            NwUserAcquisitionFlow.Status.EXCHANGE_IN_PROGRESS -> UserAcquisitionFlow.Status.EXCHANGE_IN_PROGRESS
            NwUserAcquisitionFlow.Status.WITHDRAWAL_IN_PROGRESS -> UserAcquisitionFlow.Status.WITHDRAWAL_IN_PROGRESS
            NwUserAcquisitionFlow.Status.CANCELED -> UserAcquisitionFlow.Status.CANCELED
            NwUserAcquisitionFlow.Status.COMPLETED -> UserAcquisitionFlow.Status.COMPLETED
            NwUserAcquisitionFlow.Status.FAILED -> UserAcquisitionFlow.Status.FAILED
        }
    }
}
