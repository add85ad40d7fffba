/*
 * Records the user's acceptance of agreements, checks whether the accepted versions are current,
 * and creates, lists and revokes marketing-style consents while keeping a local map of them. Most
 * calls read the user uuid from the local data source first, then call the remote consent source
 * through its concrete implementation. Consents are held in a map keyed by consent uuid, reached
 * via the local source's consent cache. syncConsents fills that map, saveConsent adds to it and
 * revokeConsent removes from it, so all three share one view of the user's consents.
 */
package app.rates2

import app.error3.AgreementsApiException
import app.error3.AgreementsNetworkException
import app.error3.AgreementsValidationException
import app.error3.PrivacyPolicyApiException
import app.error3.PrivacyPolicyNetworkException
import app.error3.TermsOfUseApiException
import app.error3.TermsOfUseNetworkException
import app.util3.AppLocaleProvider
import app.state4.StringTriple as AuthCache
import com.jalronex.domain.entities.data.consent.consent.ConsentData
import com.jalronex.domain.entities.data.terms.Agreement
import com.jalronex.domain.entities.network.consent.agreements.NwAcceptUserAgreementsBody
import com.jalronex.domain.entities.network.consent.agreements.NwAgreementsUnsignedResponse
import com.jalronex.domain.enums.consents.ChannelType
import com.jalronex.domain.enums.consents.ConsentType
import app.network.LocalAddressFinder as ConnectionProvider
import app.repository.UserSessionStore as ConsentLocalDataSource
import app.repository.ConsentRemoteDataSourceImpl
import app.state4.CacheHolder
import app.repository.HelpCenterRepository as SettingsRemoteDataSource
import app.events.loggers.ContextEventLogger as LocationProvider
import marks.AgreementsRemoteDataSource
import marks.AgreementType as ConsentRemoteDataSource
import app.repository.ConsentRepository

