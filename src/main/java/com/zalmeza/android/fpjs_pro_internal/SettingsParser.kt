package com.zalmeza.android.fpjs_pro_internal

import org.json.JSONObject
import kotlin.text.Charsets

class SettingsParser(
    @JvmField val byteDecryptor: ByteCipher
) {

    /**
     * Any throw while decrypting, decoding or parsing becomes ResponseFactoryFailure, never an
     * exception to the caller.
     */
    fun parseSettings(raw: ByteArray, fallback: ScanOptions): ResponseFactoryResult {
        return runCatching {
            byteDecryptor.readValue(raw).toString(Charsets.UTF_8)
        }.mapCatching { jsonString ->
            val jsonObject = JSONObject(jsonString)

            // General
            val presence = getStringSafe(ConstantsRegistry.PresenceKey.instance.value(), jsonObject)?.lowercase()
            // The presence value is lowercased first, so the match ignores case. A missing key
            // gives null, which becomes OtherSource.
            val presenceDescriptor = if (presence == ConstantsRegistry.EmptyPresenceValue.instance.value()) {
                SourceKind.EmptySentinel
            } else {
                OtherSource()
            }

            // Settings
            val settingsJsonObject =
                jsonObject.optJSONObject(ConstantsRegistry.SettingsKey.instance.value())
            // If the settings object is absent, every field below stays null and the fallback
            // supplies its value.
            val settingsUseWebGl =
                settingsJsonObject?.let { getBooleanSafe(ConstantsRegistry.UseWebGlKey.instance.value(), it) }
            val settingsCacheDuration =
                settingsJsonObject?.let { getLongSafe(ConstantsRegistry.CacheDurationKey.instance.value(), it) }
            val settingsSampleCount =
                settingsJsonObject?.let { getIntSafe(ConstantsRegistry.SampleCountKey.instance.value(), it) }
            val settingsRetryCount =
                settingsJsonObject?.let { getIntSafe(ConstantsRegistry.RetryCountKey.instance.value(), it) }
            val settingsUseAudio =
                settingsJsonObject?.let { getBooleanSafe(ConstantsRegistry.UseAudioKey.instance.value(), it) }
            val settingsTimeout =
                settingsJsonObject?.let { getLongSafe(ConstantsRegistry.TimeoutKey.instance.value(), it) }
            val settingsMaxRetries =
                settingsJsonObject?.let { getIntSafe(ConstantsRegistry.MaxRetriesKey.instance.value(), it) }
            val settingsPollInterval =
                settingsJsonObject?.let { getIntSafe(ConstantsRegistry.PollIntervalKey.instance.value(), it) }
            val settingsUseFonts =
                settingsJsonObject?.let { getBooleanSafe(ConstantsRegistry.UseFontsKey.instance.value(), it) }
            val settingsUseLocalStorage =
                settingsJsonObject?.let { getBooleanSafe(ConstantsRegistry.UseLocalStorageKey.instance.value(), it) }
            val settingsExpiry =
                settingsJsonObject?.let { getLongSafe(ConstantsRegistry.ExpiryKey.instance.value(), it) }
            val settingsBufferSize =
                settingsJsonObject?.let { getIntSafe(ConstantsRegistry.BufferSizeKey.instance.value(), it) }
            val settingsUseScreen =
                settingsJsonObject?.let { getBooleanSafe(ConstantsRegistry.UseScreenKey.instance.value(), it) }
            val settingsUseTouch =
                settingsJsonObject?.let { getBooleanSafe(ConstantsRegistry.UseTouchKey.instance.value(), it) }

            // Each field takes its parsed value when present and the matching fallback field
            // otherwise. So a partial settings object overrides only the keys it contains, and an
            // empty one reproduces the fallback.
            val settingsDescriptor = ScanOptions(
                useWebGl = settingsUseWebGl ?: fallback.useWebGl,
                cacheDurationMs = settingsCacheDuration?.toLong() ?: fallback.cacheDurationMs,
                sampleCount = settingsSampleCount?.toInt() ?: fallback.sampleCount,
                retryCount = settingsRetryCount?.toInt() ?: fallback.retryCount,
                useAudio = settingsUseAudio ?: fallback.useAudio,
                timeoutMs = settingsTimeout?.toLong() ?: fallback.timeoutMs,
                maxRetries = settingsMaxRetries?.toInt() ?: fallback.maxRetries,
                pollIntervalMs = settingsPollInterval?.toInt() ?: fallback.pollIntervalMs,
                useFonts = settingsUseFonts ?: fallback.useFonts,
                useLocalStorage = settingsUseLocalStorage ?: fallback.useLocalStorage,
                expiryMs = settingsExpiry?.toLong() ?: fallback.expiryMs,
                bufferSize = settingsBufferSize?.toInt() ?: fallback.bufferSize,
                useScreen = settingsUseScreen ?: fallback.useScreen,
                useTouch = settingsUseTouch ?: fallback.useTouch
            )

            // Combined
            ResponseFactorySuccess(SettingsResponse(settingsDescriptor, presenceDescriptor))
        }.fold(
            onSuccess = {
                it
            },
            onFailure = {
                ResponseFactoryFailure(it)
            }
        )
    }
}
