/*
 * Pairs two strings and exposes the first through a getter that also advances a shared static
 * counter.
 */
package com.zalmeza.android.fpjs_pro_internal;

public final class StringPair {
    public static int counter = 1;
    public final String first;
    public final String second;

    public StringPair(String first, String second) {
        this.first = first;
        this.second = second;
    }

    public final String getFirst() {
        int next = (counter + 93) % 128;
        // Equals next + 49 modulo 128; with counter 1, next is 94 and counter becomes 15.
        counter = (((next | 0x31) << 1) - (next ^ 0x31)) % 128;
        return first;
    }
}
