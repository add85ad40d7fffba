/*
 * Random2 whose draws all come from the java.util.Random that getRandom returns, called again on
 * each draw.
 */
package app.random;

import java.util.Random;

public abstract class RandomBase extends Random2 {
    public RandomBase() {
        super(0);
    }

    public abstract Random getRandom();

    @Override // app.random.Random2
    public final int nextBits(int bitCount) {
        // The mask (-bitCount) >> 31 is all ones for a positive bitCount and 0 for zero. So
        // nextBits(0) returns 0, even though a shift by 32 leaves the whole int.
        return (-bitCount) >> 31 & (getRandom().nextInt() >>> (32 - bitCount));
    }

    @Override // app.random.Random2
    public final int nextInt2() {
        return getRandom().nextInt();
    }

    @Override // app.random.Random2
    public final long nextLong2() {
        return getRandom().nextLong();
    }

    public final int nextIntBelow(int bound) {
        return getRandom().nextInt(bound);
    }

    public RandomBase(int unused) {
        super(0);
    }
}
