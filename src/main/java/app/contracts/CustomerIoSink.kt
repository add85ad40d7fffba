package app.contracts

/**
 * The signed-in user's identity at the customer-messaging service: identified by email at sign-in,
 * cleared at sign-out, and given the device's push token.
 */
interface CustomerIoSink {
    fun identifyUser(email: String)

    fun clear()

    fun registerPushToken(token: String)
}
