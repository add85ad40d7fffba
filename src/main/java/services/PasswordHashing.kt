package services

/**
 * Turns a password into the hash the backend takes, with the salt it handed out.
 */
interface PasswordHashing {
    fun hashPassword(salt: String, source: String): String

    /** The passcode key the auth mediator stores and compares: the same hash of [source] under [salt]. */
    fun hash(salt: String, source: String): String = hashPassword(salt, source)
}
