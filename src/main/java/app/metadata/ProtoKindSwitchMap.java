/*
 * Builds one table, sized to the number of ProtoKind constants, in which the slot at each ordinal
 * from 0 to 12 holds that ordinal plus one; any slots past 12 stay 0. ProtoKind must have at least
 * 13 constants. Otherwise the write to slot 12 throws ArrayIndexOutOfBoundsException, which the
 * NoSuchFieldError handlers do not catch, and class initialisation fails.
 */
package app.metadata;

import app.proto.ProtoKind;

public abstract class ProtoKindSwitchMap {
    public static final int[] $SwitchMap$app$proto$ProtoKind;

    static {
        int[] kindMap = new int[ProtoKind.values().length];
        try {
            kindMap[0] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            kindMap[1] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            kindMap[2] = 3;
        } catch (NoSuchFieldError unused) {
        }
        try {
            kindMap[3] = 4;
        } catch (NoSuchFieldError unused) {
        }
        try {
            kindMap[4] = 5;
        } catch (NoSuchFieldError unused) {
        }
        try {
            kindMap[5] = 6;
        } catch (NoSuchFieldError unused) {
        }
        try {
            kindMap[6] = 7;
        } catch (NoSuchFieldError unused) {
        }
        try {
            kindMap[7] = 8;
        } catch (NoSuchFieldError unused) {
        }
        try {
            kindMap[8] = 9;
        } catch (NoSuchFieldError unused) {
        }
        try {
            kindMap[9] = 10;
        } catch (NoSuchFieldError unused) {
        }
        try {
            kindMap[10] = 11;
        } catch (NoSuchFieldError unused) {
        }
        try {
            kindMap[11] = 12;
        } catch (NoSuchFieldError unused) {
        }
        try {
            kindMap[12] = 13;
        } catch (NoSuchFieldError unused) {
        }
        // The table is stored in the public field only after every slot has been written, all
        // within class initialisation.
        $SwitchMap$app$proto$ProtoKind = kindMap;
    }
}
