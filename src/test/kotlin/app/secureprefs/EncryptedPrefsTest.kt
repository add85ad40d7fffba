package app.secureprefs

import android.app.Application
import android.content.Context
import android.security.keystore.KeyGenParameterSpec
import androidx.test.core.app.ApplicationProvider
import java.io.InputStream
import java.io.OutputStream
import java.security.Key
import java.security.KeyStore
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.SecureRandom
import java.security.Security
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.util.Collections
import java.util.Date
import java.util.Enumeration
import javax.crypto.KeyGenerator
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The tests read the raw shared preferences file to see what is actually stored. They rely on each
 * Robolectric test starting with empty preferences.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EncryptedPrefsTest {

    private val context: Context = ApplicationProvider.getApplicationContext()

    @Before
    fun installKeyStore() {
        // The JVM has no AndroidKeyStore; an in-memory one takes its place.
        Security.removeProvider("AndroidKeyStore")
        // addProvider appends the provider last, so the real one has to be removed first for
        // lookups by this name to reach it.
        Security.addProvider(MemoryKeyStoreProvider())
    }

    @Test
    fun storedValueIsEncryptedAndReadBackByANewInstance() {
        AppPreferences(context, "Preferences", KeyStorage()).storeValue("auth_token", "secret-42")

        // Exactly one raw entry. Neither its key nor its value contains the plain text.
        val raw = context.getSharedPreferences("Preferences", Context.MODE_PRIVATE).all
        assertEquals(1, raw.size)
        assertFalse(raw.keys.single().contains("auth_token"))
        assertFalse(raw.values.single().toString().contains("secret-42"))
        // A fresh instance decrypts the value because the key stays in the static map.
        assertEquals("secret-42", AppPreferences(context, "Preferences", KeyStorage()).getString("auth_token"))
    }

    @Test
    fun legacyValueThatCannotBeDecryptedReadsAsNullAndStaysStored() {
        val raw = context.getSharedPreferences("Preferences", Context.MODE_PRIVATE)
        // commit writes synchronously. The value is placed in the file directly, not through
        // AppPreferences.
        raw.edit().putString("legacy_pin", "bGVnYWN5").commit()

        assertNull(AppPreferences(context, "Preferences", KeyStorage()).getString("legacy_pin"))
        // The failed read leaves the raw entry as it was.
        assertEquals(mapOf("legacy_pin" to "bGVnYWN5"), raw.all)
    }

    @Test
    fun missingKeyReadsAsNull() {
        val prefs = PersistentPreferences(context, "PersistentPreferences", KeyStorage())
        prefs.putBoolean("shown", true)

        assertNull(prefs.getString("absent"))
        assertNull(prefs.getBoolean("absent"))
        // A key stored as a boolean reads as null through getInt.
        assertNull(prefs.getInt("shown"))
        assertEquals(true, prefs.getBoolean("shown"))
    }
}

/**
 * JCA creates the registered classes by name, so each needs a public no-argument constructor.
 */
class MemoryKeyStoreProvider : Provider("AndroidKeyStore", "1.0", "in-memory key store for tests") {
    init {
        put("KeyStore.AndroidKeyStore", MemoryKeyStore::class.java.name)
        put("KeyGenerator.AES", MemoryKeyGenerator::class.java.name)
    }

    companion object {
        /**
         * The generator writes here and every MemoryKeyStore instance reads the same map. Keys
         * live as long as the class is loaded.
         */
        val keys = HashMap<String, SecretKey>()
    }
}

class MemoryKeyGenerator : KeyGeneratorSpi() {
    private var spec: KeyGenParameterSpec? = null

    override fun engineInit(random: SecureRandom?) = Unit
    override fun engineInit(params: AlgorithmParameterSpec?, random: SecureRandom?) {
        // The cast throws ClassCastException for any other spec type.
        spec = params as KeyGenParameterSpec
    }
    override fun engineInit(keysize: Int, random: SecureRandom?) = Unit
    override fun engineGenerateKey(): SecretKey {
        // Throws NullPointerException if no spec was given through init.
        val s = spec!!
        // Makes a real AES key from SunJCE with the spec's size and files it under the spec's
        // alias.
        val key = KeyGenerator.getInstance("AES", "SunJCE").apply { init(s.keySize) }.generateKey()
        MemoryKeyStoreProvider.keys[s.keystoreAlias] = key
        return key
    }
}

class MemoryKeyStore : KeyStoreSpi() {
    /**
     * Uses a getter so that every call reads the shared map.
     */
    private val keys get() = MemoryKeyStoreProvider.keys

    override fun engineGetKey(alias: String, password: CharArray?): Key? = keys[alias]
    override fun engineGetEntry(alias: String, protParam: KeyStore.ProtectionParameter?): KeyStore.Entry? =
        keys[alias]?.let { KeyStore.SecretKeyEntry(it) }
    override fun engineGetCertificateChain(alias: String): Array<Certificate>? = null
    override fun engineGetCertificate(alias: String): Certificate? = null
    override fun engineGetCreationDate(alias: String): Date? = null
    override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<out Certificate>?) {
        // Only secret keys can be stored; any other key type fails the cast.
        keys[alias] = key as SecretKey
    }
    override fun engineSetKeyEntry(alias: String, key: ByteArray, chain: Array<out Certificate>?) =
        throw UnsupportedOperationException()
    override fun engineSetCertificateEntry(alias: String, cert: Certificate) = throw UnsupportedOperationException()
    override fun engineDeleteEntry(alias: String) { keys.remove(alias) }
    override fun engineAliases(): Enumeration<String> = Collections.enumeration(keys.keys)
    override fun engineContainsAlias(alias: String): Boolean = alias in keys
    override fun engineSize(): Int = keys.size
    override fun engineIsKeyEntry(alias: String): Boolean = alias in keys
    override fun engineIsCertificateEntry(alias: String): Boolean = false
    override fun engineGetCertificateAlias(cert: Certificate): String? = null
    /**
     * Loading and storing do nothing, so the contents exist only in memory.
     */
    override fun engineStore(stream: OutputStream?, password: CharArray?) = Unit
    override fun engineLoad(stream: InputStream?, password: CharArray?) = Unit
}
