package app.repository

import com.jalronex.domain.entities.data.consent.consent.ConsentData
import com.jalronex.domain.entities.data.terms.Agreement
import com.jalronex.domain.entities.network.consent.agreements.NwAgreementsUnsignedResponse
import com.jalronex.domain.enums.consents.ChannelType
import com.jalronex.domain.enums.consents.ConsentType

/**
 * The user's agreements (terms, policies) and marketing consents; app.rates2.ConsentRepositoryImpl
 * implements it over the consents' remote source (ConsentRemoteDataSourceImpl).
 */
interface ConsentRepository {
    /** Signs [version] of the agreement of [type], from this device's IP and country. */
    suspend fun acceptAgreement(type: NwAgreementsUnsignedResponse.AgreementType, version: Int)

    /** The first unsigned agreement of [type], or null when all are signed. */
    suspend fun getAgreement(type: NwAgreementsUnsignedResponse.AgreementType): Agreement?

    /** The current text of the agreement of [type]. */
    suspend fun fetchAgreement(type: NwAgreementsUnsignedResponse.AgreementType): Agreement?

    /** The user's consents, from the cache or else from the server. */
    suspend fun syncConsents(): List<ConsentData>

    /** The unsigned agreements the user must sign. */
    suspend fun getRequiredAgreements(): List<Agreement>

    /** Whether the current terms of use and privacy policy are both signed. */
    suspend fun hasAcceptedRequiredAgreements(): Boolean

    suspend fun isPrivacyPolicyAccepted(): Boolean

    suspend fun isTermsOfUseAccepted(): Boolean

    /** Whether the staking terms of use must be signed again. */
    suspend fun isTermsOfUseUpdateRequired(): Boolean

    /** Gives a consent; returns its uuid. */
    suspend fun saveConsent(consentType: ConsentType, channelType: ChannelType): String

    /** Withdraws the consent [uuid]. */
    suspend fun revokeConsent(uuid: String, consentType: ConsentType, channelType: ChannelType)
}
