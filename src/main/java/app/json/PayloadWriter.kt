/*
 * Shares one class among several unrelated jobs, chosen by `kind` at construction, with `target`
 * and `position` read differently by each job. As a JSON text writer, `target` is a char buffer
 * that `ensureCapacity` grows and `position` is the next write index. As a date formatter,
 * `position` holds the SDK level. As a codec adapter factory, `position` picks async or sync mode
 * and `target` holds an optional Context. Other jobs are a variable-length integer reader, a
 * bitmap compressor and a bottom-sheet state setter. Each method casts `target` to the type its
 * job expects, so it fails at the cast on an instance built for another job.
 */
package app.json

import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.view.View
import asynccodec.AsyncAdapterFactory
import bytes.BytesResource
import checks.Checks
import com.google.android.material.bottomsheet.BottomSheetBehavior
import config.CodecConfiguration
import delegate.Delegate
import app.ui.screens.Entry
import holder.Holder
import input.ByteInput
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Arrays
import java.util.Date
import java.util.Locale
import jsonwriter.EscapeTables
import jsonwriter.JsonTextWriter
import media.MimeTypeInfo
import media.TrackFormat
import mediacodec.AdapterThread
import mediacodec.CodecAdapter
import mediacodec.CodecAdapterFactory
import options.TranscodeOptions
import resource.Resource
import syncadapter.SyncAdapterFactory
import transcode.Transcoder
import util.Logger
import util.ScratchBuffer
import util.Util
import viewaction.ViewAction

public class PayloadWriter : Transcoder, JsonTextWriter, ViewAction, CodecAdapterFactory {

    // Selects which role this instance plays.
    val kind: Int

    // Role-specific object: char buffer, date formatter, context, compress format, sheet behavior, ...
    var target: Any? = null

    // Role-specific number: write position, SDK level, quality, sheet state, ...
    var position: Int = 0

    /**
     * `flag` is ignored; `target` stays null and `position` stays 0.
     */
    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    constructor(target: Any?, position: Int, kind: Int) {
        this.kind = kind
        this.target = target
        this.position = position
    }

    /**
     * The delegate goes through `Checks.checkNotNull` before it is stored.
     */
    constructor(delegate: Delegate?, i: Int) : super() {
        this.kind = 5
        Checks.checkNotNull(delegate)
        this.target = delegate
        this.position = i
    }

    /**
     * Fills `target` and `position` with the defaults for `kind`. Kind 13 compresses as JPEG at
     * quality 100. Kind 10 gets an 8-byte scratch buffer, which fits `readVint`'s first byte plus
     * at most 7 more. Every unlisted kind gets an empty StringBuilder.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            13 -> {
                this.target = Bitmap.CompressFormat.JPEG
                this.position = 100 // quality
            }

            3 -> {
                // The SDK level is kept in `position` because `formatDate` checks it again on
                // every call.
                val position = Build.VERSION.SDK_INT

                val formatterIso8601WithMillis =
                    SimpleDateFormat(
                        if (position >= 24) "yyyy-MM-dd'T'HH:mm:ss.SSSXXX" else "yyyy-MM-dd'T'HH:mm:ss.SSSZ",
                        Locale.ROOT
                    )

                this.position = position
                this.target = formatterIso8601WithMillis
            }
            10 -> {
                this.target = ScratchBuffer(8)
            }
            15 -> {
                this.position = 255
                this.target = null
            }
            else -> {
                this.position = 0
                this.target = StringBuilder()
            }
        }
    }

    /**
     * With `position` 0, `createAdapter` decides the mode from the device, using this context for
     * the feature check.
     */
    constructor(context: Context?) {
        this.kind = 16
        this.target = context
        this.position = 0
    }

    constructor(parsed_mode: Int, dependentProperties: Array<Entry>?) : super() {
        kind = 7
        this.position = parsed_mode
        target = dependentProperties
    }

    /**
     * Any true flag sets `position` to 1; all false leaves 0.
     */
    constructor(
        lazy: Boolean,
        extraCharsToEscape: Boolean,
        extraValidCharsForKeys: Boolean
    ) : super() {
        this.kind = 17
        this.position =
            if (lazy || extraCharsToEscape || extraValidCharsForKeys) 1 else 0
    }

