/*
 * An immutable pair of two lists. getFirstList returns the first list and advances a shared static
 * counter, while the second list is read only through its public field.
 */
package com.zalmeza.android.fpjs_pro_internal;

import java.util.List;

public final class ListPair {
    public final List firstList;
    public final List secondList;
    public static int stateCounter;

    static {
        stateCounter = 0;
    }

    public ListPair(List firstList, List secondList) {
        this.firstList = firstList;
        this.secondList = secondList;
    }

    public final List getFirstList() {
        int previous = stateCounter;
        // (p & 27) + (p | 27) equals p + 27, so a counter of 0 gives 27, which is odd, and the
        // method goes on.
        int incremented = (previous & 27) + (previous | 27);
        int next = incremented % 128;
        if (incremented % 2 == 0) {
            throw null;
        }
        // The counter then gains 57, so 27 becomes 84.
        stateCounter = ((next & 57) + (next | 57)) % 128;
        return firstList;
    }
}
