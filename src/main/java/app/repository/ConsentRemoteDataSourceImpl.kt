/*
 * Wraps ConsentApi for consents, agreements, terms of use and the privacy policy. Each suspend
 * method makes one API call, and where it returns domain data it passes the network answer through
 * ConsentMapper. No state changes between calls: the mapper, the uuid provider and the locale
 * provider are only read. Errors thrown by the API calls are not caught here and reach the caller.
 * The fiat terms calls return the raw network responses, or the answer's uuid, without mapping.
 */
package app.repository

import api.ConsentApi
import app.datetime.DateTime
import app.util3.AppLocaleProvider
import com.jalronex.data.mappers.ConsentMapper
import com.jalronex.domain.entities.network.consent.agreements.NwAgreementsUnsignedResponse
import com.jalronex.domain.entities.network.consent.consent.NwConsentData
import com.jalronex.domain.entities.network.consent.consent.NwSendConsentsData
import com.jalronex.domain.enums.Language
import com.jalronex.domain.enums.consents.ChannelType
import com.jalronex.domain.enums.consents.ConsentType
import com.jalronex.domain.enums.consents.FiatAcceptedTermsOfUseResponse
import com.jalronex.domain.enums.consents.FiatActualTermsOfUseResponse
import com.jalronex.domain.enums.consents.FiatTermsOfUseBody
import app.provider.UuidProvider
import com.jalronex.domain.entities.data.consent.consent.ConsentData
import com.jalronex.domain.entities.data.consent.privacypolicy.PrivacyPolicyData
import com.jalronex.domain.entities.data.consent.termsofuse.TermsOfUseData
import com.jalronex.domain.entities.data.terms.Agreement
import marks.AgreementType

class ConsentRemoteDataSourceImpl(val consentApi: ConsentApi, private val consentMapper: ConsentMapper, private val uuidProvider: UuidProvider, private val localeProvider: AppLocaleProvider) :
    AgreementType {

    /**
     * Builds the consent locally with a uuid from UuidProvider and a DateTime() created at this
     * call, then sends it as a one-element list for user [uuid]. It returns the mapping of that
     * local object, not of anything the API answers. If sendConsents throws, nothing is mapped or
     * returned.
     */
    suspend fun postConsentsForUser(uuid: String, consentType: ConsentType, channelType: ChannelType): ConsentData{
        val consent = NwConsentData(uuidProvider.generateUuid(), consentType, channelType, DateTime())
        val consents = NwSendConsentsData(listOf(consent))
        consentApi.sendConsents(uuid, consents)
        return consentMapper.map(consent)
    }

    /**
     * Maps every consent of the answer in order, so an empty list from the API gives an empty
     * list.
     */
    suspend fun getConsents(uuid: String): List<ConsentData> {
        val consentResponse = consentApi.getConsents(uuid)
        return consentResponse.consents.map(consentMapper::map)
    }

    /**
     * Takes the language from the caller and sends its code, whereas getLatestTermsOfUse reads the
     * language from the locale provider.
     */
    suspend fun getTermsOfUse(language: Language): TermsOfUseData {
        val termsOfUseResponse = consentApi.getChallengeTermsOfUse(language.code)
        return consentMapper.map(termsOfUseResponse)
    }

    suspend fun getUserAgreements(uuid: String): List<Agreement> {
        val response = consentApi.getUnsignedAgreements(uuid)
        return response.agreements.map(consentMapper::map)
    }

    suspend fun getStakingTermsOfUse(): TermsOfUseData {
        val termsOfUseResponse = consentApi.getTermsOfUseStaking()
        return consentMapper.map(termsOfUseResponse)
    }

    suspend fun getUsersPrivacyPolicy(): PrivacyPolicyData {
        val usersPrivacyPolicy = consentApi.getPrivacyPolicy()
        return consentMapper.map(usersPrivacyPolicy)
    }

    suspend fun getUsersTermsOfUse(): TermsOfUseData {
        val usersTermsOfUse = consentApi.getTermsOfUse()
        return consentMapper.map(usersTermsOfUse)
    }

    suspend fun getUsersStakingTermsOfUse(): TermsOfUseData {
        val usersTermsOfUse = consentApi.getStakingTermsOfUse()
        return consentMapper.map(usersTermsOfUse)
    }

    /**
     * Sends the user and the agreement type to check, then maps each agreement the answer lists.
     */
    suspend fun checkUserAgreement(userUuid: String, agreementType: NwAgreementsUnsignedResponse.AgreementType): List<Agreement> {
        val checkAgreement = consentApi.checkAgreement(userUuid, agreementType)
        return checkAgreement.agreements.map(consentMapper::map)
    }

    /**
     * Implements AgreementType: wraps the type and version in a FiatTermsOfUseBody and keeps only
     * the uuid of the API's answer.
     */
    override suspend fun postFiatTermsOfUse(agreementType: String, version: Int): String {
        val postFiatTermsOfUseBody = FiatTermsOfUseBody(agreementType, version)
        val postFiatTermsOfUse = consentApi.postFiatTermsOfUse(postFiatTermsOfUseBody)
        return postFiatTermsOfUse.uuid
    }

    // The consent mediator reads this source's parts and calls under these names.

    val api: ConsentApi get() = consentApi

    val languageProvider: AppLocaleProvider get() = localeProvider

    val idGenerator: UuidProvider get() = uuidProvider

    /** The latest fiat terms of use (version and link), in the app's language (its frame: GetLatestTermsOfUseContinuation). */
    suspend fun getLatestTermsOfUse(): FiatActualTermsOfUseResponse =
        consentApi.getFiatTermsOfUseActual(localeProvider.getLanguage().code)

    /** The fiat terms of use the user signed (its frame: GetSignedTermsOfUseContinuation). */
    suspend fun getSignedTermsOfUse(): FiatAcceptedTermsOfUseResponse = consentApi.getFiatTermsOfUseAccepted()

    /** Accepts the fiat terms of [version] under the request's own [uuid]. */
    suspend fun fetchFiatTermsUuid(uuid: String, version: Int): String = postFiatTermsOfUse(uuid, version)
}
