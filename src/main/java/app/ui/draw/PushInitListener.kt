package app.ui.draw

/** Signs the messaging client's user in with a JWT, so that it receives the device's pushes, and out. */
interface PushInitListener {
    suspend fun registerWithJwt(jwt: String)

    suspend fun clearPushToken()
}
