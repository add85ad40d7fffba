/*
 * Assembles the body and URL of one backend request as a SignalProvider. collectSignals fills a
 * HashMap with fixed fields, a session block and one status map for each optional field. It then
 * adds optional debug, name and extra entries, and finally one JSONObject for each result that
 * payloadBuilder returns for the given chain. buildUrl takes the base url and appends the token,
 * the SDK version and one parameter for each query pair. The region is always Region.Empty, and
 * defaultEntries always returns the same one-entry map.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.net.Uri
import java.util.HashMap
import kotlin.Pair
import org.json.JSONObject

/**
 * Every field is set once here. The nullable strings are sent as status maps, except sessionId and
 * tag, which fall back to an empty string.
 */
internal class ApiRequest(
    private val url: String,
    private val sdkVersion: String,
    private val requestId: String?,
    private val referrer: String?,
    private val userAgent: String?,
    private val sessionId: String?,
    private val payloadBuilder: (CertificateChain) -> List<MappedResult>,
    private val extraParams: Map<String, Any>,
    private val token: String,
    private val tag: String?,
    private val debug: Boolean,
    private val queryPairs: List<Pair<String, String>>,
    private val name: String
): SignalProvider {

    /**
     * Built once per instance and returned as is by defaultEntries, so every caller gets this same
     * map.
     */
    private val defaultResponse: Map<String, Any> = mapOf(
        ConstantsRegistry.DefaultKey.text() to
        ConstantsRegistry.DefaultValue.text()
    )

    private val region = Region.Empty

    override fun getRegion() = region

    override fun collectSignals(chain: CertificateChain): Map<String, Any?> {
        val payload = HashMap<String, Any?>()
        // The session block holds a value map with the session id (an empty string when null) and
        // one fixed entry. It always carries status 0, so the block is never marked absent.
        val entries = mapOf(
            ConstantsRegistry.ValueKey.text() to mapOf(
                ConstantsRegistry.SessionIdKey.text() to (sessionId ?: ""),
                run {
                    // The key comes from StringConstants.lookup fed four successive
                    // DispatchSeed.next() values. The first three are held in locals and passed in
                    // reverse order after the fourth, and the same pattern recurs for each
                    // looked-up key below.
                    val first = DispatchSeed.next()
                    val second = DispatchSeed.next()
                    val third = DispatchSeed.next()
                    StringConstants.lookup(DispatchSeed.next(), third, second, -1676739157, first, 1676739160)
                } to ConstantsRegistry.FixedValue.text()
            ),
            ConstantsRegistry.StatusKey.text() to 0
        )
        payload[ConstantsRegistry.SdkVersionKey.text()] = sdkVersion
        // A null tag is sent as an empty string, so this key is always present.
        payload[run {
            val first = DispatchSeed.next()
            val second = DispatchSeed.next()
            val third = DispatchSeed.next()
            StringConstants.lookup(DispatchSeed.next(), third, second, -1790072276, first, 1790072276)
        }] = tag ?: ""
        payload[ConstantsRegistry.SessionBlockKey.text()] = entries

        // Optional fields are sent with status 0 and their value, or with status -1 when absent.
        requestId?.takeIf { it.isNotEmpty() }?.let {
            // The absent branch computes the same key with the same constants, so the field always
            // appears, only with a different shape. An empty requestId counts as absent, because
            // takeIf turns "" into null. The assignment makes let return Unit, so the elvis branch
            // runs only when takeIf gave null.
            payload[run {
                val first = DispatchSeed.next()
                val second = DispatchSeed.next()
                val third = DispatchSeed.next()
                StringConstants.lookup(DispatchSeed.next(), third, second, -42656110, first, 42656112)
            }] = mapOf(
                ConstantsRegistry.StatusKey.text() to 0,
                ConstantsRegistry.ValueKey.text() to it
            )
        } ?: run {
            payload[run {
                val first = DispatchSeed.next()
                val second = DispatchSeed.next()
                val third = DispatchSeed.next()
                StringConstants.lookup(DispatchSeed.next(), third, second, -42656110, first, 42656112)
            }] = mapOf(ConstantsRegistry.StatusKey.text() to -1)
        }

        // Same rule for referrer: null or "" gives status -1, and "x" gives status 0 with value
        // "x".
        referrer?.takeIf { it.isNotEmpty() }?.let {
            payload[run {
                val first = DispatchSeed.next()
                val second = DispatchSeed.next()
                val third = DispatchSeed.next()
                StringConstants.lookup(DispatchSeed.next(), third, second, 61982808, first, -61982803)
            }] = mapOf(
                ConstantsRegistry.StatusKey.text() to 0,
                ConstantsRegistry.ValueKey.text() to it
            )
        } ?: run {
            payload[run {
                val first = DispatchSeed.next()
                val second = DispatchSeed.next()
                val third = DispatchSeed.next()
                StringConstants.lookup(DispatchSeed.next(), third, second, 61982808, first, -61982803)
            }] = mapOf(ConstantsRegistry.StatusKey.text() to -1)
        }

        // Same rule for the user agent.
        userAgent?.takeIf { it.isNotEmpty() }?.let {
            payload[run {
                val first = DispatchSeed.next()
                val second = DispatchSeed.next()
                val third = DispatchSeed.next()
                StringConstants.lookup(DispatchSeed.next(), third, second, 1409716868, first, -1409716864)
            }] = mapOf(
                ConstantsRegistry.StatusKey.text() to 0,
                ConstantsRegistry.ValueKey.text() to it
            )
        } ?: run {
            payload[run {
                val first = DispatchSeed.next()
                val second = DispatchSeed.next()
                val third = DispatchSeed.next()
                StringConstants.lookup(DispatchSeed.next(), third, second, 1409716868, first, -1409716864)
            }] = mapOf(ConstantsRegistry.StatusKey.text() to -1)
        }

        // The key is added with value 1 only when debug is true; otherwise it is left out rather
        // than sent as 0.
        if (debug) {
            payload[run {
                val first = DispatchSeed.next()
                val second = DispatchSeed.next()
                val third = DispatchSeed.next()
                StringConstants.lookup(DispatchSeed.next(), third, second, 401747268, first, -401747267)
            }] = 1
        }

        // An empty name is left out of the payload entirely.
        if (name.isNotEmpty()) {
            payload[ConstantsRegistry.NameKey.text()] = name
        }

        // Extra params go in as the caller's map under one key, and only when that map has at
        // least one entry.
        extraParams.takeIf { it.isNotEmpty() }?.let {
            payload[run {
                val first = DispatchSeed.next()
                val second = DispatchSeed.next()
                val third = DispatchSeed.next()
                StringConstants.lookup(DispatchSeed.next(), third, second, -1719502059, first, 1719502065)
            }] = it
        }

        // Builder results are added last, so a result whose key matches an earlier entry replaces
        // it. Each result is wrapped with its tag's value as status and its value as value.
        for (result in payloadBuilder(chain)) {
            payload[result.key] = JSONObject(
                listOf(
                    ConstantsRegistry.StatusKey.text() to result.tag.value,
                    ConstantsRegistry.ValueKey.text() to result.value
                ).toMap()
            )
        }
        return payload
    }

    override fun defaultEntries(): Map<String, Any> {
        return defaultResponse
    }

    /**
     * Delegates to buildUrl, so each call rebuilds the URL from the fields.
     */
    override fun requestUrl(): String = buildUrl()

    /**
     * Parses url and appends to its query. Parameters already in url are kept, and the new ones
     * follow them.
     */
    fun buildUrl(): String = Uri.parse(url).buildUpon().apply {
        run {
            val r = ConstantsRegistry.TokenParam.text()
            // The token, version and pairs are added as they are; appendQueryParameter encodes them.
            appendQueryParameter(r, token)
        }
        appendQueryParameter(ConstantsRegistry.VersionParam.text(), sdkVersion)
        // Each pair becomes one repeated parameter whose value joins the two parts with a slash,
        // so pairs (a,b) and (c,d) give two parameters under the same name, a/b and c/d.
        queryPairs.forEach { appendQueryParameter(ConstantsRegistry.PairParam.text(), "${it.first}/${it.second}") }
    }.build()
        .toString()

}
