/*
 * Abstract random source: subclasses supply nextBits, and the base class derives from it 32-bit
 * ints, 64-bit longs and uniform values in the half-open range [from, until). The static
 * initializer picks platformRandom from VersionHolder.version. It uses LegacyRandom when the
 * version is null or at least 34, and ThreadLocalRandomSource otherwise.
 */
package app.random;

import app.random.legacy.LegacyRandom;
import app.support2.LoadingKt;
import app.version.VersionHolder;

import org.jetbrains.annotations.NotNull;

public abstract class Random2 {

    @NotNull
    public static final SerializableRandom DEFAULT = new SerializableRandom(null);

    public static final RandomBase platformRandom;

    static {
        Integer num = VersionHolder.version;
        platformRandom = (num == null || num.intValue() >= 34) ? new LegacyRandom(0) : new ThreadLocalRandomSource();
    }

    public Random2() {
    }

    public abstract int nextBits(int bitCount);

    public int nextInt2() {
        return nextBits(32);
    }

    // Power-of-two ranges take raw bits; other ranges use rejection sampling to stay uniform.
    public int nextIntBetween(int from, int until) {
        int candidate;
        int bits;
        if (until <= from) {
            throw new IllegalArgumentException(LoadingKt.randomRangeError(Integer.valueOf(from), Integer.valueOf(until)).toString());
        }
        int range = until - from;
        // The range wraps to MIN_VALUE for a span of exactly 2^31, for example from MIN_VALUE
        // until 0. That value passes the power-of-two test, so nextBits(31) yields 0 to 2^31-1.
        if (range > 0 || range == Integer.MIN_VALUE) {
            if (((-range) & range) == range) {
                bits = nextBits(31 - Integer.numberOfLeadingZeros(range));
            } else {
                do {
                    // Rejects the top partial block of 31-bit candidates. For range 10, candidates
                    // from 2147483640 up overflow when 9 is added and are redrawn, which keeps
                    // every remainder equally likely.
                    candidate = nextInt2() >>> 1;
                    bits = candidate % range;
                } while (range - 1 + (candidate - bits) < 0);
            }
            return from + bits;
        }
        // Spans over 2^31 wrap negative, so full ints are drawn until one falls inside the range.
        do {
            candidate = nextInt2();
        } while (from > candidate || candidate >= until);
        return candidate;
    }

    public long nextLong2() {
        return ((long) nextInt2() << 32) + nextInt2();
    }

    // Power-of-two ranges take raw bits; other ranges use rejection sampling to stay uniform.
    public long nextLongBetween(long from, long until) {
        long bits;
        long candidate;
        if (until <= from) {
            throw new IllegalArgumentException(LoadingKt.randomRangeError(Long.valueOf(from), Long.valueOf(until)).toString());
        }
        long range = until - from;
        if (range > 0) {
            if (((-range) & range) == range) {
                // Power-of-two long ranges: below 2^32 only the low word is random, and 2^32 takes
                // one unsigned int. Larger spans such as 2^40 draw nextBits(8) for the high word
                // plus an unsigned low word.
                int low = (int) range;
                int high = (int) (range >>> 32);
                if (low != 0) {
                    bits = nextBits(31 - Integer.numberOfLeadingZeros(low)) & 4294967295L;
                } else if (high == 1) {
                    bits = nextInt2() & 4294967295L;
                } else {
                    bits = ((long) nextBits(31 - Integer.numberOfLeadingZeros(high)) << 32) + (nextInt2() & 4294967295L);
                }
            } else {
                do {
                    candidate = nextLong2() >>> 1;
                    bits = candidate % range;
                } while (range - 1 + (candidate - bits) < 0);
            }
            return from + bits;
        }
        // Spans of 2^63 or more wrap negative and use this draw-and-reject loop.
        do {
            bits = nextLong2();
        } while (from > bits || bits >= until);
        return bits;
    }

    public Random2(int unused) {
    }
}
