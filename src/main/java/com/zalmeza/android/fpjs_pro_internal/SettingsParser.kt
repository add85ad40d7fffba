/*
 * Decrypts a settings payload, parses it as JSON and builds a SettingsResponse from a presence
 * flag and a ScanOptions merged field by field with a fallback the caller supplies. The ByteCipher
 * turns the raw bytes into text, a JSONObject is built from that text, and registry keys pick out
 * each value. Every step runs inside runCatching and mapCatching, so the caller gets either Ok
 * with the response or Err with the first throwable.
 */
package com.zalmeza.android.fpjs_pro_internal

import org.json.JSONObject
import kotlin.text.Charsets

/**
 * Holds only the cipher; parseSettings reads no other instance state.
 */
class SettingsParser(
    @JvmField val byteDecryptor: ByteCipher
) {

    /**
     * Any throw while decrypting, decoding or parsing becomes Err, never an
     * exception to the caller.
     */
    fun parseSettings(raw: ByteArray, fallback: ScanOptions): SafeResult<SettingsResponse, Throwable> {
        // runCatching covers decryption and decoding, and mapCatching covers JSON parsing and the
        // field reads. The final fold passes Ok through and wraps any caught throwable, such as a
        // JSONException from malformed text, in Err.
        return runCatching {
            // Invalid UTF-8 sequences become replacement characters rather than an exception, so
            // badly decrypted bytes fail at the JSON step instead.
            byteDecryptor.decrypt(raw).toString(Charsets.UTF_8)
        }.mapCatching { jsonString ->
            val jsonObject = JSONObject(jsonString)

            // General
            val presence = CommonUtils.getStringSafe(ConstantsRegistry.PresenceKey.instance.value(), jsonObject)?.lowercase()
            // The presence value is lowercased first, so a match ignores case. A null value never
            // matches and yields OtherSource.
            val presenceDescriptor = if (presence == ConstantsRegistry.EmptyPresenceValue.instance.value()) {
                SourceKind.EmptySentinel
            } else {
                OtherSource()
            }

            // Settings
            val settingsJsonObject =
                jsonObject.optJSONObject(ConstantsRegistry.SettingsKey.instance.value())
            // Each setting is read only when the settings object exists. A missing object, or a
            // null from a helper, leaves that field null.
            val settingsUseWebGl =
                settingsJsonObject?.let { CommonUtils.getBooleanSafe(ConstantsRegistry.UseWebGlKey.instance.value(), it) }
            val settingsCacheDuration =
                settingsJsonObject?.let { CommonUtils.getLongSafe(ConstantsRegistry.CacheDurationKey.instance.value(), it) }
            val settingsSampleCount =
                settingsJsonObject?.let { CommonUtils.getIntSafe(ConstantsRegistry.SampleCountKey.instance.value(), it) }
            val settingsRetryCount =
                settingsJsonObject?.let { CommonUtils.getIntSafe(ConstantsRegistry.RetryCountKey.instance.value(), it) }
            val settingsUseAudio =
                settingsJsonObject?.let { CommonUtils.getBooleanSafe(ConstantsRegistry.UseAudioKey.instance.value(), it) }
            val settingsTimeout =
                settingsJsonObject?.let { CommonUtils.getLongSafe(ConstantsRegistry.TimeoutKey.instance.value(), it) }
            val settingsMaxRetries =
                settingsJsonObject?.let { CommonUtils.getIntSafe(ConstantsRegistry.MaxRetriesKey.instance.value(), it) }
            val settingsPollInterval =
                settingsJsonObject?.let { CommonUtils.getIntSafe(ConstantsRegistry.PollIntervalKey.instance.value(), it) }
            val settingsUseFonts =
                settingsJsonObject?.let { CommonUtils.getBooleanSafe(ConstantsRegistry.UseFontsKey.instance.value(), it) }
            val settingsUseLocalStorage =
                settingsJsonObject?.let { CommonUtils.getBooleanSafe(ConstantsRegistry.UseLocalStorageKey.instance.value(), it) }
            val settingsExpiry =
                settingsJsonObject?.let { CommonUtils.getLongSafe(ConstantsRegistry.ExpiryKey.instance.value(), it) }
            val settingsBufferSize =
                settingsJsonObject?.let { CommonUtils.getIntSafe(ConstantsRegistry.BufferSizeKey.instance.value(), it) }
            val settingsUseScreen =
                settingsJsonObject?.let { CommonUtils.getBooleanSafe(ConstantsRegistry.UseScreenKey.instance.value(), it) }
            val settingsUseTouch =
                settingsJsonObject?.let { CommonUtils.getBooleanSafe(ConstantsRegistry.UseTouchKey.instance.value(), it) }

            // Each null field falls back to the same field of fallback, one field at a time. For
            // example, a settings object that holds only the timeout key yields all of the
            // fallback's values, with only the timeout replaced.
            val settingsDescriptor = ScanOptions(
                settingsUseWebGl ?: fallback.useWebGl,
                settingsCacheDuration?.toLong() ?: fallback.cacheDurationMs,
                settingsSampleCount?.toInt() ?: fallback.sampleCount,
                settingsRetryCount?.toInt() ?: fallback.retryCount,
                settingsUseAudio ?: fallback.useAudio,
                settingsTimeout?.toLong() ?: fallback.timeoutMs,
                settingsMaxRetries?.toInt() ?: fallback.maxRetries,
                settingsPollInterval?.toInt() ?: fallback.pollIntervalMs,
                settingsUseFonts ?: fallback.useFonts,
                settingsUseLocalStorage ?: fallback.useLocalStorage,
                settingsExpiry?.toLong() ?: fallback.expiryMs,
                settingsBufferSize?.toInt() ?: fallback.bufferSize,
                settingsUseScreen ?: fallback.useScreen,
                settingsUseTouch ?: fallback.useTouch
            )

            // Combined
            Ok(SettingsResponse(settingsDescriptor, presenceDescriptor))
        }.fold(
            onSuccess = {
                it
            },
            onFailure = {
                Err(it)
            }
        )
    }
}
