/*
 * Multiplexes several unrelated helpers over two untyped fields, slot and cache, with kind
 * recording which constructor filled them. Each method casts those fields to the types its own
 * constructor stored, so calling it on an object built by another constructor throws on the cast.
 * The byte-array constructor builds two ciphers that open and seal share: one processes the
 * payload and the other derives a per-nonce MAC key, with padForMac laying out the MAC input.
 * Other paths cover lazy caching from a parent provider, receiver registration, menu item
 * wrapping, a reusable two-int range, file loaders and content with header-style parameters.
 */
package app.dispatch

import provider.LazyProvider
import loader.Loader
import app.loader.LoaderFactory
import app.loader.LoaderRegistry
import uriloader.FileUriLoader
import segment.Segment
import collection.MenuItemMap
import app.support.Helpers
import app.support2.MacUtil
import app.ui.util.LifecycleRegistry
import app.keys.MenuItemWrapper
import drawable.callback.CoroutineContextHolder
import db.ConnectivityReceiver
import io.HeaderParam
import io.TokenChars
import host.ServiceHost
import menu.MenuItemKey
import android.content.Context
import android.content.IntentFilter
import android.hardware.camera2.CameraDevice
import android.net.Uri
import android.view.MenuItem
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.security.GeneralSecurityException
import java.security.InvalidKeyException
import java.security.MessageDigest
import java.util.concurrent.ConcurrentHashMap
import javax.crypto.AEADBadTagException

abstract class OpenedFrom : LazyProvider, LoaderFactory {
    /**
     * Set once per constructor to tag which shapes slot and cache hold; only toString reads it,
     * rendering parameters just for kind 5.
     */
    @JvmField
    val kind: Int
    /**
     * Holds the constructor's secondary value and also serves as the lazily filled result of
     * getValue2, the menu wrapper map, the range array or the MAC-key cipher.
     */
    @JvmField
    var cache: Any? = null
    /**
     * Holds the constructor's primary value; register and unregister keep the live receiver here,
     * and open and seal use it as the payload cipher.
     */
    @JvmField
    var slot: Any? = null

    constructor(serviceHost: ServiceHost) {
        this.kind = 7
        this.cache = serviceHost
    }

    constructor(context: Context) {
        this.kind = 8
        this.slot = context
    }

    constructor(count: Int) {
        this.kind = 3
        val list = ArrayList<Segment>()
        var i = 0
        while (i < count) {
            list.add(Segment())
            i++
        }
        this.cache = list
    }

    @Throws(GeneralSecurityException::class)
    constructor(keys: ByteArray) {
        this.kind = 6
        // Construction is refused when isNotFips reports FIPS mode, before any key material is
        // used.
        if (!Helpers.isNotFips(1)) {
            throw GeneralSecurityException("Can not use ChaCha20Poly1305 in FIPS-mode.")
        }
        // The variant 1 cipher processes the payload in open and seal, while the variant 0 cipher
        // is used only through keyBlock(0, nonce) to derive the 32-byte MAC key.
        this.slot = createCipher(1, keys)
        this.cache = createCipher(0, keys)
    }

    constructor(device: CameraDevice, config: HandlerHolder) {
        this.kind = 0
        this.slot = device
        this.cache = config
    }

    constructor(context: Context, type: Class<*>) {
        this.kind = 4
        this.slot = context
        this.cache = type
    }

    constructor(parentHolder: LazyProvider) {
        this.kind = 2
        this.slot = parentHolder
    }

    constructor(kind: Int, flags: Byte) {
        this.kind = kind
        // Kind 9 allocates the two-slot array that updateRange overwrites; every other kind gets a
        // fresh concurrent map in both fields.
        when (kind) {
            9 -> this.cache = IntArray(2)
            else -> { this.slot = ConcurrentHashMap<Any,Any>(); this.cache = ConcurrentHashMap<Any,Any>() }
        }
    }

    constructor(content: String, parameters: List<HeaderParam>) {
        this.kind = 5
        this.slot = content
        this.cache = parameters
    }

    abstract fun onCreate()

    abstract fun onDestroy()

    abstract fun prepare()

    abstract fun detach()

    abstract fun release()

    abstract fun refresh()

    abstract fun compute(value: Any?): Any

    abstract fun attach(holder: CoroutineContextHolder)

    abstract fun getIntArray(index: Int): IntArray

    abstract fun createFilter(): IntentFilter

    abstract fun getCount(): Int

    abstract fun getIntValues(index: Int): IntArray

    @Throws(InvalidKeyException::class)
    abstract fun createCipher(variant: Int, key: ByteArray): LifecycleRegistry

    /**
     * Runs under the object's lock, so compute runs at most once while cache is null; the parent
     * provider is queried only on that first call, and because compute returns non-null the result
     * is reused afterwards.
     */
    override fun getValue2(): Any {
        return synchronized(this) {
            if (this.cache == null) {
                this.cache = compute((this.slot as LazyProvider).getValue2())
            }
            this.cache!!
        }
    }

