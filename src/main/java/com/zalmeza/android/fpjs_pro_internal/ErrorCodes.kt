/*
 * Models error codes as a sealed hierarchy of singleton objects, each with a fixed Int: TagZero
 * holds 0 and the ErrorCode2 objects hold -1 to -4. Each overridden equals, hashCode and toString
 * gives a fixed answer for its object, but first steps that object's own tempCounterA and
 * tempCounterB with % 128, and several fail with NullPointerException or a division by zero when a
 * stepped value has one parity. The forms (x xor k) + ((x and k) shl 1), (x and k) + (x or k) and
 * ((x or k) shl 1) - (x xor k) all equal x + k.
 */
package com.zalmeza.android.fpjs_pro_internal

import com.appsflyer.internal.k_2

sealed class ErrorCodes(open val value: Int) {
    object TagZero : ErrorCodes(0) {
        @JvmField
        var tempCounterA = 0

        @JvmField
        var tempCounterB = 1

        /**
         * 97 is odd, so this check passes and TagZero initializes.
         */
        init {
            if (97 % 2 == 0) {
                throw NullPointerException()
            }
        }

        /**
         * From tempCounterB 1, reduced is 52; an identical argument gives step 165, odd, so true
         * comes back and tempCounterB ends at 37. Another type returns whether tempCounterB + 7 is
         * odd, 8 and so false at the start.
         */
        override fun equals(other: Any?): Boolean {
            val counter = tempCounterB
            val reduced = ((counter xor 51) + ((counter and 51) shl 1)) % 128
            tempCounterA = reduced
            if (this === other) {
                val step = (reduced xor 113) + ((reduced and 113) shl 1)
                tempCounterB = step % 128
                if (step % 2 == 0) {
                    throw NullPointerException()
                }
                return true
            }
            if (other !is TagZero) {
                val step = (counter and 7) + (counter or 7)
                tempCounterA = step % 128
                return step % 2 != 0
            }
            return true
        }

        /**
         * Adding 117 to an odd tempCounterA gives an even step and throws; from 0 the step is 117
         * and 1760430767 is returned.
         */
        override fun hashCode(): Int {
            val counter = tempCounterA
            val step = (counter xor 117) + ((counter and 117) shl 1)
            tempCounterB = step % 128
            if (step % 2 == 0) {
                throw NullPointerException()
            }
            return 1760430767
        }

        /**
         * From tempCounterA 0 the step is 123, odd, so "component9" comes back;
         * TagVariantB.toString returns the same text, so toString does not tell these two apart.
         */
        override fun toString(): String {
            val step = tempCounterA + 123
            tempCounterB = step % 128
            if (step % 2 == 0) {
                throw NullPointerException()
            }
            return "component9"
        }
    }

    /**
     * The final override fixes value for each nested object, so none of them can change it.
     */
    sealed class ErrorCode2(final override val value: Int) : ErrorCodes(value) {
        object TagVariantA : ErrorCode2(-1) {
            @JvmField
            var tempCounterB = 1

            @JvmField
            var tempCounterA = 0

            /**
             * Fails when tempCounterB is even; from 1 the step is 116, tempCounterA becomes 116
             * and "D8871" is returned.
             */
            override fun toString(): String {
                val step = tempCounterB + 115
                tempCounterA = step % 128
                if (step % 2 != 0) {
                    throw NullPointerException()
                }
                return "D8871"
            }

            /**
             * From tempCounterA 0 the step is 77, odd, so no division by zero occurs; an odd
             * tempCounterA makes it even and divides by zero.
             */
            override fun hashCode(): Int {
                val step = tempCounterA + 77
                tempCounterB = step % 128
                if (step % 2 == 0) {
                    78 / 0
                }
                return -857063736
            }

            /**
             * From tempCounterB 1 the step is 80 and passes; identical gives 109, odd, and true,
             * another type sets tempCounterA to 34 and returns false, and another TagVariantA
             * instance gives 145 and true.
             */
            override fun equals(other: Any?): Boolean {
                val counter = tempCounterB
                val step = (counter xor 79) + ((counter and 79) shl 1)
                var reduced = step % 128
                tempCounterA = reduced
                if (step % 2 != 0) {
                    throw NullPointerException()
                }
                if (this === other) {
                    val next = ((reduced or 29) shl 1) - (reduced xor 29)
                    tempCounterB = next % 128
                    return next % 2 != 0
                }
                if (other !is TagVariantA) {
                    tempCounterA = (counter + 33) % 128
                    return false
                }
                reduced += 65
                tempCounterB = reduced % 128
                if (reduced % 2 == 0) {
                    25 / 0
                }
                return true
            }

        }

        object TagVariantB : ErrorCode2(-2) {
            @JvmField
            var tempCounterB = 1

            @JvmField
            var tempCounterA = 0

            /**
             * Initialization throws NullPointerException when k_2.z(0, -12, 1, 2) returns 0.
             */
            init {
                if (k_2.z(0, -12, 1, 2) == 0) {
                    throw NullPointerException()
                }
            }

