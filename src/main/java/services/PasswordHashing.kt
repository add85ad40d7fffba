package services

/**
 * Turns a password into the hash the backend takes, with the salt it handed out.
 */
interface PasswordHashing {
    fun hashPassword(salt: String, source: String): String
}