    public override fun writeChar(c: Char) {
        // The buffer grows first, then the char goes at `position` and `position` advances by one.
        this.ensureCapacity(this.position, 1)
        (target as CharArray)[this.position++] = c
    }

    /**
     * Writes [text] in double quotes. The text is copied as is first; once a character that
     * needs escaping is met, the rest is rewritten with its escape sequences.
     */
    public override fun writeString(text: String) {
        // Reserves the text plus both quotes. Writing "ab" at position 5 reserves 4 slots, puts
        // quotes at 5 and 8, and leaves `position` at 9.
        val length: Int = text.length + 2
        this.ensureCapacity(this.position, length)
        var chars: CharArray = (this.target as CharArray)
        val offset = this.position
        val o = offset + 1
        chars[offset] = '"' // opening quote

        val ln = text.length
        text.toCharArray(chars, o, 0, ln)

        val end = o + ln
        var i = o
        while (i < end) {
            val c = chars[i]
            // A nonzero entry in `markers` flags a char that needs escaping. Chars whose code is
            // beyond the table are never escaped.
            if ((c.code < EscapeTables.markers.size) && EscapeTables.markers[c.code]
                    .toInt() != 0
            ) {
                // Rewrites from the string, starting at the first flagged char, because escapes
                // grow the output past the copied chars. Earlier chars stay as already copied.
                var index = i - o
                while (index < text.length) {
                    // Reserving 2 before each char covers both a plain char and a backslash pair.
                    this.ensureCapacity(i, 2)
                    val c2 = text[index]
                    if ((c2.code < EscapeTables.markers.size) && EscapeTables.markers[c2.code]
                            .toInt() != 0
                    ) {
                        val marker = EscapeTables.markers[c2.code].toInt()
                        // Marker 1 takes its text from `replacements`. Any other nonzero marker is
                        // itself the char written after the backslash.
                        if (marker == 1) {
                            val s = EscapeTables.replacements[c2.code]!!
                            this.ensureCapacity(i, s.length)
                            // The array is read again because `ensureCapacity` may have swapped in
                            // a larger copy.
                            chars = (this.target as CharArray)
                            s.toCharArray(chars, i, 0, s.length)
                            i += s.length
                            this.position = i
                        } else {
                            chars = (this.target as CharArray)
                            chars[i] = '\\'
                            chars[i + 1] = marker.toChar()
                            i += 2
                            this.position = i
                        }
                    } else {
                        chars = (this.target as CharArray)
                        chars[i] = c2
                        // Plain chars do not update `position`; the closing-quote step sets it.
                        i++
                    }
                    index++
                }
                // closing quote
                this.ensureCapacity(i, 1)
                chars = (this.target as CharArray)
                chars[i] = '"'
                this.position = i + 1
                return
            } // else continue to search for special char

            i++
        }
        // When no char was flagged, the slot reserved by `length` holds the closing quote.
        chars[end] = '"'
        this.position = end + 1
    }

    // Grows the char buffer to at least twice the write position when it cannot hold [length] more chars.
    fun ensureCapacity(write: Int, length: Int) {
        // Grows whenever the needed size reaches the array size, even on an exact fit. At write
        // 10, length 5, size 15 it grows to max(20, 15) = 20. At write 2, length 40 it grows to
        // 42.
        val capacityNeeded = (write + length)
        val arr = (target as CharArray)
        val cBufLen = arr.size
        if (cBufLen <= capacityNeeded) {
            val doubled = write * 2
            target = Arrays.copyOf(arr, if (capacityNeeded < doubled) doubled else capacityNeeded)
        }
    }

    public override fun writeRaw(text: String) {
        val offset = text.length

        // Empty text leaves both the buffer and `position` untouched.
        if (offset != 0) {
            val i = this.position
            this.ensureCapacity(i, offset)
            text.toCharArray(this.target as CharArray, i, 0, text.length)
            val position: Int = this.position
            this.position = offset + position
        }
    }

    /**
     * Synchronized because a shared SimpleDateFormat is not safe for concurrent use.
     */
    @Synchronized
    public fun formatDate(value: Date): String {
        val format = (this.target as SimpleDateFormat).format(value)
        if (this.position >= 24) {
            return format
        }
        // below API 24 the two parts of the text are joined with a colon
        return kotlin.text.D_2.E(2, format) + ":" + kotlin.text.D_2.I(2, format)
    }

