/*
 * Its static initializer builds tables indexed by ordinal, holding 1-based case numbers, for
 * ProtoOption, RefMode and ProtoLevel. The ProtoOption and RefMode tables are stored in the public
 * fields, and unwritten slots stay 0. Each enum needs a constant at every slot written; otherwise
 * an ArrayIndexOutOfBoundsException, not caught by the NoSuchFieldError handlers, makes class
 * initialisation fail.
 */
package app.metadata;

import app.proto.ProtoLevel;
import app.proto.ProtoOption;
import app.protoref.RefMode;

public abstract class VisibilitySwitchMap {
    public static final int[] $SwitchMap$app$proto$ProtoOption;
    public static final int[] $SwitchMap$app$protoref$RefMode;

    static {
        // ProtoOption ordinals 0 to 3 map in order to 1 to 4.
        int[] optionMap = new int[ProtoOption.values().length];
        try {
            optionMap[0] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            optionMap[1] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            optionMap[2] = 3;
        } catch (NoSuchFieldError unused) {
        }
        try {
            optionMap[3] = 4;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$app$proto$ProtoOption = optionMap;
        // RefMode ordinals 0 to 3 also map in order to 1 to 4; for example, ordinal 3 reads 4.
        int[] refModeMap = new int[RefMode.values().length];
        try {
            refModeMap[0] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            refModeMap[1] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            refModeMap[2] = 3;
        } catch (NoSuchFieldError unused) {
        }
        try {
            refModeMap[3] = 4;
        } catch (NoSuchFieldError unused) {
        }
        int[] levelMap = new int[ProtoLevel.values().length];
        try {
            levelMap[0] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            levelMap[1] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            levelMap[4] = 3;
        } catch (NoSuchFieldError unused) {
        }
        try {
            levelMap[2] = 4;
        } catch (NoSuchFieldError unused) {
        }
        try {
            levelMap[3] = 5;
        } catch (NoSuchFieldError unused) {
        }
        try {
            levelMap[5] = 6;
        } catch (NoSuchFieldError unused) {
        }
        // The published RefMode field holds the RefMode-sized table built above.
        $SwitchMap$app$protoref$RefMode = refModeMap;
    }
}
