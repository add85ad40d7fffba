package app.contracts

/** Fetches the device's current push token. */
interface PushTokenFetcherApi {
    suspend fun fetchToken(): String
}
