/*
 * Implements the consent mediator by reaching through the injected repositories to their concrete
 * data sources and consent API. Reads such as agreements, consents, terms and the help-center URL
 * are forwarded, while the send methods build request bodies from a freshly generated id, the
 * locally stored UUID, the connection id and the given version. The one piece of mutable state is
 * fiatTCVersion: getFiatTCUrl records the latest fiat terms version there, and acceptFiatTC does
 * nothing until that has happened, so getFiatTCUrl has to run first.
 */
package com.jalronex.data.mediators

import com.jalronex.domain.entities.data.consent.agreements.AgreementsData
import com.jalronex.domain.entities.data.consent.consent.ConsentData
import com.jalronex.domain.entities.data.consent.termsofuse.TermsOfUseData
import com.jalronex.domain.entities.data.featuretoggle.FeatureToggles
import com.jalronex.domain.entities.network.consent.consent.NwConsentData
import com.jalronex.domain.entities.network.consent.consent.NwSendConsentsData
import com.jalronex.domain.entities.network.consent.privacypolicy.NwSendPrivacyPolicyData
import com.jalronex.domain.entities.network.consent.termsofuse.NwSendTermsOfUseData
import com.jalronex.domain.enums.consents.ChannelType
import com.jalronex.domain.enums.consents.ConsentType
import com.jalronex.domain.mediators.ConsentMediator
import marks.AgreementType as ConsentRemoteDataSource
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import android.util.Log
import app.repository.ConsentRepositoryImpl as AgreementsRemoteDataSourceImpl
import app.repository.ConsentRemoteDataSourceImpl
import app.repository.ConsentRepository
import repositories.FeatureToggleRepository
import app.rates2.ConsentRepositoryImpl
import repositoryimpl.FeatureToggleRepositoryImpl
import app.provider.UuidProvider as IdGeneratorImpl
import java.util.UUID
import api.ConsentApi

/**
 * The methods cast the constructor arguments to concrete implementation classes, so the injected
 * objects must be those classes or the call throws ClassCastException.
 */
