package marks

/**
 * The consents' remote source that app.rates2.ConsentRepositoryImpl holds;
 * app.repository.ConsentRemoteDataSourceImpl implements it.
 */
interface AgreementType {
    suspend fun postFiatTermsOfUse(agreementType: String, version: Int): String
}
