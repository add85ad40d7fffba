package app.buffers;

import kotlin.i_2;

import ui.unit.UnitBuffers;

public abstract class BufferSizes {
    // Clamps the second pair to 262142 and caps the first pair by the size of the second pair's effective bound.
    public static long calculateBufferRange(int valueA, int limitA, int valueB, int limitB) {
        int clampedValueB = Math.min(valueB, 262142);
        int clampedLimitB = (limitB == Integer.MAX_VALUE) ? Integer.MAX_VALUE
                : Math.min(limitB, 262142);
        // With an unbounded limit the clamped value stands in, so effective never exceeds 262142.
        int effective = (clampedLimitB == Integer.MAX_VALUE) ? clampedValueB : clampedLimitB;
        int minCap = 262142;
        // Each tier keeps the product of both bounds below 2^31, for example 32766 * 65534 =
        // 2147287044.
        if (effective < 8191) {
            minCap = 262142;
        } else if (effective < 32767) {
            minCap = 65534;
        } else if (effective < 65535) {
            minCap = 32766;
        } else if (effective < 262143) {
            minCap = 8190;
        } else {
            UnitBuffers.checkSize(effective);
            throw new i_2(0);
        }
        int outA = limitA == Integer.MAX_VALUE ? Integer.MAX_VALUE : Math.min(minCap, limitA);
        // valueA is capped even when limitA is unbounded.
        int outB = Math.min(minCap, valueA);
        return UnitBuffers.calculate(outB, outA, clampedValueB, clampedLimitB);
    }

    // Clamps the first pair to 262142 and caps the second pair by the size of the first pair's effective bound.
    public static long calculateBufferRangeAlt(int valueA, int limitA, int valueB, int limitB) {
        int clampedValueA = Math.min(valueA, 262142);
        int clampedLimitA = (limitA == Integer.MAX_VALUE) ? Integer.MAX_VALUE
                : Math.min(limitA, 262142);
        // The same tiers as calculateBufferRange, with the roles of the two pairs swapped.
        int effective = (clampedLimitA == Integer.MAX_VALUE) ? clampedValueA : clampedLimitA;
        int minCap = 262142;
        if (effective < 8191) {
            minCap = 262142;
        } else if (effective < 32767) {
            minCap = 65534;
        } else if (effective < 65535) {
            minCap = 32766;
        } else if (effective < 262143) {
            minCap = 8190;
        } else {
            UnitBuffers.checkSize(effective);
            throw new i_2(0);
        }
        int outA = clampedValueA;
        int outB = limitB == Integer.MAX_VALUE ? Integer.MAX_VALUE : Math.min(minCap, limitB);
        int outC = Math.min(minCap, valueB);
        return UnitBuffers.calculate(outA, clampedLimitA, outC, outB);
    }

    // Converts the long, read as an unsigned value, to a double.
    public static final double toUnitDouble(long raw) {
        // The high 53 bits convert exactly, so only the final add rounds. For example, -1L gives
        // about 1.8446744073709552E19.
        return (double) (raw >>> 11) * 2048 + (raw & 0x7ffL);
    }
}
