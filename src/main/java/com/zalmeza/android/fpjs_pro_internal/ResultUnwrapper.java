/*
 * unwrapResult reads the value held in ValueStore.shared and turns it into an Outcome through two
 * helpers. On Success it parses the string with ResponseParser and returns the parse result; on
 * Failure it returns that Failure unchanged. A static counter is stepped modulo 128 along the way.
 */
package com.zalmeza.android.fpjs_pro_internal;

import kotlin.NoWhenBranchMatchedException;

import app.collections.ValueStore;

public final class ResultUnwrapper {
    public static int stateCounter;

    static {
        stateCounter = 1;
    }

    public static Outcome unwrapResult() {
        Outcome<String, Throwable> cacheContents = OutcomeConverter.convert(kotlin.collections.x_2.c(ValueStore.shared.read()));
        if (cacheContents instanceof Success) {
            int temp = stateCounter;
            if ((((temp | 63) << 1) - (temp ^ 63)) % 2 != 0) {
                ResponseParser.parse((String) ((Success) cacheContents).value);
                throw null;
            }
            return ResponseParser.parse((String) ((Success) cacheContents).value);
        }
        // The converted value is expected to be Success or Failure; anything else raises
        // NoWhenBranchMatchedException.
        if (!(cacheContents instanceof Failure)) {
            throw new NoWhenBranchMatchedException();
        }
        int temp = stateCounter;
        // The counter gains 25 and then 49, both modulo 128, so 1 becomes 26 and then 75.
        stateCounter = ((((temp | 25) << 1) - (temp ^ 25)) % 128 + 49) % 128;
        return cacheContents;
    }
}
