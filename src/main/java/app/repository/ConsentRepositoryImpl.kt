package app.repository

import api.ConsentApi
import app.util3.AppLocaleProvider
import com.jalronex.data.mappers.ConsentMapper
import com.jalronex.domain.entities.data.consent.agreements.AgreementContent
import com.jalronex.domain.entities.data.consent.agreements.AgreementVersion
import com.jalronex.domain.entities.data.consent.agreements.AgreementsData
import marks.AgreementsRemoteDataSource

class ConsentRepositoryImpl(
    private val consentApi: ConsentApi,
    private val consentMapper: ConsentMapper,
    private val localeProvider: AppLocaleProvider
) : AgreementsRemoteDataSource {

    /**
     * Both requests send the current language code, so text follows the locale at call time.
     */
    override suspend fun getAgreements(): AgreementsData{
        val response =
            consentApi.getAllAgreements(localeProvider.currentLanguage.code)
        return AgreementsData(
            versions = response.versions.map {
                // Only type, version and url are copied; other response fields are dropped.
                AgreementVersion(
                    agreementType = it.agreementType,
                    currentVersion = it.currentVersion,
                    url = it.url
                )
            }
        )
    }

    /**
     * The requested types are passed through unchanged, even when the list is empty.
     */
    override suspend fun getAgreementsContent(agreementTypes: List<String>): List<AgreementContent>  {
        val response = consentApi.getAgreements(
            lang = localeProvider.currentLanguage.code,
            agreementTypes = agreementTypes
        )
        // Results keep the order of response.versions.
        return response.versions.map {
            consentMapper.map(it)
        }
    }
}