class ConsentMediatorImpl(
    private val consentRepository: ConsentRepository,
    private val featureToggleRepository: FeatureToggleRepository,
    private val consentRemoteDataSource: ConsentRemoteDataSource
) : ConsentMediator {

    /**
     * Latest actual fiat terms version seen by getFiatTCUrl; stays null until a call gets past the
     * toggle check and fetches the actual terms.
     */
    private var fiatTCVersion: Int? = null

    override suspend fun acceptFiatTC() {
        // Without a version from an earlier getFiatTCUrl call this is a no-op; otherwise a fresh
        // random UUID is passed along with that version.
        fiatTCVersion?.let { version ->
            val uuid = UUID.randomUUID().toString()
            (consentRemoteDataSource as ConsentRemoteDataSourceImpl).fetchFiatTermsUuid(uuid, version)
        }
    }

    override suspend fun getAgreements(): AgreementsData {
        return ((consentRepository as ConsentRepositoryImpl).agreementsRemoteDataSource as AgreementsRemoteDataSourceImpl)
            .getAgreements()
    }

    override suspend fun getConsents(): List<ConsentData> {
        return (consentRepository as ConsentRepositoryImpl).syncConsents()
    }

    /**
     * Returns the actual fiat terms URL only when the toggle is on and the accepted version is
     * older, e.g. accepted 2 and actual 3 give the URL, while accepted 3 and actual 3 give null.
     */
    override suspend fun getFiatTCUrl(): String? {
        // A missing toggle value counts as its default, and first() reads only the current value.
        val isEQiwallet = (featureToggleRepository as FeatureToggleRepositoryImpl)
            .observeToggle(FeatureToggles.EQUALS_MONEY.key)
            .map { toggle -> toggle.enabled }
            .first()
        // With the toggle off nothing is fetched and fiatTCVersion keeps whatever value it had
        // before.
        if (!isEQiwallet) return null

        val remoteDataSource = consentRemoteDataSource as ConsentRemoteDataSourceImpl
        // A failure fetching the accepted version is logged and treated as nothing accepted, so
        // the URL is still offered; a failure fetching the actual version below is not caught and
        // reaches the caller.
        val accepted = runCatching {
            remoteDataSource.api.getFiatTermsOfUseAccepted()
        }.getOrElse { exception ->
            logError(exception)
            null
        }

        // Without a known accepted version every actual version counts as newer
        val acceptedVersion = accepted?.version ?: -1
        // Destructured by position: the first component is taken as the version and the second as
        // the URL.
        val (actualVersion, url) = remoteDataSource.api
            .getFiatTermsOfUseActual(remoteDataSource.languageProvider.getLanguage().code)

        // Stored before the comparison, so acceptFiatTC can send this version whether or not a URL
        // is returned.
        fiatTCVersion = actualVersion
        return if (acceptedVersion < actualVersion) url else null
    }

    override suspend fun getHelpCenterUrl(): String {
        return (consentRepository as ConsentRepositoryImpl).settingsRemoteDataSource.getHelpCenterUrl()
    }

    /**
     * Whatever getLiveChat returns is not passed on to the caller.
     */
    override suspend fun getLiveChat() {
        (consentRepository as ConsentRepositoryImpl).settingsRemoteDataSource.getLiveChat()
    }

    override suspend fun getTermsOfUseChallenges(): TermsOfUseData {
        val repository = consentRepository as ConsentRepositoryImpl
        // Unlike the staking terms, these terms are requested for the repository's current
        // language.
        return (repository.consentRemoteDataSource as ConsentRemoteDataSourceImpl)
            .getTermsOfUse(repository.languageProvider.getLanguage())
    }

    override suspend fun getTermsOfUseStaking(): TermsOfUseData {
        return ((consentRepository as ConsentRepositoryImpl).consentRemoteDataSource as ConsentRemoteDataSourceImpl)
            .getStakingTermsOfUse()
    }

    override suspend fun isPrivacyPolicyAccepted(): Boolean {
        return (consentRepository as ConsentRepositoryImpl).isPrivacyPolicyAccepted()
    }

    override suspend fun isTermsOfUseAccepted(): Boolean {
        return (consentRepository as ConsentRepositoryImpl).isTermsOfUseAccepted()
    }

    override suspend fun isTermsOfUseStakingAccepted(): Boolean {
        return (consentRepository as ConsentRepositoryImpl).isTermsOfUseUpdateRequired()
    }

    /**
     * Sends only the granted consents; a false flag adds nothing. E.g. marketing and challenges
     * true give three entries: marketing over push and e-mail, challenges over push only.
     */
    override suspend fun sendConsents(
        marketing: Boolean,
        transactional: Boolean,
        promotional: Boolean,
        challenges: Boolean
    ) {
        val repository = consentRepository as ConsentRepositoryImpl
        var uuid = repository.consentLocalDataSource.getUuid()
        // The locally stored UUID takes precedence; the auth cache's UUID is used only when the
        // stored one is empty.
        if (uuid.isEmpty()) uuid = repository.authCache.uuid

        val remoteDataSource = repository.consentRemoteDataSource as ConsentRemoteDataSourceImpl
        val consentTypes = buildList {
            if (marketing) add(ConsentType.MARKETING)
            if (transactional) add(ConsentType.TRANSACTIONAL)
            if (promotional) add(ConsentType.PROMOTIONAL)
            if (challenges) add(ConsentType.CHALLENGES)
        }
        // Every consent goes out over push; marketing and transactional ones also over e-mail
        val consents = buildList {
            for (type in consentTypes) {
                // Each entry, push and e-mail alike, gets its own generated id.
                val idGenerator = remoteDataSource.idGenerator as IdGeneratorImpl
                add(NwConsentData(idGenerator.generate(), type, ChannelType.PUSH, null))
                if (type == ConsentType.TRANSACTIONAL || type == ConsentType.MARKETING) {
                    add(NwConsentData(idGenerator.generate(), type, ChannelType.EMAIL, null))
                }
            }
        }
        // All consents go out in one request; with every flag false the list is empty and the
        // request is still sent.
        remoteDataSource.api.sendConsents(uuid, NwSendConsentsData(consents))
    }

    override suspend fun sendUsersPrivacyPolicy(version: Int) {
        val repository = consentRepository as ConsentRepositoryImpl
        // Unlike sendConsents, the UUID comes only from the local data source, with no fallback to
        // the auth cache.
        val uuid = repository.consentLocalDataSource.getUuid()
        val connectionId = repository.connectionProvider.getConnectionId()
        val remoteDataSource = repository.consentRemoteDataSource as ConsentRemoteDataSourceImpl
        val data = NwSendPrivacyPolicyData(
            (remoteDataSource.idGenerator as IdGeneratorImpl).generate(), uuid, connectionId, version
        )
        remoteDataSource.api.sendPrivacyPolicy(data)
    }

    override suspend fun sendUsersTermsOfUse(version: Int) {
        val repository = consentRepository as ConsentRepositoryImpl
        val uuid = repository.consentLocalDataSource.getUuid()
        val connectionId = repository.connectionProvider.getConnectionId()
        val remoteDataSource = repository.consentRemoteDataSource as ConsentRemoteDataSourceImpl
        // Same body shape as sendUsersTermsOfUseStaking; only the endpoint called differs.
        val data = NwSendTermsOfUseData(
            (remoteDataSource.idGenerator as IdGeneratorImpl).generate(), uuid, connectionId, version
        )
        remoteDataSource.api.sendTermsOfUse(data)
    }

    override suspend fun sendUsersTermsOfUseStaking(version: Int) {
        val repository = consentRepository as ConsentRepositoryImpl
        val uuid = repository.consentLocalDataSource.getUuid()
        val connectionId = repository.connectionProvider.getConnectionId()
        val remoteDataSource = repository.consentRemoteDataSource as ConsentRemoteDataSourceImpl
        // Identical body to sendUsersTermsOfUse, so the version alone tells the two terms apart on
        // the server side of this call.
        val data = NwSendTermsOfUseData(
            (remoteDataSource.idGenerator as IdGeneratorImpl).generate(), uuid, connectionId, version
        )
        remoteDataSource.api.sendTermsOfUseStaking(data)
    }

    override suspend fun subscribeConsent(
        consentType: ConsentType,
        channelType: ChannelType
    ): String {
        return (consentRepository as ConsentRepositoryImpl).saveConsent(consentType, channelType)
    }

    override suspend fun unsubscribeConsent(
        uuid: String,
        consentType: ConsentType,
        channelType: ChannelType
    ) {
        (consentRepository as ConsentRepositoryImpl).revokeConsent(uuid, consentType, channelType)
    }
}

/** A failed lookup the mediator carries on without. */
private fun logError(exception: Throwable) {
    Log.e("ConsentMediator", exception.message, exception)
}

// The consent API's posting calls under the names the mediator sends them by.

private suspend fun ConsentApi.sendPrivacyPolicy(body: NwSendPrivacyPolicyData) = postPrivacyPolicy(body)

private suspend fun ConsentApi.sendTermsOfUse(body: NwSendTermsOfUseData) = postTermsOfUse(body)

private suspend fun ConsentApi.sendTermsOfUseStaking(body: NwSendTermsOfUseData) = postStakingTermsOfUse(body)
