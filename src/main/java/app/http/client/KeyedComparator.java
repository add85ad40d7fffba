/*
 * Two orderings in one comparator, picked by kind: 0 sorts Charsets ascending by
 * WithdrawalScreens.charsetName, and every other kind sorts Pairs by their Float second value,
 * descending.
 */
package app.http.client;

import app.comparisons.ComparisonUtils;
import app.support.WithdrawalScreens;

import java.nio.charset.Charset;
import java.util.Comparator;

import kotlin.Pair;

public final class KeyedComparator implements Comparator {
    public final int kind;

    public KeyedComparator(int i) {
        this.kind = i;
    }

    @Override // java.util.Comparator
    public final int compare(Object a, Object b) {
        int i = this.kind;
        Object obj = b;
        Object obj2 = a;
        switch (i) {
            case 0:
                return ComparisonUtils.compareValues(WithdrawalScreens.charsetName((Charset) obj2), WithdrawalScreens.charsetName((Charset) obj));
            // Any kind other than 0 lands here; b's value goes first, so a pair with second 0.9
            // sorts ahead of one with 0.5.
            default:
                // Descending by the pair's second value
                return ComparisonUtils.compareValues((Float) ((Pair) obj).getSecond(), (Float) ((Pair) obj2).getSecond());
        }
    }
}
