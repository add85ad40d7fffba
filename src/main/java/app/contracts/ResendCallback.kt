package app.contracts

/**
 * The screen that asked for a new phone code: the code is resent to [phoneNumber].
 */
interface ResendCallback {
    val phoneNumber: String
}
