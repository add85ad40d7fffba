/*
 * Posts StartBuyCrypto from EUR to the chosen currency, carrying the current acquisition flow's id
 * and type.
 */
package app.kyc2

import com.jalronex.domain.entities.data.buycrypto.UserAcquisitionFlow
import app.profile2.ProfileCoordinator

internal suspend fun DashboardViewModel.buyCryptoState(action: CryptoToBuyChosenEvent) {
    val profileCoordinator = interactor as ProfileCoordinator
    val (eur, _) = profileCoordinator.findEurBtcPair()
    val crypto = action.currency
    // Without a flow, the id falls back to an empty string and the type to BUY_CRYPTO.
    val flowId = (getState() as DashboardState).acquisitionFlow?.uuid ?: ""
    val flowType = (getState() as DashboardState).acquisitionFlow?.flowType ?: UserAcquisitionFlow.Type.BUY_CRYPTO
    post(
        StartBuyCrypto(
            flowId = flowId,
            flowType = flowType,
            currencyFrom = eur,
            currencyTo = crypto
        )
    )
}
