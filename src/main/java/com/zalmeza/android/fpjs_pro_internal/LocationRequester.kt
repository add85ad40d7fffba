/*
 * Requests location fixes for a LocationSink and looks up current or last-known locations under a
 * timeout. requestSingleLocation builds a Criteria, gets the LocationManager from
 * LocationProvider.dispatch and registers a LocationCallback on the main looper; that callback
 * pushes the first fix to the sink and unregisters itself through the same dispatch. The
 * companion's fetchLocation picks between LastLocationLambda and TimedLocationFetcher and runs the
 * choice through a method resolved via MethodCache, while TimedLocationFetcher reaches back here
 * through getSource. LocationCallback's companion rebuilds strings at runtime from a char table,
 * using reflectively resolved methods.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.graphics.Color
import android.location.Criteria
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.os.Looper
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.zalmeza.android.fpjs_pro.tools.threading.SafeWithTimeoutProContext
import java.lang.reflect.Method

/**
 * Bundles a location provider, a permission checker, an enabled flag and a timeout for one
 * location lookup, and requests single location fixes from the provider.
 *
 * Broad Throwable catches are needed because reflective calls wrap failures, and each catch
 * rethrows the underlying cause.
 */
@Suppress("TooGenericExceptionCaught")
internal class LocationRequester(
    @JvmField val source: LocationProvider,
    @JvmField val permissionChecker: PermissionChecker?,
    @JvmField val enabled: Boolean,
    @JvmField val timeout: Long,
) : (LocationSink) -> Unit {

    /** A requester of single fixes from locationHolder, with no permission checker or timeout. */
    constructor(locationHolder: LocationProvider) : this(locationHolder, null, true, 0L)

    /**
     * Alias for source; both names read the same constructor value.
     */
    val locationHolder: LocationProvider
        get() = source

    override fun invoke(callback: LocationSink) {
        return requestSingleLocation(callback)
    }

    fun requestSingleLocation(callback: LocationSink) {
        // The criteria leave the provider choice to the manager: fine, high-accuracy fixes with
        // altitude, no bearing or speed, cost allowed.
        val criteria = Criteria()
        criteria.setAccuracy(Criteria.ACCURACY_FINE)
        criteria.setPowerRequirement(Criteria.POWER_HIGH)
        criteria.setCostAllowed(true)
        criteria.setAltitudeRequired(true)
        criteria.setBearingRequired(false)
        criteria.setSpeedRequired(false)
        criteria.setHorizontalAccuracy(Criteria.ACCURACY_HIGH)
        criteria.setVerticalAccuracy(Criteria.ACCURACY_HIGH)
        // Both lateinit fields must be set before registration, since onLocationChanged reads
        // them; an unset one throws UninitializedPropertyAccessException.
        val listener = LocationRequester.LocationCallback()
        listener.callback = callback
        listener.serviceHolder = locationHolder
        val args = arrayOf<Any?>(locationHolder)
        val first = UidRecord.getUid()
        val second = UidRecord.getUid()
        val third = UidRecord.getUid()
        // The manager comes from dispatch with the holder as the only argument and the pair
        // 1378293851 and -1378293849 among the keys; onLocationChanged repeats this pattern. A
        // null result throws NullPointerException at the !!, and the main looper makes the
        // callback run on the main thread.
        val manager = LocationProvider.dispatch(
            args,
            second,
            1378293851,
            -1378293849,
            UidRecord.getUid(),
            third,
            first
        ) as LocationManager?
        manager!!.requestSingleUpdate(
            criteria,
            listener,
            Looper.getMainLooper()
        )
    }

    // Forwards the first location fix and then stops listening.
    class LocationCallback : LocationListener {

        /**
         * Must be a LocationFuture by the time a fix arrives, or the cast in onLocationChanged
         * throws ClassCastException.
         */
        lateinit var callback: LocationSink
        lateinit var serviceHolder: LocationProvider

        /**
         * The sink gets the fix before unregistering, and removeUpdates takes this listener so
         * only its own registration ends; the manager is fetched again through dispatch rather
         * than kept from the request.
         */
        override fun onLocationChanged(location: Location) {
            (callback as LocationFuture).setLocation(location)
            val args = arrayOf<Any?>(serviceHolder)
            val first = UidRecord.getUid()
            val second = UidRecord.getUid()
            val third = UidRecord.getUid()
            val manager = LocationProvider.dispatch(
                args,
                second,
                1378293851,
                -1378293849,
                UidRecord.getUid(),
                third,
                first
            ) as LocationManager?
            manager!!.removeUpdates(
                this
            )
        }

        /**
         * Status and provider events are ignored; only fixes matter to this listener.
         */
        override fun onStatusChanged(provider: String, status: Int, extras: Bundle?) {
        }

        override fun onProviderEnabled(provider: String) {
        }

        override fun onProviderDisabled(provider: String) {
        }

        companion object {

            var decodeKey: ByteArray? = null

            var keyIndex: Int = 0

            /**
             * Runs when the companion loads, so decodeKey is set before decodeString first reads
             * it.
             */
            init {
                initStatics()
            }

            fun initStatics() {
                decodeKey = byteArrayOf(112 /*p*/, 79 /*O*/, 124, 45)
                // Only the low bit of keyIndex is read, in decodeChars, to form the arguments
                // passed to decodeString.
                keyIndex = 95
            }

            // Passes the packed value, converted by a reflectively resolved Long method,
            // to a reflectively resolved Map method of the map returned by ComponentProbe.
            fun invokeLongReflectively(low: Long, high: Long) {
                // The high value moves to the upper 32 bits, e.g. low 5 and high 1 give
                // 4294967301; any upper bits in low are xored with high.
                val packed = low xor (high shl 32)
                // The value is discarded; a static Field.get initializes FieldProbeA if it has not
                // been initialized yet.
                FieldProbeA::class.java.getField("a").get(null)
                val converted = try {
                    val args = arrayOf<Any?>(packed)
                    // Length, offset and key come from platform values at runtime; decodeChars
                    // turns them into the name of a static Long method taking a long.
                    val length = 7 - (ViewConfiguration.getJumpTapTimeout() shr 16)
                    val offset = ViewConfiguration.getKeyRepeatTimeout() shr 16
                    val key = (TextUtils.indexOf("", '0', 0) + 1).toChar()
                    val out = arrayOfNulls<Any>(1)
                    decodeChars(length, offset, key, out)
                    val name = out[0] as String
                    // Invoked with a null receiver, so the resolved method must be static.
                    val method = Long::class.javaObjectType.getMethod(name, Long::class.java)
                    method.isAccessible = true
                    method.invoke(null, *args)
                } catch (e: Throwable) {
                    // Reflection wraps failures in InvocationTargetException; its cause is
                    // rethrown, or the original throwable when there is none.
                    throw e.cause ?: e
                }
                // The INSTANCE field holds the object's single instance, and component9 is called
                // on it to get the Map that receives the entry.
                val componentInstance = ComponentProbe::class.java.getField("INSTANCE").get(null)
                val map = try {
                    val method = ComponentProbe::class.java.getMethod("component9")
                    method.isAccessible = true
                    method.invoke(componentInstance)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val keyLength = 3 - Gravity.getAbsoluteGravity(0, 0)
                val keyOffset = (ViewConfiguration.getKeyRepeatDelay() shr 16) + 7
                val keyChar = (-1 - TextUtils.indexOf("", '0')).toChar()
                val keyOut = arrayOfNulls<Any>(1)
                decodeChars(keyLength, keyOffset, keyChar, keyOut)
                val entryKey = keyOut[0] as String
                // Slot 0 holds the decoded key and slot 1 the converted value, matching a
                // two-Object Map method; its return value is discarded.
                try {
                    val entryArgs = arrayOfNulls<Any>(2)
                    entryArgs[1] = converted
                    entryArgs[0] = entryKey
                    val nameLength = TextUtils.getCapsMode("", 0, 0) + 3
                    val nameOffset = 10 - View.MeasureSpec.getMode(0)
                    val nameKey = ((ViewConfiguration.getScrollBarSize() shr 8) + 41795).toChar()
                    val nameOut = arrayOfNulls<Any>(1)
                    decodeChars(nameLength, nameOffset, nameKey, nameOut)
                    val methodName = nameOut[0] as String
                    val method = Map::class.java.getMethod(methodName, Any::class.java, Any::class.java)
                    method.isAccessible = true
                    method.invoke(map, *entryArgs)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }

            /**
             * Builds length size*3+1 bytes: the first is base*3+103, and each later one adds
             * decodeKey at a running index that starts at 4-start*4. Each byte keeps only its low
             * 8 bits, and ISO_8859_1 maps every byte to one char.
             */
            fun decodeString(size: Byte, start: Int, base: Short): String {
                val length = size * 3 + 1
                var value = base * 3 + 103
                var index = 3 - start * 4
                val bytes = ByteArray(length)
                val key = decodeKey
                var position = 0
                // A null key only shifts the start value; with size 0 the length is 1, so one byte
                // is written and the key is never read.
                if (key == null) {
                    value += length
                }
                // The index is bumped before each byte but used after it, so byte n+1 adds the key
                // entry at the index reached after n+1 increments.
                do {
                    index++
                    val next = position + 1
                    bytes[position] = value.toByte()
                    if (next == length) {
                        return String(bytes, Charsets.ISO_8859_1)
                    }
                    value += key!![index].toInt()
                    position = next
                } while (true)
            }

            /**
             * Thirteen entries; offset plus length in decodeChars must stay within them or the
             * read throws ArrayIndexOutOfBoundsException.
             */
            val encodedChars: CharArray =
                charArrayOf(
                    '\u9a16', '\ub576', '\uc4e2', '\u1470', '\u27d9', '\u777c', '\u86cc', '\u9a52', '\ub523',
                    '\uc4b7', '\u3953', '\u1621', '\u67b9'
                )
            /**
             * Passed as the third argument of the mixing call for every character.
             */
            const val secretSeed: Long = -6453600846340508393L

            // Decodes `length` chars of the encoded table starting at `offset` and stores the string in out[0].
            fun decodeChars(length: Int, offset: Int, key: Char, out: Array<Any?>) {
                // Two passes: the first mixes each table char into a long, the second narrows each
                // long to a char. The counter advances only through the step method, so each loop
                // ends only if that call raises counter.count.
                val counter = CountHolder()
                val values = LongArray(length)
                counter.count = 0
                while (counter.count < length) {
                    val index = counter.count
                    val encoded = encodedChars[offset + index]
                    val value = try {
                        val charArgs = arrayOf<Any?>(encoded.code)
                        // Each method is looked up by id in MethodCache first and resolved only on
                        // a miss.
                        var charMethod = MethodCache.cached(-142139376)
                        if (charMethod == null) {
                            charMethod = MethodCache.resolve(
                                2154 - View.MeasureSpec.getMode(0),
                                Color.red(0) + 51,
                                TextUtils.getOffsetAfter("", 0).toChar(),
                                -2014140321,
                                "i",
                                arrayOf<Class<*>>(Int::class.java)
                            )
                        }
                        // The char code goes through a static method taking an int and returning a
                        // Long.
                        val charValue = (charMethod as Method).invoke(null, *charArgs) as Long
                        // Slot order value, index, seed, key code matches the resolved parameter
                        // types long, long, long, int.
                        val mixArgs = arrayOfNulls<Any>(4)
                        mixArgs[3] = key.code
                        mixArgs[2] = secretSeed
                        mixArgs[1] = index.toLong()
                        mixArgs[0] = charValue
                        var mixMethod = MethodCache.cached(-508509487)
                        if (mixMethod == null) {
                            val nameLength = 4861 - TextUtils.indexOf("", '0')
                            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                            // The sign of the converted value maps to -1, 0 or 1 and is added to
                            // 52.
                            val nameOffset = (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 52
                            val nameKey = (TextUtils.lastIndexOf("", '0', 0) + 1).toChar()
                            // keyBitLess is keyBit minus one, so the size, start and base passed
                            // to decodeString all follow the low bit of keyIndex.
                            val keyBit = (keyIndex and 1).toByte()
                            val keyBitLess = (keyBit - 1).toByte()
                            mixMethod = MethodCache.resolve(
                                nameLength,
                                nameOffset,
                                nameKey,
                                -1849341282,
                                decodeString(keyBitLess, keyBitLess.toInt(), keyBit.toShort()),
                                arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java, Int::class.java)
                            )
                        }
                        (mixMethod as Method).invoke(null, *mixArgs) as Long
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    values[index] = value
                    try {
                        // The same counter fills both argument slots of the step method.
                        val stepArgs = arrayOf<Any?>(counter, counter)
                        var stepMethod = MethodCache.cached(1966786428)
                        if (stepMethod == null) {
                            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                            val nameLength = (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 3369
                            val nameOffset = View.combineMeasuredStates(0, 0) + 52
                            val nameKey = (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar()
                            val zero: Byte = 0
                            stepMethod = MethodCache.resolve(
                                nameLength,
                                nameOffset,
                                nameKey,
                                89083699,
                                decodeString(zero, zero.toInt(), zero.toShort()),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (stepMethod as Method).invoke(null, *stepArgs)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                val chars = CharArray(length)
                // The counter is reset so the second pass walks the same indices from 0.
                counter.count = 0
                while (counter.count < length) {
                    val index = counter.count
                    // toInt().toChar() keeps the low 16 bits of each mixed value.
                    chars[index] = values[index].toInt().toChar()
                    try {
                        val stepArgs = arrayOf<Any?>(counter, counter)
                        // The id is the same as in the first pass, so a method cached there is
                        // reused and the resolve branch runs only on a miss.
                        var stepMethod = MethodCache.cached(1966786428)
                        if (stepMethod == null) {
                            val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                            val nameLength = 3369 -
                                (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1)
                            val nameOffset = 52 - (ViewConfiguration.getDoubleTapTimeout() shr 16)
                            val uptime = SystemClock.uptimeMillis()
                            val nameKey = (1 - (if (uptime < 0L) -1 else if (uptime == 0L) 0 else 1)).toChar()
                            val zero: Byte = 0
                            stepMethod = MethodCache.resolve(
                                nameLength,
                                nameOffset,
                                nameKey,
                                89083699,
                                decodeString(zero, zero.toInt(), zero.toShort()),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (stepMethod as Method).invoke(null, *stepArgs)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // The result goes through out[0] rather than a return value.
                out[0] = String(chars)
            }
        }

    }


    companion object {
        /**
         * flowCounter and flowState are written by fetchLocation and getSource modulo 128, but no
         * shown result depends on them.
         */
        @JvmField
        var flowCounter = 0

        @JvmField
        var flowState = 1

        @JvmField
        var tidCallCount = 0

        @JvmField
        var lambdaName = 0

        @JvmStatic
        fun vmName(): Int {
            // Call 0 reads myTid; calls 1 to 6292290 return the cached id, and call 6292291 reads
            // it again.
            val randomInt = tidCallCount % 6292291
            tidCallCount++
            if (randomInt == 0) {
                lambdaName = android.os.Process.myTid()
            }
            return lambdaName
        }

        /**
         * Looks up a location for the requester in args[0] within the timeout in args[1] (any
         * Number). The six keys pick the lookup: a selector of 1 asks for the current location
         * with the timeout, any other for the last known location. Either runs through the
         * safe-call helper, and a failed lookup gives null. Anything the helper throws reaches the
         * caller unwrapped.
         */
        @JvmStatic
        fun fetchLocation(args: Array<Any?>, k0: Int, k1: Int, k2: Int, k3: Int, k4: Int, k5: Int): Location? {
            // Passed as the int argument of the reflected call.
            val flags = 6
            // The selector depends only on the six keys; the helper functions combine them, and
            // only the comparison with 1 decides the branch.
            val t0 = (k1.inv() or k4).inv()
            val t1 = (k4.inv() or k3.inv()).inv() or t0
            val t2 = k4 or k3
            val mixed = app.crypto.util.squareOfLinear(k2, -2104995841, -39394691 * k0 + (k4 + k3 + k5))
            val selector = app.crypto.util.scaledSquareOffset(
                mixed, -1450508288,
                k2 * 1996616689 + (1055723859 * k0 + (1773845519 * k5
                    + (t2 * 613 + (t1 * 613 + (t0 * -613 + (k3 * 1773844906 + (k4 * 1773844906 - 1404835566))))))),
                -778371072,
                -289079296 * mixed + (-319553536 * k2 + (-1529085952 * k0 + (-754188288 * k5 + (1126725195 * t2
                    + (t1 * 1126725195 + (-1126725195 * t0 + (-1880913482 * k3 + (k4 * -1880913482 + 198443008))))))))
            )
            // args[0] must be a LocationRequester and args[1] a Number; anything else throws
            // ClassCastException.
            val requester = args[0] as LocationRequester
            // Any Number is truncated to a long, e.g. 2.9 becomes 2; the same timeout goes to
            // TimedLocationFetcher and to the reflected call.
            val timeout = (args[1] as Number).toLong()
            val lookup: (SafeWithTimeoutProContext) -> Location? =
                if (selector != 1) LastLocationLambda(requester) else TimedLocationFetcher(requester, timeout)
            val outcome = try {
                // The slots line up with the parameter types: long, boolean, boolean, Function1,
                // int, Object.
                var method = MethodCache.cached(1891373281)
                // The method is resolved from fixed arguments only when MethodCache has no entry
                // for the id.
                if (method == null) {
                    method = MethodCache.resolve(
                        812, 52, 0.toChar(), 13211822, "vD14832N6715",
                        arrayOf<Class<*>>(
                            java.lang.Long.TYPE, java.lang.Boolean.TYPE, java.lang.Boolean.TYPE,
                            Function1::class.java, Integer.TYPE, Any::class.java
                        )
                    )
                }
                @Suppress("UNCHECKED_CAST")
                (method as Method).invoke(null, timeout, false, false, lookup, flags, null) as SafeResult<Location?, *>
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val location = SafeResults.valueOrDefault(outcome, null)
            if (selector != 1) {
                // Branch bookkeeping only: e.g. flowCounter 30 sets flowState to (30+105)%128 = 7,
                // and flowState 20 sets flowCounter to 73.
                flowState = (flowCounter + 105) % 128
            } else {
                flowCounter = (flowState + 53) % 128
            }
            return location
        }

        /**
         * Returns requester.source; the counter write does not affect the result.
         */
        @JvmStatic
        fun getSource(requester: LocationRequester): LocationProvider {
            // E.g. flowState 100 sets flowCounter to 177%128 = 49.
            flowCounter = (flowState + 77) % 128
            return requester.source
        }
    }
}
