package app.rates2

import marks.DispatcherProvider
import app.domain.AuthSource
import app.storage.PreferenceStorage
import repositories.SumsubRepository

/**
 * The identity-verification SDK's token source: the signed-in profile's uuid from the preferences,
 * exchanged by the auth remote source for the SDK's access token.
 */
class AuthRepository(
    private val authRemoteDataSource: DispatcherProvider,
    private val preferenceStorage: PreferenceStorage,
) : AuthSource, SumsubRepository {

    override suspend fun readToken(): String = preferenceStorage.profileUuid()

    override suspend fun getSumsubToken(accessToken: String): String = authRemoteDataSource.getSumsubToken(accessToken)
}
