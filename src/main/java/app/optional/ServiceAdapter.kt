/*
 * Gives one open class fixed, mostly minimal implementations of several library callback
 * interfaces, so a single instance can act as a clock, a SHA-256 digest factory, a no-op event
 * recorder, a settings parser, a failure logger, a module version policy and a text offset
 * mapping. The settings parser ignores its JSON and delegates to the companion's createPolicy,
 * which builds fixed default Settings. The two offset-mapping directions shift positions past 5 by
 * one, in opposite directions. The companion also holds an emoji-aware deletion routine for input
 * connections, which deletes only when the range around a collapsed cursor touches an emoji span,
 * and a microsecond clock.
 */
package app.optional

import android.content.Context
import android.os.SystemClock
import android.text.Editable
import android.text.Selection
import android.util.Log
import com.facebook.ProfileManager as ProfileStore
import com.facebook.AccessTokenManager as SessionStore
import clock.ElapsedClock
import digest.MessageDigestHolder
import androidx.emoji2.text.EmojiSpan as EmojiGlyphSpan
import hashing.DigestFactory
import android.view.inputmethod.InputConnection as BatchEditConnection
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.concurrent.TimeUnit
import kotlin.math.max
import kotlin.math.min
import com.google.android.gms.dynamite.DynamiteModule.VersionPolicy
import com.google.android.gms.dynamite.DynamiteModule.VersionPolicy.IVersions as VersionSource
import com.google.android.gms.dynamite.DynamiteModule.VersionPolicy.SelectionResult as HandshakeState
import org.json.JSONObject
import androidx.compose.ui.text.input.OffsetMapping as PositionMapper
import com.google.firebase.crashlytics.internal.common.CurrentTimeProvider as TimeSource
import com.google.firebase.crashlytics.internal.settings.Settings
import com.google.firebase.crashlytics.internal.settings.SettingsJsonTransform as SettingsParser
import com.google.android.gms.tasks.OnFailureListener as FailureListener
import tracing.EventRecorder

open class ServiceAdapter : PositionMapper, ElapsedClock, DigestFactory, EventRecorder, SettingsParser, FailureListener, VersionPolicy {
    /**
     * Monotonic milliseconds since boot, counting deep sleep, so differences between readings are
     * unaffected by wall-clock changes.
     */
    override fun elapsedRealtime(): Long = SystemClock.elapsedRealtime()
    /**
     * start(), name() and record() do nothing beyond returning, so this adapter meets those
     * interfaces without side effects.
     */
    override fun start() {}
    /**
     * Each call builds a new SHA-256 digest; the checked NoSuchAlgorithmException is rethrown
     * unchecked, so create() declares no exception.
     */
    override fun create(): Any {
        try {
            return MessageDigestHolder(MessageDigest.getInstance("SHA-256"))
        } catch (e: NoSuchAlgorithmException) {
            throw RuntimeException(e)
        }
    }
    override fun name(): String? = null
    override fun record(time: Long, message: String) {}
    /**
     * The json argument is never read; every parse yields the same defaults from createPolicy.
     */
    override fun parse(timeSource: TimeSource, json: JSONObject): Settings = createPolicy(timeSource)
    /**
     * A nonzero local version selects -1 (the local module) and returns before the remote version
     * is queried. A nonzero remote version selects 1 (the remote one). If both are zero, the
     * selection keeps its default.
     */
    override fun selectModule(context: Context, moduleId: String, versions: VersionSource): HandshakeState {
        val state = HandshakeState()
        state.localVersion = versions.zza(context, moduleId)
        if (state.localVersion != 0) {
            state.selection = -1
            return state
        }
        state.remoteVersion = versions.zzb(context, moduleId, true)
        if (state.remoteVersion != 0) {
            state.selection = 1
        }
        return state
    }
    override fun onFailure(e: Exception) {
        // Only logs under a fixed tag; the failure is not rethrown.
        Log.e("OptionalModuleUtils", "Failed to check feature availability", e)
    }

    /**
     * Positions up to 5 map to themselves and later ones move back by one, so 7 becomes 6;
     * transformed 6 also maps to 5, so transformed 5 and 6 meet at original 5.
     */
    override fun transformedToOriginal(base: Int): Int = if (base <= 5) base else base - 1
    /**
     * The SDK's shared token manager: its getInstance builds it once (double-checked under a lock)
     * on the application context's local broadcast manager and a new token cache.
     */
    fun sessionStore(): SessionStore = SessionStore.getInstance()
    /** The SDK's shared profile manager, built once the same way with a new profile cache. */
    fun profileStore(): ProfileStore = ProfileStore.getInstance()
    /**
     * Inverse shift of transformedToOriginal: 6 becomes 7, and 5 and below are unchanged.
     */
    override fun originalToTransformed(inputEnd: Int): Int = if (inputEnd <= 5) inputEnd else inputEnd + 1

