/*
 * Submits a new stake for an offer when invoked. It takes the uuid and period from the offer, the
 * amount and renewal mode from the draft, and device info and the profile uuid from helpers on the
 * staking repository. It then sends all six as one NwStakeBody through the operation repository's
 * API.
 */
package app.staking.confirm

import com.jalronex.domain.entities.data.staking.StakingConfirmData
import com.jalronex.domain.entities.data.staking.StakingOffer
import com.jalronex.domain.entities.network.staking.NwStakeBody
import app.staking.StakingConfirmFlowSource
import app.rates2.StakingRepository
import app.repository.OperationRepository
import app.storage.PreferenceStorage
import app.provider.UuidProvider as DeviceInfoProvider

class StakeJob(
    private val host: StakingConfirmViewModel,
    private val offer: StakingOffer,
    private val draftData: StakingConfirmData.StakeDraftData
) {
    suspend operator fun invoke() {
        val uuid = offer.uuid
        val amount = draftData.amount
        val renewalMode = draftData.renewalMode
        val period = offer.period
        // Each cast below needs the concrete type; a mismatch throws ClassCastException before any
        // request is sent.
        val repository =
            (host.interactor as StakingConfirmFlowSource).stakingRepository as StakingRepository
        val operationRepository = repository.operationRepository
        val deviceInfo = (repository.deviceInfoProvider as DeviceInfoProvider).deviceInfo()
        val preferenceValue = (repository.preferenceReader as PreferenceStorage).profileUuid()
        (operationRepository as OperationRepository).api.stake(
            NwStakeBody(
                uuid,
                amount,
                renewalMode,
                deviceInfo,
                preferenceValue,
                period
            )
        )
    }
}
