package app.interactor

import app.analytics.AnalyticsTracker
import com.jalronex.domain.entities.data.buycrypto.UserAcquisitionFlow

/**
 * What the wallet screens ask of the user's acquisition flows: the buy flow that still waits for
 * funds, if any.
 */
interface AcquisitionFlowContract : AnalyticsTracker {
    suspend fun getBuyCryptoAwaitingFunds(): UserAcquisitionFlow.BuyCryto?
}