    companion object {
        @JvmStatic
        fun deleteSurroundingText(
            segmentVerifier: BatchEditConnection,
            text: Editable?,
            newCursor: Int,
            newCursorOffset: Int,
            inCodePoints: Boolean
        ): Boolean {
            // Acts only on non-null text and non-negative counts; otherwise false is returned and
            // nothing is deleted.
            if (text != null && newCursor >= 0 && newCursorOffset >= 0) {
                var startIndex = Selection.getSelectionStart(text)
                var endIndex = Selection.getSelectionEnd(text)
                // Only a collapsed cursor qualifies; a real selection or a missing selection
                // returns false.
                if (startIndex != -1 && endIndex != -1 && startIndex == endIndex) {
                    var deleteEnd: Int
                    if (inCodePoints) {
                        // Walk back over whole code points; -1 marks a broken surrogate pair.
                        var remainingChars = max(newCursor, 0)
                        val textLength = text.length
                        if (startIndex >= 0 && textLength >= startIndex && remainingChars >= 0) {
                            var thisIsSurrogate = false
                            // Example: for text "a" followed by a surrogate pair, with the cursor
                            // at 3 and newCursor 1, index 2 is the low surrogate and sets
                            // thisIsSurrogate, then index 1 is its high surrogate, so the walk
                            // ends at startIndex 1 and the whole pair is included.
                            while (remainingChars != 0) {
                                if (--startIndex < 0) {
                                    // Running out of text in the middle of a pair marks the range
                                    // broken; otherwise deletion simply starts at 0.
                                    startIndex = if (thisIsSurrogate) -1 else 0
                                    break
                                }
                                val nextChar = text[startIndex]
                                if (thisIsSurrogate) {
                                    if (!Character.isHighSurrogate(nextChar)) {
                                        startIndex = -1
                                        break
                                    }
                                    remainingChars--
                                    thisIsSurrogate = false
                                } else if (!Character.isSurrogate(nextChar)) {
                                    remainingChars--
                                } else if (Character.isHighSurrogate(nextChar)) {
                                    // A high surrogate reached without its low half after it is
                                    // unpaired, so the range is rejected.
                                    startIndex = -1
                                    break
                                } else {
                                    thisIsSurrogate = true
                                }
                            }
                        } else {
                            startIndex = -1
                        }
                        // Walk forward over whole code points; -1 marks a broken surrogate pair.
                        remainingChars = max(newCursorOffset, 0)
                        deleteEnd = text.length
                        if (endIndex >= 0 && deleteEnd >= endIndex && remainingChars >= 0) {
                            var thisIsSurrogate = false
                            while (true) {
                                // The count reaches zero only between whole code points, so
                                // endIndex is a valid end here.
                                if (remainingChars == 0) {
                                    deleteEnd = endIndex
                                    break
                                }
                                if (endIndex >= deleteEnd) {
                                    // The text ended after a high surrogate with no low half, so
                                    // the range is rejected.
                                    if (thisIsSurrogate) {
                                        deleteEnd = -1
                                    }
                                    break
                                }
                                val nextChar = text[endIndex]
                                if (thisIsSurrogate) {
                                    if (!Character.isLowSurrogate(nextChar)) {
                                        deleteEnd = -1
                                        break
                                    }
                                    remainingChars--
                                    endIndex++
                                    thisIsSurrogate = false
                                } else if (!Character.isSurrogate(nextChar)) {
                                    remainingChars--
                                    endIndex++
                                } else if (Character.isLowSurrogate(nextChar)) {
                                    deleteEnd = -1
                                    break
                                } else {
                                    endIndex++
                                    thisIsSurrogate = true
                                }
                            }
                        } else {
                            deleteEnd = -1
                        }
                        // A broken pair on either side abandons the operation instead of deleting
                        // half a code point.
                        if (startIndex == -1 || deleteEnd == -1) {
                            return false
                        }
                    } else {
                        // Char-count mode only clamps to the text: with the cursor at 3, newCursor
                        // 5, newCursorOffset 2 and length 4, the range is 0 to 4.
                        startIndex = max(startIndex - newCursor, 0)
                        deleteEnd = min(endIndex + newCursorOffset, text.length)
                    }
                    // Deletion happens only when the range touches an emoji span; if none is
                    // found, false is returned and the text is untouched.
                    val col = text.getSpans(startIndex, deleteEnd, EmojiGlyphSpan::class.java)
                    if (col != null && col.isNotEmpty()) {
                        // Widen the range so that every touched span is deleted whole.
                        for (span in col) {
                            val startSpan = text.getSpanStart(span)
                            val endSpan = text.getSpanEnd(span)
                            startIndex = min(startSpan, startIndex)
                            deleteEnd = max(endSpan, deleteEnd)
                        }
                        // Keeps the widened range between 0 and the text length before deleting.
                        startIndex = max(startIndex, 0)
                        deleteEnd = min(deleteEnd, text.length)
                        // Wrapping the delete in a batch edit lets the connection treat it as one
                        // change, and true reports that the deletion was handled here.
                        segmentVerifier.beginBatchEdit()
                        text.delete(startIndex, deleteEnd)
                        segmentVerifier.endBatchEdit()
                        return true
                    }
                }
            }
            return false
        }

        /**
         * Microseconds from System.nanoTime, whose origin is arbitrary, so only differences
         * between calls are meaningful.
         */
        @JvmStatic
        fun nowMicros(): Long = TimeUnit.NANOSECONDS.toMicros(System.nanoTime())

        @JvmStatic
        fun createPolicy(timeSource: TimeSource): Settings {
            // timeSource is not read: the expiry is the wall clock plus 3,600,000 ms, one hour
            // after the call, and the session limits, flags and numeric values are fixed.
            val sessionLimits = Settings.SessionData(8, 1)
            val featureFlags = Settings.FeatureFlagData(true, false, false)
            return Settings(System.currentTimeMillis() + 3600000, sessionLimits, featureFlags, 10.0, 1.2, 60)
        }
    }
}
