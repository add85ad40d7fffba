/*
 * Hashes a password with PBKDF2-HMAC-SHA256 through this class's own BouncyCastle provider
 * instance, taking a Base64 salt and returning a Base64 key.
 */
package app.ui.viewmodel

import services.PasswordHashing
import java.security.Security
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.PBEKeySpec
import org.bouncycastle.jce.provider.BouncyCastleProvider
import org.bouncycastle.util.encoders.Base64

class PasswordHasher : PasswordHashing {

    private val provider = BouncyCastleProvider()

    init {
        // Register the BouncyCastle provider if it is not installed yet
        if (Security.getProvider("BC") == null) {
            Security.addProvider(provider)
        }
    }

    override fun hashPassword(salt: String, source: String): String {
        val saltBytes = Base64.decode(salt)

        // The same salt, password, iteration count and key size always give the same 32-byte
        // result, so changing 10000 or 256 changes every hash.
        val spec = PBEKeySpec(
            source.toCharArray(),
            saltBytes,
            10000, // iterations
            256      // key size in bits
        )

        val factory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256", provider)
        val hashed = factory.generateSecret(spec).encoded

        return Base64.toBase64String(hashed)
    }
}
