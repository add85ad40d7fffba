/*
 * Keeps string values in a SharedPreferences file where both key and value are encrypted by
 * AliasCipher and stored as "data;iv" text. A legacy EncryptedPrefsStore opened with the same name
 * is consulted when the current file has nothing. Plain aliases become stored keys through
 * hashAlias, whose map is seeded once by decrypting every existing key, so later reads and writes
 * reach the same entry. A value found only in the legacy store is copied into the current file,
 * and the legacy entry is then deleted.
 */
package app.secureprefs

import android.content.Context
import android.content.SharedPreferences
import android.util.Base64
import app.core4.EncryptedPrefsStore
import java.security.PrivateKey
import javax.crypto.Cipher
import kotlin.text.Charsets

abstract class EncryptedPrefs(context: Context, preferenceName: String, keyStorage: KeyStorage) {

    /**
     * Legacy store, with values keyed by plain alias; it is read and emptied only by the fallback
     * paths and by clear.
     */
    val encryptedStore: EncryptedPrefsStore
    val prefs: SharedPreferences
    val aliasCipher: AliasCipher = AliasCipher(context)
    /**
     * Built on the first hashAlias call from whatever keys prefs holds at that moment; later
     * entries are added by hashAlias itself.
     */
    val aliasCache = lazy { aliasCacheOf(this) }

    init {
        encryptedStore = EncryptedPrefsStore(context, preferenceName, keyStorage)
        prefs = context.getSharedPreferences(preferenceName, Context.MODE_PRIVATE)
    }

    /**
     * Empties both the legacy file and the current file; apply writes asynchronously.
     */
    open fun clear() {
        val editor = encryptedStore.prefs.edit()
        editor.clear()
        editor.apply()

        val clearEditor = prefs.edit()
        clearEditor.clear()
        clearEditor.apply()
    }

    // Maps an alias to the key it is stored under, computing it once per alias.
    fun hashAlias(alias: String): String {
        val cache = aliasCache.value as MutableMap<String, String>
        val existing = cache[alias]
        if (existing != null) {
            return existing
        }
        // An alias not seen before gets its encrypted text, such as "abc;xyz", as its storage key,
        // and the cache returns that same key on every later call.
        val hashed = aliasCipher.encryptText(alias).toString()
        cache[alias] = hashed
        return hashed
    }

    /**
     * An absent or undecryptable value gives null; any stored text other than "true" (case
     * ignored) gives false.
     */
    open fun getBoolean(alias: String): Boolean? {
        return getString(alias)?.toBoolean()
    }

    /**
     * Text that does not parse as an Int, like "12a", yields null instead of throwing.
     */
    open fun getInt(alias: String): Int? {
        val value = getString(alias)
        return try {
            value?.toInt()
        } catch (e: Exception) {
            null
        }
    }

    open fun getString(alias: String): String? {
        var result: String? = null

        val hashedKey = hashAlias(alias)
        val rawEncrypted = prefs.getString(hashedKey, null)
        if (rawEncrypted != null) {
            // A stored value must split on ';' into exactly data and iv; any other shape is
            // treated as absent and triggers the legacy fallback.
            val parts = rawEncrypted.split(';')
            val encryptedValue = if (parts.size == 2) EncryptedValue(parts[0], parts[1]) else null
            result = encryptedValue?.let { aliasCipher.decryptText(it) }
        }

        // Fall back to the legacy store and migrate the value found there.
        if (result == null) {
            val legacyValue = encryptedStore.prefs.getString(alias, null)
            if (legacyValue != null) {
                val storage = encryptedStore.keyStorage
                val cipher = storage.cipher
                val lock = storage.lock
                // Legacy values are Base64 text of 256-byte blocks, each decrypted with the alias's private key.
                lock.lock()
                val bytes: ByteArray? = try {
                    // The legacy key entry is looked up by the plain alias; a missing key or any
                    // cipher failure is caught and leaves bytes null.
                    val key = storage.keyStore.getKey(alias, null) as PrivateKey
                    cipher.init(Cipher.DECRYPT_MODE, key)
                    val decoded = Base64.decode(legacyValue, Base64.NO_WRAP)
                    // For example, 512 decoded bytes give two 256-byte blocks whose plaintexts are
                    // joined in order.
                    val blocks = decoded.asList().chunked(256)
                    val decryptedBlocks = ArrayList<List<Byte>>(blocks.size)
                    for (block in blocks) {
                        decryptedBlocks.add(cipher.doFinal(block.toByteArray()).asList())
                    }
                    decryptedBlocks.flatten().toTypedArray().toByteArray()
                } catch (e: Exception) {
                    null
                } finally {
                    // Released in finally so that a failed decrypt never leaves the shared key
                    // storage lock held.
                    lock.unlock()
                }
                result = bytes?.let { String(it, Charsets.UTF_8) }
            }
            if (result != null) {
                // The value is written to the current file before the legacy copy is removed.
                storeValue(this, alias, result)
                val encEditor = encryptedStore.prefs.edit()
                encEditor.remove(alias)
                encEditor.apply()
            }
        }

        return result
    }

