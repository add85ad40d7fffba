/*
 * Turns a SafeResult holding a list of LocationEntry into a MappedResult labeled
 * ELAPSED_REAL_TIME_LABEL. For a non-empty list it builds a map with three entries: a Long and an
 * Int derived from the whole list through CommonUtils.eqCompare, and, under "el", one map per
 * entry that carries its ten fields. Calls rewrite this object's counter and state and also
 * CommonUtils.entryCounter and entryState, all within 0..127. The key names are resolved from
 * ConstantsRegistry on each call.
 */
package com.zalmeza.android.fpjs_pro_internal

internal object ResponseMapper3 {
    @JvmField
    var counter = 0

    @JvmField
    var state = 1

    @JvmField
    val ELAPSED_REAL_TIME_LABEL: String = ConstantsRegistry.Mapper3Label.instance.asString()

    init {
        if (((1 and 0x4f) + (1 or 0x4f)) % 2 != 0) {
            61 / 0
        }
    }

    /**
     * A success with entries gives a SuccessResult, an empty list gives TagVariantB, a failure gives
     * TagVariantA, and any other response throws NoWhenBranchMatchedException.
     */
    @JvmStatic
    fun mapResponse(responseState: SafeResult<*, *>): MappedResult {
        val current = (counter + 9) % 128
        state = current
        if (responseState is Ok) {
            counter = (((current or 0x53) shl 1) - (current xor 0x53)) % 128
            @Suppress("UNCHECKED_CAST")
            val sensors = responseState.value as List<LocationEntry>
            // The empty-list check runs before any summary is computed, so eqCompare is never
            // called for an empty list.
            if (sensors.isEmpty()) {
                val failure = SignalFailure(
                    ELAPSED_REAL_TIME_LABEL,
                    null,
                    ErrorCodes.ErrorCode2.TagVariantB
                )
                val latest = state
                counter = (((latest or 0x5f) shl 1) - (latest xor 0x5f)) % 128
                return failure
            }

            val longKey = ConstantsRegistry.EntriesLongKey.instance.asString()
            val statsCounter = CommonUtils.entryCounter
            CommonUtils.entryState = ((statsCounter xor 0x75) + ((statsCounter and 0x75) shl 1)) % 128
            val longArguments = arrayOf<Any?>(sensors)
            val firstSeed = DispatchSeed.next()
            val secondSeed = DispatchSeed.next()
            // The whole list is the only argument. With these fixed key parts the result must be a
            // Long, or the cast throws ClassCastException.
            val longValue = CommonUtils.eqCompare(
                longArguments,
                DispatchSeed.next(),
                firstSeed,
                DispatchSeed.next(),
                secondSeed,
                -140998318,
                140998319
            ) as Long
            CommonUtils.entryCounter = (CommonUtils.entryState + 51) % 128
            val longPair = Pair(longKey, longValue)

            val intKey = ConstantsRegistry.EntriesIntKey.instance.asString()
            val intArguments = arrayOf<Any?>(sensors)
            val thirdSeed = DispatchSeed.next()
            val fourthSeed = DispatchSeed.next()
            // The same list is summarized again with different fixed key parts, and this time the
            // result must be an Int.
            val intValue = CommonUtils.eqCompare(
                intArguments,
                DispatchSeed.next(),
                thirdSeed,
                DispatchSeed.next(),
                fourthSeed,
                272774889,
                -272774889
            ) as Int
            val intPair = Pair(intKey, intValue)

            // map keeps the input order, so the entry at index i becomes the map at index i of
            // "el". A list of two entries yields two ten-key maps.
            val dataList = sensors.map { sensor ->
                val latest = state
                counter = (((latest or 0x27) shl 1) - (latest xor 0x27)) % 128
                // mapOf keeps insertion order. If two registry keys resolve to the same string,
                // the later pair overwrites the earlier one and the map has fewer than ten keys.
                val sensorMap = mapOf(
                    ConstantsRegistry.EntryPrimaryTextKey.instance.asString() to sensor.primaryText,
                    ConstantsRegistry.EntrySecondaryTextKey.instance.asString() to sensor.secondaryText,
                    ConstantsRegistry.EntrySecondaryNumberKey.instance.asString() to sensor.secondaryNumber,
                    ConstantsRegistry.EntryPrimaryNumberKey.instance.asString() to sensor.primaryNumber,
                    ConstantsRegistry.EntryFirstMeasureKey.instance.asString() to sensor.firstMeasure,
                    ConstantsRegistry.EntrySecondMeasureKey.instance.asString() to sensor.secondMeasure,
                    ConstantsRegistry.EntryThirdMeasureKey.instance.asString() to sensor.thirdMeasure,
                    ConstantsRegistry.EntryFourthMeasureKey.instance.asString() to sensor.fourthMeasure,
                    ConstantsRegistry.EntryFifthMeasureKey.instance.asString() to sensor.fifthMeasure,
                    ConstantsRegistry.EntrySixthMeasureKey.instance.asString() to sensor.sixthMeasure
                )
                counter = (state + 1) % 128
                sensorMap
            }
            // The top-level map holds the Long, the Int and "el", in that order.
            return SuccessResult(
                mapOf(longPair, intPair, Pair("el", dataList)),
                ELAPSED_REAL_TIME_LABEL
            )
        }
        if (responseState !is Err) {
            throw NoWhenBranchMatchedException()
        }
        // The error must be a SealedBase or the cast throws. It is not carried into the returned
        // failure.
        val error = responseState.error as SealedBase
        return SignalFailure(ELAPSED_REAL_TIME_LABEL, null, ErrorCodes.ErrorCode2.TagVariantA)
    }
}
