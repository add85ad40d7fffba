/*
 * Holds two unrelated helpers with no shared state. findEmojiFontProvider asks the package manager
 * for content providers that answer the emoji font load intent and takes the first one owned by a
 * system application. It then reads that package's signatures and wraps them into a request,
 * returning null when no provider qualifies or the package cannot be found. createRequestBody
 * picks a charset from the media type, defaulting to UTF-8 and adding it to the type when it is
 * missing, then encodes the whole string into a buffer.
 */
package app.support2

import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.content.pm.ProviderInfo
import android.content.pm.ResolveInfo
import android.content.pm.Signature
import android.os.Build
import android.util.Log
import java.nio.charset.Charset
import java.util.Collections
import kotlin.text.Charsets

object EmojiUtils {

    @JvmStatic
    fun findEmojiFontProvider(context: Context): R2.q_2? {
        // The signature reader depends on the platform level: API 28 and above use R2.c_2, older
        // releases use ae.e_2, and both are called through y below.
        val signatureReader: ae.e_2 =
            if (Build.VERSION.SDK_INT >= 28) {
                R2.c_2(21)
            } else {
                ae.e_2(21)
            }

        val packageManager = context.getPackageManager()
        ec.l0_2.e(packageManager, "Package manager required to locate emoji font provider")
        val intent = Intent("androidx.content.action.LOAD_EMOJI_FONT")
        // Look up all content providers qualifying by our intent
        val providers: Iterator<ResolveInfo> =
            packageManager.queryIntentContentProviders(intent, 0).iterator()
        var matchingProvider: ProviderInfo? = null

        // Only a provider from a system application is accepted
        while (providers.hasNext()) {
            val providerInfo = providers.next().providerInfo ?: continue
            val application = providerInfo.applicationInfo
            if (application != null) {
                // Providers are tried in the order the package manager returns them, and the first
                // whose application carries FLAG_SYSTEM wins.
                if (
                    (application.flags and ApplicationInfo.FLAG_SYSTEM) ==
                        ApplicationInfo.FLAG_SYSTEM
                ) {
                    matchingProvider = providerInfo
                    break
                }
            }
        }
        var request: B2.e_2? = null
        if (matchingProvider != null) {
            try {
                val packageName = matchingProvider.packageName
                val signatures: Array<out Signature?> =
                    signatureReader.y(
                        packageManager,
                        packageName,
                    )
                // Each signature becomes one byte array, kept in the same order, and
                // Collections.singletonList below wraps them all as a single set.
                val signatureByteArray = ArrayList<ByteArray>()
                for (i in signatures.indices) {
                    signatureByteArray.add(signatures[i]!!.toByteArray())
                }
                request =
                    B2.e_2(
                        matchingProvider.authority,
                        packageName,
                        Collections.singletonList(signatureByteArray),
                        "emojicompat-emoji-font",
                    )
            } catch (e: PackageManager.NameNotFoundException) {
                // A missing package is logged with Log.wtf and leaves request null, so null is
                // returned; no other exception type is caught here.
                Log.wtf("emoji2.text.DefaultEmojiConfig", e)
            }
        }
        return request?.let { R2.q_2(R2.p_2(context, it)) }
    }


    @JvmStatic
    fun createRequestBody(mediaType: gr.E_2?, content: String): gr.S_2 {
        var charset: Charset = Charsets.UTF_8
        var finalMediaType = mediaType

        if (finalMediaType != null) {
            // If the media type yields no charset, the type is rebuilt from its string form with
            // "; charset=utf-8" appended. For example, a type that prints as text/plain becomes
            // text/plain; charset=utf-8.
            val resolvedCharset = finalMediaType.a(null)
            if (resolvedCharset == null) {
                charset = Charsets.UTF_8
                finalMediaType = gr.D_2.b("$finalMediaType; charset=utf-8")
            } else {
                charset = resolvedCharset
            }
        }

        val buffer = wr.i_2()
        val length = content.length
        if (length < 0) {
            throw IllegalArgumentException("endIndex < beginIndex: $length < 0")
        }
        if (length > content.length) {
            throw IllegalArgumentException("endIndex > string.length: $length > ${content.length}")
        }
        // UTF-8 text is written straight from the string by F0 over the range 0 to length, while
        // other charsets are encoded to a byte array first and written whole.
        if (charset == Charsets.UTF_8) {
            buffer.F0(0, length, content)
        } else {
            val bytes = content.substring(0, length).toByteArray(charset)
            buffer.write(bytes, 0, bytes.size)
        }
        return gr.S_2(
                finalMediaType,
                buffer.b,
            buffer,
        )
    }
}
