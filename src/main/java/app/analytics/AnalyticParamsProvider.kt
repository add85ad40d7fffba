package app.analytics

import com.jalronex.domain.entities.data.currency.Currency

/**
 * Gives the parameters that analytics events carry: the common ones for the given app version,
 * and those of a trading pair.
 */
interface AnalyticParamsProvider {
    suspend fun pairTradingParams(fromCode: Currency, toCode: Currency, withPair: Boolean): Map<String, Any?>

    suspend fun getAnalyticsParams(appVersion: String): Map<String, Any>
}
