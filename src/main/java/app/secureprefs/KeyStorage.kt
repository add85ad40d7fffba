package app.secureprefs

import java.security.KeyStore
import java.util.concurrent.locks.ReentrantLock
import javax.crypto.Cipher

/**
 * The Android key store with the RSA cipher that values of the legacy store were written with;
 * lock guards the shared cipher.
 */
class KeyStorage {
    val lock = ReentrantLock()
    val keyStore: KeyStore by lazy { KeyStore.getInstance("AndroidKeyStore").apply { load(null) } }
    val cipher: Cipher by lazy { Cipher.getInstance("RSA/ECB/PKCS1Padding") }
}
