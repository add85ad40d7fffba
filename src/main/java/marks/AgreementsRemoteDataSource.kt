package marks

import com.jalronex.domain.entities.data.terms.Agreement
import com.jalronex.domain.entities.data.consent.agreements.AgreementsData
import com.jalronex.domain.entities.network.consent.agreements.NwAgreementsUnsignedResponse

/**
 * The agreements' remote source (current versions and their texts) that the graph hands on;
 * app.repository.ConsentRepositoryImpl implements it.
 */
interface AgreementsRemoteDataSource {
    suspend fun getAgreements(): AgreementsData

    suspend fun getAgreementsContent(
        agreementTypes: List<NwAgreementsUnsignedResponse.AgreementType>
    ): List<Agreement>
}
