/*
 * Fetches agreement data from the consent API in the app's current language and turns responses
 * into domain objects. getAgreements copies each version's type, current version and url into an
 * AgreementVersion by hand, while getAgreementsContent passes each returned version through the
 * consent mapper instead.
 */
package app.repository

import api.ConsentApi
import app.util3.AppLocaleProvider
import com.jalronex.data.mappers.ConsentMapper
import com.jalronex.domain.entities.data.terms.Agreement
import com.jalronex.domain.entities.data.consent.agreements.AgreementVersion
import com.jalronex.domain.entities.data.consent.agreements.AgreementsData
import com.jalronex.domain.entities.network.consent.agreements.NwAgreementsUnsignedResponse
import marks.AgreementsRemoteDataSource

class ConsentRepositoryImpl(
    private val consentApi: ConsentApi,
    private val consentMapper: ConsentMapper,
    private val localeProvider: AppLocaleProvider
) : AgreementsRemoteDataSource {

    /**
     * The language code is read on every call, so a locale change applies to the next request; the
     * response's version order is kept.
     */
    override suspend fun getAgreements(): AgreementsData{
        val response =
            consentApi.getAllAgreements(localeProvider.getCurrentLanguage().code)
        return AgreementsData(
            versions = response.versions.map {
                AgreementVersion(
                    agreementType = it.agreementType,
                    currentVersion = it.currentVersion,
                    url = it.url
                )
            }
        )
    }

    /**
     * The result holds one Agreement per version the API returns, in the same order.
     */
    override suspend fun getAgreementsContent(agreementTypes: List<NwAgreementsUnsignedResponse.AgreementType>): List<Agreement>  {
        val response = consentApi.getAgreements(
            language = localeProvider.getCurrentLanguage().code,
            agreementTypes = agreementTypes
        )
        return response.versions.map {
            consentMapper.map(it)
        }
    }
}
