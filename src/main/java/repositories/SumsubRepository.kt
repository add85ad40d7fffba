package repositories

/**
 * Gets the identity-verification SDK its access token: the app's stored access token is read,
 * then exchanged with the backend for a verification token.
 */
interface SumsubRepository {
    suspend fun readToken(): String

    suspend fun getSumsubToken(accessToken: String): String
}
