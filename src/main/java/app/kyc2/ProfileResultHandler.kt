/*
 * Routes one asynchronous result to the dashboard view model, picking the handler by the callType
 * fixed at construction: profile info, a Sumsub token for EDD or tax remediation, or trading
 * pairs.
 */
package app.kyc2

import app.flow.emit.ConditionsUpdate
import com.jalronex.domain.entities.data.exchange.ExchangeFilterTradingPair
import com.jalronex.domain.entities.data.profile.ProfileInfoData
import com.jalronex.domain.enums.exchange.ExchangeOperationType
import java.util.Locale

class ProfileResultHandler(
        private val viewModel: DashboardViewModel,
        private val callType: Int
) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        // Each branch casts the result unchecked to the type it expects, so a mismatched result
        // throws ClassCastException.
        when (callType) {
            0 -> handleProfileInfo(result as ProfileInfoData)
            1 -> viewModel.postEvent(StartEddSumsub(result as String))
            2 -> viewModel.postEvent(StartTaxRemediationSumsub(result as String))
            else -> handleDashboardCrypto(result as List<ExchangeFilterTradingPair>)
        }
    }
    private fun handleProfileInfo(profileInfo: ProfileInfoData) {
        if (profileInfo.isVerified) viewModel.postEvent(ProfileVerifiedAction)
        else viewModel.postEvent(StartKycFlow(null))
    }
    private fun handleDashboardCrypto(resultPairFilter: List<ExchangeFilterTradingPair>) {
        // E.g. BTC as EXCHANGE and ETH of another type yield ["btc"]; the ROOT locale keeps
        // lowercasing the same on every device.
        val targetCurrencies = resultPairFilter
                .filter {it.operationType == ExchangeOperationType.EXCHANGE}
                .map {it.targetCurrencyCode.lowercase(Locale.ROOT)}

        viewModel.updateState(ConditionsUpdate(3, targetCurrencies))
    }
}