    /**
     * Creates an asynchronous codec adapter when [position] is 1, or when it is 0 and the device
     * runs API 31 or later, or API 28 or later with the Amazon TV screen feature; otherwise the
     * synchronous factory creates it.
     */
    @Throws(IOException::class)
    public override fun createAdapter(configuration: CodecConfiguration): CodecAdapter {
        val sdkInt = Build.VERSION.SDK_INT
        val androidTvDeviceCheckType = this.position
        // Only 1 and 0 can give the async path; any other value goes straight to the sync factory.
        val tunneling: Boolean = when (androidTvDeviceCheckType) {
            1 -> true
            0 -> {
                if (sdkInt >= 31) {
                    true
                } else {
                    // The context is null when this instance was built without one, so below API
                    // 31 the result is then false.
                    val context = this.target as Context?
                    ((context != null)
                            && ((sdkInt >= 28) && context.packageManager.hasSystemFeature(
                        "com.amazon.hardware.tv_screen")))
                }
            }
            else -> false
        }
        return if (tunneling) {
            // `configuration.format` must be a TrackFormat, or the cast fails.
            val trackType: Int = MimeTypeInfo.trackTypeOf(((configuration.format as TrackFormat).mimeType))
            Logger.log(
                "DMCodecAdapterFactory",
                ("Creating an asynchronous MediaCodec adapter for track type "
                        + Util.trackTypeName(trackType))
            )
            // Two adapter threads with indexes 0 and 1 are built for the same track type and
            // passed to the async factory.
            val firstThread: AdapterThread =
                AdapterThread(trackType, 0)
            AsyncAdapterFactory(firstThread, AdapterThread(trackType, 1))
                .createAdapter(configuration)
        } else SyncAdapterFactory(15).createAdapter(configuration)

    }

    /**
     * The cast fails when `target` holds anything other than a Holder or null.
     */
    fun hasValue(): Boolean = (this.target as Holder?) != null

    /**
     * Reads a variable-length integer whose byte count is given by the leading zero bits of its
     * first byte, and adds the bytes read to [position]. Returns [Long.MIN_VALUE] when the first
     * byte is zero.
     */
    fun readVint(input: ByteInput): Long {
        val vStr = (target as ScratchBuffer)
        val arr = (vStr.data)
        input.read(arr, 0, 1, false)
        val firstByte: Int = arr[0].toInt() and 0xFF
        if (firstByte == 0) {
            // A zero first byte stops the read early, and `position` is left unchanged.
            return Long.MIN_VALUE
        }
        var mask = 0x80
        var extraBytes = 0
        // Each zero bit from the top adds one byte. First byte 0x41 stops at mask 0x40 with one
        // extra byte, so the value starts at 1. A next byte of 0x02 gives 258, and `position`
        // grows by 2.
        while (0 == firstByte and mask) {
            mask = mask shr 1
            extraBytes++
        }
        var decoded: Long = (firstByte and mask.inv()).toLong()
        input.read(arr, 1, extraBytes, false)
        for (i in 0 until extraBytes) {
            decoded = (decoded shl 8) + (arr[(i + 1)].toInt() and 0xFF).toLong()
        }
        position += (1 + extraBytes)
        return decoded
    }

    public override fun compress2(
        bitmap: Resource,
        options: TranscodeOptions
    ): Resource {
        val boas = ByteArrayOutputStream()
        (bitmap.get() as Bitmap).compress(this.target as Bitmap.CompressFormat, this.position, boas)
        bitmap.recycle()
        return BytesResource(boas.toByteArray())
    }

    override fun setSheetState(view: View): Boolean {
        (target as BottomSheetBehavior<*>).state = position
        return true

    }

    override fun writeLong(value: Long) {
        // Written as bare decimal digits with no quotes.
        writeRaw(value.toString())
    }

    override fun toString(): String {
        // Only kind 12 returns the buffered text up to `position`; every other kind falls back to
        // the default object text.
        if (kind == 12) {
            val array: CharArray = (this.target as CharArray)
            return String(array, 0, this.position)
        }
        return  super.toString()
    }

}
