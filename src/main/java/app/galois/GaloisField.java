/*
 * Builds an antilog table (expTable) and a log table for a finite field of a given size, and
 * multiplies elements through those tables. GaloisPoly holds a field and reads its logTable when
 * printing. The static block builds six fields and stores only the size-256, base-0 one, in GF256.
 */
package app.galois;

import app.events.Formatting;

public final class GaloisField {

    public static final GaloisField GF256;

    public final int primitive;
    public final int size;
    public final int generatorBase;
    public final int[] expTable;
    public final int[] logTable;
    public final GaloisPoly zero;

    static {
        new GaloisField(0x1069, 4096, 1);
        new GaloisField(0x0409, 1024, 1);
        new GaloisField(0x0043, 64, 1);
        new GaloisField(0x0013, 16, 1);
        GF256 = new GaloisField(0x011D, 256, 0);
        new GaloisField(0x012D, 256, 1);
    }

    public GaloisField(int primitive, int size, int generatorBase) {
        this.primitive = primitive;
        this.size = size;
        this.generatorBase = generatorBase;
        this.expTable = new int[size];
        this.logTable = new int[size];
        int x = 1;
        // Each step doubles x and, once x reaches size, XORs in primitive and masks to size - 1.
        // For size 16 and primitive 0x13, x runs 1, 2, 4, 8, then 16 ^ 0x13 = 3 at index 4.
        for (int index = 0; index < size; index++) {
            expTable[index] = x;
            x <<= 1;
            if (x >= size) {
                x ^= primitive;
                x &= size - 1;
            }
        }
        for (int index = 0; index < size - 1; index++) {
            logTable[expTable[index]] = index;
        }
        zero = new GaloisPoly(this, new int[]{0});
    }

    public int multiply(int a, int b) {
        if (a == 0 || b == 0) {
            return 0;
        }
        // Multiplies by adding logs modulo size - 1. In the size-16 field 8 has log 3, so
        // multiply(8, 8) gives expTable[6] = 12. Zero has no log, hence the early return above.
        int logSum = logTable[a] + logTable[b];
        int modValue = size - 1;
        logSum = logSum % modValue;
        return expTable[logSum];
    }

    public String toString() {
        return Formatting.appendWithSeparator(new StringBuilder("GF(0x").append(Integer.toHexString(primitive)).append(','), size, ')');
    }
}
