/*
 * Holds two lists of CPU information, one shared and one per processor, with equality, hash and
 * text built from both lists in that order. The companion keeps counter and state, which every
 * method rewrites within 0..127. It also holds an EMPTY instance and a dispatch routine that turns
 * seven Int keys into a selector and returns either EMPTY or one list of arguments[0]. create
 * calls dispatch with an empty argument array, fixed key parts and fresh DispatchSeed values, and
 * casts the result to CpuInfo2.
 */
package com.zalmeza.android.fpjs_pro_internal

class CpuInfo2(
    @JvmField val commonInfo: List<*>,
    @JvmField val perProcessorInfo: List<*>
) {
    override fun equals(other: Any?): Boolean {
        val extra = state + 107
        var current = extra % 128
        counter = current
        if (extra % 2 != 0) {
            82 / 0
        }
        // An identity match returns true without comparing the lists.
        if (this === other) {
            val next = (current and 0x49) + (current or 0x49)
            state = next % 128
            if (next % 2 == 0) {
                throw NullPointerException()
            }
            return true
        }
        // Any object that is not a CpuInfo2, null included, is unequal.
        if (other !is CpuInfo2) {
            current += 31
            state = current % 128
            if (current % 2 == 0) {
                throw NullPointerException()
            }
            return false
        }
        val next: Int
        // Uses List.equals, which compares the elements pairwise in order. Lists holding the same
        // items in a different order are therefore unequal.
        if (commonInfo == other.commonInfo) {
            if (perProcessorInfo == other.perProcessorInfo) {
                return true
            }
            next = counter + 87
        } else {
            next = counter + 79
        }
        state = next % 128
        return false
    }

    override fun hashCode(): Int {
        state = (counter + 93) % 128
        // For list hashes 2 and 5 the result is 31*2+5 = 67. Larger values wrap silently on Int
        // overflow.
        val hashResult = 31 * commonInfo.hashCode() + perProcessorInfo.hashCode()
        state = (counter + 49) % 128
        return hashResult
    }

    override fun toString(): String {
        val current = counter
        val mixed = ((current or 0x11) shl 1) - (current xor 0x11)
        state = mixed % 128
        if (mixed % 2 == 0) {
            StringBuilder("CpuInfo(commonInfo=")
                .append(commonInfo)
                .append(", perProcessorInfo=")
                .append(perProcessorInfo)
                .append(")")
            throw NullPointerException()
        }
        // The prefix is "CpuInfo", not the class name. Lists [a] and [] give
        // "CpuInfo(commonInfo=[a], perProcessorInfo=[])".
        return "CpuInfo(commonInfo=" + commonInfo + ", perProcessorInfo=" + perProcessorInfo + ")"
    }

    companion object {
        @JvmField
        var counter = 0

        @JvmField
        var state = 1

        /**
         * A shared instance with two empty lists. Selector 1 in dispatch returns this same object
         * each time.
         */
        @JvmField
        val EMPTY = CpuInfo2(emptyList<Any?>(), emptyList<Any?>())

        @JvmStatic
        fun create(): CpuInfo2 {
            val arguments = arrayOfNulls<Any>(0)
            val firstSeed = DispatchSeed.next()
            val secondSeed = DispatchSeed.next()
            return dispatch(
                arguments,
                -717608817,
                DispatchSeed.next(),
                secondSeed,
                DispatchSeed.next(),
                717608818,
                firstSeed
            ) as CpuInfo2
        }

        // Selects EMPTY, perProcessorInfo or commonInfo from the mixed keys
        @JvmStatic
        fun dispatch(
            arguments: Array<Any?>,
            versionCode: Int,
            versionCode2: Int,
            versionCode3: Int,
            versionCodeMask: Int,
            versionCodeMask2: Int,
            versionCodeMask3: Int
        ): Any? {
            val invertedMask2 = versionCodeMask2.inv()
            val invertedCode = versionCode.inv()
            val invertedMask3 = versionCodeMask3.inv()
            // The three derived masks, flags, mask and allFlags, feed only the selector
            // arithmetic. All of them use 32-bit bitwise operations.
            val flags = (invertedCode or invertedMask3).inv() or invertedMask2
            val mask2 = (versionCode or versionCodeMask2).inv()
            val mask = versionCodeMask3 or mask2
            val allFlags = (versionCodeMask3 or versionCodeMask2).inv() or
                    ((invertedMask2 or invertedCode or invertedMask3).inv() or mask2 or
                            (versionCode or versionCodeMask3).inv())
            val result = app.crypto.util.squareOfLinear(
                versionCodeMask,
                -51365948,
                1272450877 * versionCode2 + (versionCode + versionCodeMask2 + versionCode3)
            )
            val selector = app.crypto.util.scaledSquareOffset(
                result,
                516358144,
                versionCodeMask * 1141305060 + (versionCode2 * -1484311963 + (versionCode3 * 1187242569 +
                        (allFlags * 177 + (mask * 177 + (flags * -354 + (versionCodeMask2 * 1187242392 +
                                (versionCode * 1187242746 + 1002376400))))))),
                -861863936,
                -124846080 * result + (-578813952 * versionCodeMask + (-1881145344 * versionCode2 +
                        (-849346560 * versionCode3 + (587901737 * allFlags + (mask * 587901737 +
                                (-1175803474 * flags + (-1437248296 * versionCodeMask2 +
                                        (-261444822 * versionCode + 922746880))))))))
            )

            // Selector 1 returns EMPTY without reading arguments. Selector 2 returns
            // perProcessorInfo of arguments[0]. Any other value falls through to commonInfo.
            when (selector) {
                1 -> {
                    val current = counter
                    val next = (((current or 0x7d) shl 1) - (current xor 0x7d)) % 128
                    state = next
                    counter = ((next xor 0xd) + ((next and 0xd) shl 1)) % 128
                    return EMPTY
                }
                2 -> {
                    // arguments[0] must be a CpuInfo2, or the cast throws ClassCastException. An
                    // empty array throws ArrayIndexOutOfBoundsException here instead.
                    val typeTarget = arguments[0] as CpuInfo2
                    val next = counter + 97
                    state = next % 128
                    val parity = next % 2
                    val info = typeTarget.perProcessorInfo
                    if (parity == 0) {
                        throw NullPointerException()
                    }
                    return info
                }
            }

            val typeTarget = arguments[0] as CpuInfo2
            val current = counter
            state = (((current or 0x1b) shl 1) - (current xor 0x1b)) % 128
            val info = typeTarget.commonInfo
            val next = current + 43
            state = next % 128
            if (next % 2 == 0) {
                throw NullPointerException()
            }
            return info
        }
    }
}
