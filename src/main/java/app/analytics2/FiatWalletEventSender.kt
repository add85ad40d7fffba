/*
 * Sends analytics events for one fiat wallet, enriched from the factory's caches. sendEvent builds
 * base properties: saved bank account count, balance and currency, KYC status and customer id,
 * platform, app version and device language. It adds the caller's properties, then delivers either
 * to every registered service or to every AnalyticType not flagged.
 */
package app.analytics2

import app.contracts.FiatWalletEventSenderApi
import com.jalronex.domain.entities.data.profile.ProfileInfoData
import com.jalronex.domain.entities.data.wallet.FiatWalletId
import com.jalronex.domain.entities.data.wallet.RpFiatWalletData
import com.jalronex.domain.enums.analytics.AnalyticType
import logging.logInfo

class FiatWalletEventSender(
    private val factory: FiatWalletEventSenderFactory,
    private val fiatWalletId: FiatWalletId
) : FiatWalletEventSenderApi {

    override fun sendEvent(
        eventName: String,
        customProperties: Map<String, Any>?,
        customerIo: Boolean,
        appsFlyer: Boolean
    ) {
        val baseProperties = buildMap {
            // A real wallet counts the IBANs cached for its uuid, 0 when none are cached; a fake
            // wallet always counts 0.
            val bankAccountsCount = when (fiatWalletId) {
                is FiatWalletId.Actual -> {
                    factory.fiatWithdrawIbanCache.ibansByWallet.value[fiatWalletId.fiatWalletUuid]?.size ?: 0
                }
                is FiatWalletId.Fake -> {
                    0
                }
            }
            put("saved_bank_account_count", bankAccountsCount)

            when (fiatWalletId) {
                is FiatWalletId.Actual -> {
                    // Balance and currency are set only when wallet data for this uuid is already
                    // cached.
                    val fiatWalletData = (factory.fiatWalletCache.value.value as Map<*, *>?)?.get(fiatWalletId.fiatWalletUuid) as RpFiatWalletData?
                    if (fiatWalletData != null) {
                        put("balance", fiatWalletData.balance)
                        put("currency", fiatWalletData.currencyCode)
                    }
                }
                is FiatWalletId.Fake -> {
                    put("currency", fiatWalletId.currencyCode.name)
                }
            }

            (factory.profileCache.secondState.value as ProfileInfoData?)?.let { profile ->
                put("kyc_passed", if (profile.isVerified) 1 else 0)
                put("customer_id", profile.alias)
            }

            put("platform", "Android")
            put("app_version", "2.28.1")
            put("device_language", java.util.Locale.getDefault().language)
            // Added last, so a custom key such as currency overrides the base value.
            customProperties?.let { putAll(it) }
        }

        // Flagged services are left out of the delivery
        val types = mutableListOf<AnalyticType>().apply {
            if (customerIo) add(AnalyticType.CUSTOMER_IO)
            if (appsFlyer) add(AnalyticType.APPSFLYER)
        }.toSet()

        // With no flags set, the event goes directly to every registered listener and skips
        // trackToTypes.
        if (types.isEmpty()) {
            val analyticsManager = factory.delegate
            analyticsManager.logInfo("Analytics $eventName $baseProperties")
            for (service in analyticsManager.services.values) {
                service.onResult(eventName, baseProperties)
            }
            return
        }
        // E.g. customerIo true and appsFlyer false sends to every AnalyticType except CUSTOMER_IO;
        // trackToTypes skips types with no registered listener.
        factory.delegate.trackToTypes(
            eventProperties = baseProperties,
            types = AnalyticType.entries.filterNot { it in types },
            eventName = eventName
        )
    }

    /** [sendEvent] with [customProperties] to the default channels. */
    fun logEvent(eventName: String, customProperties: Map<String, Any>? = null) =
        sendEvent(eventName, customProperties)
}
