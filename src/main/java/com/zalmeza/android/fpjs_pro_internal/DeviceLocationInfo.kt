/*
 * Holds a location snapshot: the Location, an enabled flag, cell samples, a timestamp and a
 * ConstantPool, with value equality over all five fields. The companion's thing returns one of
 * those fields from an instance passed in an array, and a selector computed from its integer
 * arguments picks which field. The companion's uid caches the process uid behind a call counter.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.location.Location
import android.os.Process

internal class DeviceLocationInfo(value: Location?, enabled: Boolean, samples: List<CellSample>, timestamp: Long, pool: ConstantPool) {

    val location: Location? = value
    val isEnabled: Boolean = enabled
    val entries: List<CellSample> = samples
    val timestamp: Long = timestamp
    val pool: ConstantPool = pool
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as DeviceLocationInfo

        if (location != other.location) return false
        if (isEnabled != other.isEnabled) return false
        if (entries != other.entries) return false
        if (timestamp != other.timestamp) return false
        if (pool != other.pool) return false

        return true
    }

    /**
     * Combines the fields with multiplier 31 in the same order equals compares them, so equal
     * instances hash equally. A null location contributes 0.
     */
    override fun hashCode(): Int {
        var result = location?.hashCode() ?: 0
        result = 31 * result + isEnabled.hashCode()
        result = 31 * result + entries.hashCode()
        result = 31 * result + timestamp.hashCode()
        result = 31 * result + pool.hashCode()
        return result
    }

    /**
     * Returns an empty string, so logging an instance shows none of its fields.
     */
    override fun toString(): String = ""

    companion object {
        private var CPUTimeCached = 0
        private var CounterTag = 0

        /**
         * Returns one property of the instance held in [args], chosen by the encoded selector arguments.
         */
        @JvmStatic
        fun thing(args: Array<Any?>, signature: Int, width: Int, height: Int, winProc: Int, dc: Int, variation: Int): Any {
            val notDc = dc.inv()
            val notHeight = height.inv()
            // By De Morgan's law, inverting notDc or notHeight gives dc and height bitwise. For
            // example, dc 0b1100 and height 0b1010 give 0b1000.
            val dcAndHeight = (notDc or notHeight).inv()
            val notSignature = signature.inv()
            val signatureAndHeight = (notSignature or notHeight).inv()
            // A bit is set here where height is set together with dc or signature, or where all
            // three are clear.
            val heightPairsOrNone = dcAndHeight or signatureAndHeight or (dc or signature or height).inv()
            val notDcOrNotSignature = notDc or notSignature
            // This is the bitwise majority of dc, signature and height: a bit is set where at
            // least two of the three have it.
            val majority = notDcOrNotSignature.inv() or dcAndHeight or signatureAndHeight
            // A bit is set where height and signature are both clear, where dc and height are both
            // clear, or where all three are set.
            val mixedMask = (height or signature).inv() or ((notDcOrNotSignature or notHeight).inv() or (dc or height).inv())
            // The seed mixes every argument except height. Height reaches the selector only
            // through the three masks above.
            val seed = app.crypto.util.squareOfLinear(width, -427515960, -298151579 * winProc + (dc + signature + variation))
            // The selector goes through scaledSquareOffset, so the branch taken can't be read from the
            // arguments alone.
            val selector = app.crypto.util.scaledSquareOffset(
                seed,
                -1288372224,
                width * -1519508360 + (winProc * 1812671363 + (variation * -2003554617
                        + (mixedMask * 423 + (majority * 846 + (heightPairsOrNone * -423 + (signature * -2003555040 + (dc * -2003555040 - 1632655964))))))),
                -1796407296,
                1109590016 * seed + (423624704 * width + (-16252928 * winProc + (1449656320 * variation + (1881159201 * mixedMask
                        + (-532648894 * majority + (-1881159201 * heightPairsOrNone + (-431502880 * signature + (dc * -431502880 + 875560960))))))))
            )

            // args[0] must be a DeviceLocationInfo. Otherwise the cast throws ClassCastException,
            // and an empty array throws ArrayIndexOutOfBoundsException.
            val info = args[0] as DeviceLocationInfo
            // Only entries, pool or the timestamp (boxed as a Long) can come back. The location
            // and isEnabled fields are never returned from here.
            return when (selector) {
                // Selectors 1 and 2 both return entries. Selector 1 first advances RuntimeCounter
                // twice, and that side effect is the only difference.
                1 -> {
                    RuntimeCounter.next()
                    RuntimeCounter.next()
                    info.entries
                }
                2 -> info.entries
                3 -> info.pool
                else -> info.timestamp
            }
        }

        // Refreshes the cached value only once every 6086464 calls
        @JvmStatic
        fun uid(): Int {
            val count = CounterTag
            CounterTag = count + 1

            // Counts 0, 6086464, 12172928 and so on read Process.myUid again. Every other call
            // returns the cached value.
            if (count % 6086464 != 0) {
                return CPUTimeCached
            }

            CPUTimeCached = Process.myUid()

            return CPUTimeCached
        }
    }
}
