/*
 * Holds an encrypted payload and its iv. Equality and hash use both, and toString joins them as
 * "data;iv", the form the prefs code splits on ';'.
 */
package app.secureprefs

class EncryptedValue(
    val encryptedData: String,
    val iv: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EncryptedValue) return false
        if (encryptedData != other.encryptedData) return false
        if (iv != other.iv) return false
        return true
    }

    override fun hashCode(): Int {
        return encryptedData.hashCode() * 31 + iv.hashCode()
    }

    override fun toString(): String {
        return "$encryptedData;$iv"
    }
}