class ConsentRepositoryImpl(
    val consentRemoteDataSource: ConsentRemoteDataSource,
    val consentLocalDataSource: ConsentLocalDataSource,
    val settingsRemoteDataSource: SettingsRemoteDataSource,
    val connectionProvider: ConnectionProvider,
    val authCache: AuthCache,
    private val localeProvider: AppLocaleProvider,
    private val locationProvider: LocationProvider,
    val agreementsRemoteDataSource: AgreementsRemoteDataSource,
) : ConsentRepository {

    /** The agreements source, under the name the account mediator reads it by. */
    val agreementsService: AgreementsRemoteDataSource get() = agreementsRemoteDataSource

    /** The locale source, under the name the consent mediator reads it by. */
    val languageProvider: AppLocaleProvider get() = localeProvider

    /**
     * Builds one acceptance body for the given agreement type and sends it under the user's uuid.
     * Only the version field that matches the type is set; country and IP go with every type.
     */
    override suspend fun acceptAgreement(
        type: NwAgreementsUnsignedResponse.AgreementType,
        version: Int
    ) {
        val uuid = consentLocalDataSource.getUserUuid()
        // An unresolved IP is sent as an empty string.
        val ip = connectionProvider.findLocalIpAddress().orEmpty()
        // The country comes from the location provider's country detector, not from the locale
        // provider.
        val country = locationProvider.countryProvider.detectCountryCode()
        val body = when (type) {
            NwAgreementsUnsignedResponse.AgreementType.PRIVACY_POLICY_GENERAL ->
                NwAcceptUserAgreementsBody(
                    privacyPolicyVersion = version,
                    country = country,
                    ipAddress = ip
                )

            NwAgreementsUnsignedResponse.AgreementType.TERMS_OF_USE_GENERAL ->
                NwAcceptUserAgreementsBody(
                    termsOfUseVersion = version,
                    country = country,
                    ipAddress = ip
                )

            // The staking and challenge types send no version, so the version argument is not used
            // for them.
            NwAgreementsUnsignedResponse.AgreementType.TERMS_OF_USE_STAKING -> {
                NwAcceptUserAgreementsBody(country = country, ipAddress = ip)
            }

            NwAgreementsUnsignedResponse.AgreementType.TERMS_OF_USE_CHALLENGE ->
                NwAcceptUserAgreementsBody(country = country, ipAddress = ip)

            NwAgreementsUnsignedResponse.AgreementType.CUSTODY_TERMS_AND_CONDITIONS ->
                NwAcceptUserAgreementsBody(
                    custodyTermsAndConditionsVersion = version,
                    country = country,
                    ipAddress = ip
                )

            NwAgreementsUnsignedResponse.AgreementType.BEST_EXECUTION_POLICY ->
                NwAcceptUserAgreementsBody(
                    bestExecutionPolicyVersion = version,
                    country = country,
                    ipAddress = ip
                )

            NwAgreementsUnsignedResponse.AgreementType.AUTO_BUY_POLICY ->
                NwAcceptUserAgreementsBody(
                    autoBuyPolicyVersion = version,
                    country = country,
                    ipAddress = ip
                )

            NwAgreementsUnsignedResponse.AgreementType.REFERRALS_TERMS_AND_CONDITIONS ->
                NwAcceptUserAgreementsBody(
                    referralsTermsAndConditionsVersion = version,
                    country = country,
                    ipAddress = ip
                )
        }

        (consentRemoteDataSource as ConsentRemoteDataSourceImpl).consentApi.acceptAgreements(uuid, body)
    }

    override suspend fun getAgreement(type: NwAgreementsUnsignedResponse.AgreementType): Agreement? {
        val uuid = consentLocalDataSource.getUserUuid()
        // Returns only the first agreement the remote check yields, or null when it yields none.
        return (consentRemoteDataSource as ConsentRemoteDataSourceImpl).checkUserAgreement(uuid, type).firstOrNull()
    }

    override suspend fun fetchAgreement(type: NwAgreementsUnsignedResponse.AgreementType): Agreement? {
        // Asks for content of a single type and keeps the first result, with no user uuid
        // involved.
        return agreementsRemoteDataSource.getAgreementsContent(listOf(type)).firstOrNull()
    }

    /**
     * Returns the cached consents when any exist and goes to the network only when the cache is
     * empty.
     */
    override suspend fun syncConsents(): List<ConsentData> {
        val cached = (consentLocalDataSource.consentCache as CacheHolder).cache.map { it.value as ConsentData }
        if (cached.isNotEmpty()) return cached

        val uuid = consentLocalDataSource.getUserUuid()
        // An empty remote list leaves the cache empty, so the next call fetches again.
        val consents = (consentRemoteDataSource as ConsentRemoteDataSourceImpl).getConsents(uuid)

        (consentLocalDataSource.consentCache as CacheHolder).cache.apply {
            // Clearing before filling drops any entry the server no longer returns. If two
            // consents share a uuid, associateBy keeps the later one.
            clear()
            putAll(consents.associateBy { it.uuid })
        }

        return consents
    }

    override suspend fun getRequiredAgreements(): List<Agreement> {
        val uuid = consentLocalDataSource.getUserUuid()
        // Keeps only agreements marked required and drops the rest.
        return (consentRemoteDataSource as ConsentRemoteDataSourceImpl).getUserAgreements(uuid).filter { it.required }
    }

    override suspend fun hasAcceptedRequiredAgreements(): Boolean {
        // Because of the short-circuit, the privacy policy is queried only when the terms of use
        // check passes.
        return isTermsOfUseAccepted() && isPrivacyPolicyAccepted()
    }

    override suspend fun isPrivacyPolicyAccepted(): Boolean {
        return try {
            val current = (consentRemoteDataSource as ConsentRemoteDataSourceImpl).getUsersPrivacyPolicy()
            // A missing latest version becomes 0, so any accepted version counts. For example,
            // accepted 3 and latest 4 gives false, while accepted 3 and latest null gives true.
            val latest = agreementsRemoteDataSource.getAgreements().privacyPolicyVersion ?: 0
            current.version >= latest
        } catch (_: PrivacyPolicyApiException) {
            false
        } catch (_: PrivacyPolicyNetworkException) {
            false
        }
    }

    override suspend fun isTermsOfUseAccepted(): Boolean {
        return try {
            val current = (consentRemoteDataSource as ConsentRemoteDataSourceImpl).getUsersTermsOfUse()
            // Same rule as the privacy check: accepted 5 and latest 5 gives true, while accepted 4
            // and latest 5 gives false.
            val latest = agreementsRemoteDataSource.getAgreements().termsOfUseVersion ?: 0
            current.version >= latest
        } catch (_: TermsOfUseApiException) {
            false
        } catch (_: TermsOfUseNetworkException) {
            false
        }
    }

    override suspend fun isTermsOfUseUpdateRequired(): Boolean {
        return try {
            // Compares the published staking terms version with the user's staking terms version.
            // For example, published 2 and user's 2 gives true, while published 1 and user's 2
            // gives false.
            val latest = (consentRemoteDataSource as ConsentRemoteDataSourceImpl).getStakingTermsOfUse().version
            val current = (consentRemoteDataSource as ConsentRemoteDataSourceImpl).getUsersStakingTermsOfUse().version
            latest >= current
        } catch (_: AgreementsApiException) {
            false
        } catch (_: AgreementsNetworkException) {
            false
        } catch (_: AgreementsValidationException) {
            // A validation failure is treated as requiring the update
            true
        }
    }

    override suspend fun saveConsent(
        consentType: ConsentType,
        channelType: ChannelType
    ): String {
        val uuid = consentLocalDataSource.getUserUuid()
        // The cache is updated only after the post returns, so a failed post leaves it unchanged.
        val consent = (consentRemoteDataSource as ConsentRemoteDataSourceImpl).postConsentsForUser(uuid, consentType, channelType)

        (consentLocalDataSource.consentCache as CacheHolder).cache[consent.uuid] = consent

        // Returns the uuid the server assigned, which is also the cache key.
        return consent.uuid
    }

    override suspend fun revokeConsent(
        uuid: String,
        consentType: ConsentType,
        channelType: ChannelType
    ) {
        // The remote call identifies the consent by user uuid, type and channel, while the cache
        // entry is removed by the consent uuid argument. A failing remote call leaves the cache
        // untouched.
        val usersUuid = consentLocalDataSource.getUserUuid()

        (consentRemoteDataSource as ConsentRemoteDataSourceImpl).consentApi.unsubscribeConsent(
            usersUuid,
            consentType,
            channelType
        )

        (consentLocalDataSource.consentCache as CacheHolder).cache.remove(uuid)
    }

}
