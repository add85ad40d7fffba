package app.services

/** Where the device's push token is kept (ObjectFactory case 6 reads one for DeviceTokenSyncer). */
fun interface TokenStorage {
    /** The current push token, or null while the device has none. */
    suspend fun token(): String?
}