    /**
     * Unregisters first so this object holds at most one registration; a filter with no actions
     * leaves nothing registered, and the receiver in slot is created once and reused.
     */
    fun register() {
        unregister()
        val filter = createFilter()
        if (filter.countActions() == 0) return
        if (this.slot == null) {
            this.slot = ConnectivityReceiver(5, this)
        }
        (this.cache as ServiceHost).context.registerReceiver(this.slot as ConnectivityReceiver, filter)
    }

    fun unregister() {
        val receiver = this.slot as ConnectivityReceiver?
        if (receiver != null) {
            // Android throws IllegalArgumentException for a receiver it does not know, so that
            // case is ignored and slot is still cleared.
            try {
                (this.cache as ServiceHost).context.unregisterReceiver(receiver)
            } catch (e: IllegalArgumentException) {
            }
            this.slot = null
        }
    }

    /**
     * Null and plain items pass through unchanged; each MenuItemKey gets one wrapper, created on
     * first lookup and returned from the map afterwards, so repeated calls yield the same
     * instance.
     */
    fun wrapMenuItem(item: MenuItem?): MenuItem? {
        if (item !is MenuItemKey) {
            return item
        }
        val key = item as MenuItemKey
        if (this.cache == null) {
            this.cache = MenuItemMap(0)
        }
        var menuItemWrapper = (this.cache as MenuItemMap).get(key) as MenuItem?
        if (menuItemWrapper == null) {
            menuItemWrapper = MenuItemWrapper(this.slot as Context, key)
            (this.cache as MenuItemMap).put(key, menuItemWrapper)
        }
        return menuItemWrapper
    }

    fun updateRange(x: Int, y: Int): IntArray? {
        // Negative or equal coordinates return null; otherwise the single array from the kind 9
        // constructor is overwritten and returned, so a later call changes what an earlier caller
        // holds.
        if (x < 0 || y < 0 || x == y) {
            return null
        }
        val iArr = this.cache as IntArray
        iArr[0] = x
        iArr[1] = y
        return iArr
    }

    fun getText(): String {
        val text = this.slot as String?
        if (text == null) {
            throw UninitializedPropertyAccessException("lateinit property text has not been initialized")
        }
        return text
    }

    override fun createLoader(registry: LoaderRegistry): Loader {
        // Both child loaders are built for the stored class, one taking File sources and one
        // taking Uri sources, and the stored context goes to FileUriLoader.
        return FileUriLoader(this.slot as Context, registry.build(File::class.java, this.cache as Class<*>), registry.build(Uri::class.java, this.cache as Class<*>), this.cache as Class<*>)
    }

    /**
     * Returns the value of the first parameter whose name matches ignoring case, or null for an
     * empty list or no match.
     */
    fun getHeader(name: String): String? {
        val list = this.cache as List<HeaderParam>
        val k = list.lastIndex
        if (k >= 0) {
            var i = 0
            while (true) {
                val p = list[i]
                if (p.name.equals(name, ignoreCase = true)) {
                    return p.value
                }
                if (i == k) {
                    break
                }
                i++
            }
        }
        return null
    }

    /**
     * Renders the content followed by "; name=value" per parameter in order; a value is kept as is
     * when it is already properly quoted or has no separator character, and otherwise is wrapped
     * in quotes with tabs, newlines, returns, quotes and backslashes escaped, so an empty value
     * becomes two quotes.
     */
    override fun toString(): String {
        if (this.kind != 5) {
            return super.toString()
        }
        val header = this.slot as String
        val list = this.cache as List<HeaderParam>
        if (list.isEmpty()) {
            return header
        }
        // True when the value is already wrapped in quotes with no unescaped quote inside
        val quotedOk = { value: String ->
            var z = false
            if (value.length >= 2 && value.first() == '\"' && value.last() == '\"') {
                // Each inner quote is checked by counting the backslashes before it: for the six
                // characters "a\"b" the quote at index 3 has one backslash, so it is escaped and
                // the scan moves on to the closing quote at index 5, giving true; an even count
                // means an unescaped quote and gives false.
                var i = 1
                while (true) {
                    i = value.indexOf('\"', i)
                    if (i == value.lastIndex) {
                        z = true
                        break
                    }
                    var backslashCount = 0
                    var j = i - 1
                    // The opening quote at index 0 stops this backward walk, so j never drops
                    // below zero.
                    while (value[j] == '\\') {
                        backslashCount++
                        j--
                    }
                    if (backslashCount % 2 == 0) {
                        break // Quote is not escaped
                    }
                    i++
                    if (i >= value.length) {
                        z = true
                        break
                    }
                }
            }
            z
        }
        // The capacity estimate adds three characters per parameter for "; " and "="; quoting and
        // escaping can grow the builder past it.
        val sb = StringBuilder(header.length + list.sumOf { it.name.length + it.value.length + 3 })
        sb.append(header)
        val k = list.lastIndex
        if (k >= 0) {
            var i = 0
            while (true) {
                val p = list[i]
                sb.append("; ")
                sb.append(p.name)
                sb.append("=")
                val v = p.value
                if (v.isNotEmpty() && (quotedOk(v) || v.none { c -> TokenChars.separators.contains(c) })) {
                    sb.append(v)
                } else {
                    val s = StringBuilder("\"")
                    for (char in v) {
                        when (char) {
                            '\t' -> s.append("\\t")
                            '\n' -> s.append("\\n")
                            '\r' -> s.append("\\r")
                            '\"' -> s.append("\\\"")
                            '\\' -> s.append("\\\\")
                            else -> s.append(char)
                        }
                    }
                    sb.append(s.append("\"").toString())
                }
                if (i == k) {
                    break
                }
                i++
            }
        }
        return sb.toString()
    }

