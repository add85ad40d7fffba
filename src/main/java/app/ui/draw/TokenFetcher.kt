package app.ui.draw

/** The action that hands the device's push token to the messaging client once a user is signed in. */
fun interface TokenFetcher {
    suspend operator fun invoke()
}