            /**
             * From tempCounterB 1 the step is 58, even, so it passes; tempCounterA is then
             * overwritten with 92, taken from the starting counter.
             */
            override fun toString(): String {
                val counter = tempCounterB
                val step = ((counter or 57) shl 1) - (counter xor 57)
                tempCounterA = step % 128
                if (step % 2 != 0) {
                    throw NullPointerException()
                }
                tempCounterA = (counter + 91) % 128
                return "component9"
            }

            /**
             * From tempCounterA 0 the step is 113 and passes; tempCounterB ends at 43, computed
             * from the starting counter rather than the step.
             */
            override fun hashCode(): Int {
                val counter = tempCounterA
                val step = (counter xor 113) + ((counter and 113) shl 1)
                tempCounterB = step % 128
                if (step % 2 == 0) {
                    17 / 0
                }
                tempCounterB = ((counter and 43) + (counter or 43)) % 128
                return 988138177
            }

            /**
             * No path here throws. From tempCounterB 1, identical gives tempCounterA 124 and
             * tempCounterB 103; another type gives tempCounterB 49 and false.
             */
            override fun equals(other: Any?): Boolean {
                val counter = tempCounterB
                val reduced = (counter + 61) % 128
                tempCounterA = reduced
                return when {
                    (this === other) -> {
                        val next = (counter + 123) % 128
                        tempCounterA = next
                        tempCounterB = ((next and 107) + (next or 107)) % 128
                        true
                    }

                    (other !is TagVariantB) -> {
                        tempCounterB = (reduced + 115) % 128
                        false
                    }

                    else -> true
                }
            }

        }

        object TagVariantC : ErrorCode2(-3) {
            @JvmField
            var tempCounterA = 0

            @JvmField
            var tempCounterB = 1

            /**
             * The steps add 67 then 61, together 128, so tempCounterB comes back to its own value
             * when it lies in 0..127; from 1, tempCounterA becomes 68.
             */
            override fun toString(): String {
                tempCounterA = (tempCounterB + 67) % 128
                tempCounterB = (tempCounterA + 61) % 128
                return "setPivotYN16904"
            }

            /**
             * Throws NullPointerException when tempCounterB is even. From 1, step 114 sets
             * tempCounterA, then 155 is odd, tempCounterB becomes 27 and 988138178 is returned.
             */
            override fun hashCode(): Int {
                val counter = tempCounterB
                val step = (counter and 113) + (counter or 113)
                val reduced = step % 128
                tempCounterA = reduced
                if (step % 2 != 0) {
                    throw NullPointerException()
                }
                val next = ((reduced or 41) shl 1) - (reduced xor 41)
                tempCounterB = next % 128
                if (next % 2 == 0) {
                    55 / 0
                }
                return 988138178
            }

            /**
             * From tempCounterA 0, reduced is 49: identical gives tempCounterA 6, tempCounterB 63
             * and true; another type gives tempCounterB 109 and false; another TagVariantC
             * instance gives 168, even, and true.
             */
            override fun equals(other: Any?): Boolean {
                val counter = tempCounterA
                var reduced = (((counter or 49) shl 1) - (counter xor 49)) % 128
                tempCounterB = reduced
                if (this === other) {
                    reduced += 85
                    tempCounterA = reduced % 128
                    tempCounterB = (tempCounterA + 57) % 128
                    return true
                }
                if (other !is TagVariantC) {
                    tempCounterB = ((counter xor 109) + ((counter and 109) shl 1)) % 128
                    return false
                }
                val step = (reduced xor 119) + ((reduced and 119) shl 1)
                tempCounterA = step % 128
                if (step % 2 != 0) {
                    throw NullPointerException()
                }
                return true
            }
        }

        object TagVariantD : ErrorCode2(-4) {
            @JvmField
            var tempCounterA = 0

            @JvmField
            var tempCounterB = 1

            init {
                if (((1 xor 11) + ((1 and 11) shl 1)) % 2 != 0) {
                    throw NullPointerException()
                }
            }

            override fun toString(): String {
                val step = tempCounterB + 121
                tempCounterA = step % 128
                if (step % 2 != 0) {
                    throw NullPointerException()
                }
                return "vD14832N6715"
            }

            /**
             * Has no throwing path; tempCounterA becomes tempCounterB + 75, which is 76 from the
             * start.
             */
            override fun hashCode(): Int {
                val counter = tempCounterB
                tempCounterA = (((counter or 75) shl 1) - (counter xor 75)) % 128
                return 988138179
            }

            /**
             * Both true paths end with tempCounterB = high - low, that is host + 21 or counter +
             * 105. From tempCounterA 0, identical gives host 92 and tempCounterB 113; another type
             * sets tempCounterB to 5 and returns false.
             */
            override fun equals(other: Any?): Boolean {
                val counter = tempCounterA
                var reduced = (((counter or 101) shl 1) - (counter xor 101)) % 128
                tempCounterB = reduced
                val high: Int
                val low: Int
                if (this === other) {
                    reduced += 119
                    val host = reduced % 128
                    tempCounterA = host
                    high = (host or 21) shl 1
                    low = host xor 21
                } else {
                    if (other !is TagVariantD) {
                        tempCounterB = ((counter xor 5) + ((counter and 5) shl 1)) % 128
                        return false
                    }
                    high = (counter or 105) shl 1
                    low = counter xor 105
                }
                tempCounterB = (high - low) % 128
                return true
            }

        }
    }

}