    @Throws(GeneralSecurityException::class)
    fun open(ciphertext: ByteBuffer, nonce: ByteArray, dst: ByteArray?): ByteArray {
        if (ciphertext.remaining() < 16) {
            throw GeneralSecurityException("ciphertext too short")
        }
        val position = ciphertext.position()
        val mac = ByteArray(16)
        ciphertext.position(ciphertext.limit() - 16)
        ciphertext.get(mac)
        ciphertext.position(position)
        // Lowering the limit hides the tag, so both the MAC input and the decrypted output cover
        // only the ciphertext bytes.
        ciphertext.limit(ciphertext.limit() - 16)
        val dst = dst ?: ByteArray(0)
        try {
            val aeadSrpParams = (this.cache as LifecycleRegistry).keyBlock(0, nonce)
            val macKey = ByteArray(32)
            aeadSrpParams.get(macKey)
            if (!MessageDigest.isEqual(MacUtil.computeMac(macKey, padForMac(dst, ciphertext)), mac)) {
                throw GeneralSecurityException("invalid MAC")
            }
        } catch (e: GeneralSecurityException) {
            throw AEADBadTagException(e.toString())
        }
        // padForMac read the ciphertext up to its limit, so the position is reset before
        // decrypting.
        ciphertext.position(position)
        val b0 = ByteBuffer.allocate(ciphertext.remaining())
        (this.slot as LifecycleRegistry).process(nonce, b0, ciphertext)
        return b0.array()
    }

    @Throws(GeneralSecurityException::class)
    fun seal(ciphertext: ByteBuffer, nonce: ByteArray, dst: ByteArray, plaintext: ByteArray?) {
        if (ciphertext.remaining() < dst.size + 16) {
            throw IllegalArgumentException("Given ByteBuffer output is too small")
        }
        val position = ciphertext.position()
        val aeadSrpParams = this.slot as LifecycleRegistry
        if (ciphertext.remaining() < dst.size) {
            throw IllegalArgumentException("Given ByteBuffer output is too small")
        }
        aeadSrpParams.process(nonce, ciphertext, ByteBuffer.wrap(dst))
        ciphertext.position(position)
        // With the limit lowered by 16, the MAC covers the bytes from the position up to the
        // reserved tag space; padForMac leaves the position at that limit, which is where put
        // writes the tag once the limit is restored.
        ciphertext.limit(ciphertext.limit() - 16)
        val dst = plaintext ?: ByteArray(0)
        val aeadSrpParams2 = (this.cache as LifecycleRegistry).keyBlock(0, nonce)
        val macKey = ByteArray(32)
        aeadSrpParams2.get(macKey)
        val mac = MacUtil.computeMac(macKey, padForMac(dst, ciphertext))
        ciphertext.limit(ciphertext.limit() + 16)
        ciphertext.put(mac)
    }

    companion object {
        @JvmStatic
        fun ratio(value: Int, offset: Int, count: Int): Float {
            // Uses float division, so a count of zero yields infinity or NaN instead of throwing;
            // value 7, offset 2 and count 4 give 1.25.
            return (value - offset).toFloat() / count
        }

        // MAC input: padded AD, padded ciphertext, then both lengths as little-endian longs
        @JvmStatic
        fun padForMac(ad: ByteArray, ciphertext: ByteBuffer): ByteArray {
            // Each part is rounded up to a multiple of 16: a 5-byte AD and a 20-byte ciphertext
            // pad to 16 and 32, giving a 64-byte array with the lengths 5 and 20 at offsets 48 and
            // 56, and allocate leaves the padding bytes zero.
            val adPaddingLength = if (ad.size % 16 == 0) ad.size else ad.size + (16 - ad.size % 16)
            val ciphertextLength = ciphertext.remaining()
            val totalLength = (if (ciphertextLength % 16 == 0) ciphertextLength else ciphertextLength + (16 - ciphertextLength % 16)) + adPaddingLength
            val temp = ByteBuffer.allocate(totalLength + 16).order(ByteOrder.LITTLE_ENDIAN)
            temp.put(ad)
            temp.position(adPaddingLength)
            temp.put(ciphertext)
            temp.position(totalLength)
            temp.putLong(ad.size.toLong())
            temp.putLong(ciphertextLength.toLong())
            return temp.array()
        }
    }
}