    /**
     * Reads the set stored under the hashed "dont_show" key, decrypting each entry and dropping
     * any entry that does not split into two parts or does not decrypt.
     */
    fun getDontShowAliases(): Set<String> {
        var result: Set<String>? = null

        val hashedKey = hashAlias("dont_show")
        val rawSet = prefs.getStringSet(hashedKey, emptySet())
        val rawSafe = rawSet ?: emptySet()
        val decrypted = ArrayList<String>()
        for (entry in rawSafe) {
            val parts = entry.split(';')
            val encryptedValue = if (parts.size == 2) EncryptedValue(parts[0], parts[1]) else null
            val decryptedValue = if (encryptedValue != null) aliasCipher.decryptText(encryptedValue) else null
            if (decryptedValue != null) {
                decrypted.add(decryptedValue)
            }
        }
        val decryptedSet = decrypted.toSet()
        result = decryptedSet

        // Fall back to the legacy store and migrate the set found there.
        if (result.isEmpty()) {
            // The legacy entries are returned unchanged and stored again through
            // putDontShowAliases, which encrypts each one.
            val encSet = encryptedStore.prefs.getStringSet("dont_show", emptySet())
            result = encSet ?: emptySet()
            if (result.isNotEmpty()) {
                putDontShowAliases(result)
                val encEditor = encryptedStore.prefs.edit()
                encEditor.remove("dont_show")
                encEditor.apply()
            }
        }

        return result
    }

    /**
     * Stored as the text "true" or "false", which getBoolean parses back.
     */
    open fun putBoolean(alias: String, value: Boolean) {
        storeValue(this, alias, value.toString())
    }

    open fun storeValue(alias: String, value: String) = storeValue(this, alias, value)

    /**
     * Replaces the whole set; each entry is encrypted separately, so the set holds one "data;iv"
     * string per alias.
     */
    fun putDontShowAliases(value: Set<String>) {
        val hashed = ArrayList<String>()
        for (entry in value) {
            hashed.add(aliasCipher.encryptText(entry).toString())
        }
        val hashedSet = hashed.toSet()

        val editor = prefs.edit()
        val hashedKey = hashAlias("dont_show")
        editor.putStringSet(hashedKey, hashedSet)
        editor.apply()
    }

    companion object {
        // Maps each stored alias back to its encrypted key. Keys that do not split into exactly
        // two parts on ';', or that resolve to null, are skipped. If two keys resolve to the same
        // name, the later one wins.
        @JvmStatic
        fun aliasCacheOf(holder: EncryptedPrefs): MutableMap<String, String> =
            LinkedHashMap<String, String>().apply {
                // Every key in the current file is tried, including the key that holds the
                // dont_show set.
                holder.prefs.all.keys.forEach { encoded ->
                    encoded.split(';').let { if (it.size == 2) EncryptedValue(it[0], it[1]) else null }
                        ?.let { holder.aliasCipher.decryptText(it) }
                        ?.let { put(it, encoded) }
                }
            }

        @JvmStatic
        fun storeValue(holder: EncryptedPrefs, alias: String, value: String) {
            val editor = holder.prefs.edit()
            val encrypted = holder.aliasCipher.encryptText(value)
            val encryptedStr = encrypted?.toString()
            val hashedKey = holder.hashAlias(alias)
            editor.putString(hashedKey, encryptedStr)
            editor.apply()
        }
    }
}
