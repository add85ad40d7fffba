/*
 * Its static initializer builds int tables indexed by enum ordinal, one each for ProtoCategory,
 * RefKind, ProtoLevel, ProtoVariant, ClassKind, ProtoState, ProtoMode and Variance. Each written
 * slot holds a 1-based number, and unwritten slots stay 0. The ProtoCategory and RefKind tables
 * are stored in the public fields. Every write needs the enum to have a constant at that ordinal;
 * a shorter enum makes the write throw ArrayIndexOutOfBoundsException, which the NoSuchFieldError
 * handlers do not catch, so class initialisation fails.
 */
package app.metadata;

import app.proto.ProtoCategory;
import app.proto.ProtoLevel;
import app.proto.ProtoMode;
import app.proto.ProtoState;
import app.proto.ProtoVariant;
import app.protoref.ClassKind;
import app.protoref.RefKind;
import app.protoref.RefKindCompanion;
import app.typesys.Variance;

public abstract class ProtoSwitchMap {
    public static final int[] $SwitchMap$app$proto$ProtoCategory;
    public static final int[] $SwitchMap$app$protoref$RefKind;

    static {
        // Category ordinals 0 to 3 map in order to 1 to 4; for example, ordinal 2 reads 3.
        int[] categoryMap = new int[ProtoCategory.values().length];
        try {
            categoryMap[0] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            categoryMap[1] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            categoryMap[2] = 3;
        } catch (NoSuchFieldError unused) {
        }
        try {
            categoryMap[3] = 4;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$app$proto$ProtoCategory = categoryMap;
        // RefKind slots are filled out of order. Ordinal 0 gets 1, ordinals 2 and 3 get 2 and 3,
        // and ordinal 1 gets 4, so a lookup at ordinal 1 yields the last case number.
        int[] refKindMap = new int[RefKind.values().length];
        try {
            refKindMap[0] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            RefKindCompanion companion = RefKind.Companion;
            refKindMap[2] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            RefKindCompanion companion = RefKind.Companion;
            refKindMap[3] = 3;
        } catch (NoSuchFieldError unused) {
        }
        try {
            RefKindCompanion companion = RefKind.Companion;
            refKindMap[1] = 4;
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
        int[] variantMap = new int[ProtoVariant.values().length];
        try {
            variantMap[0] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            variantMap[1] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            variantMap[2] = 3;
        } catch (NoSuchFieldError unused) {
        }
        try {
            variantMap[3] = 4;
        } catch (NoSuchFieldError unused) {
        }
        try {
            variantMap[4] = 5;
        } catch (NoSuchFieldError unused) {
        }
        try {
            variantMap[5] = 6;
        } catch (NoSuchFieldError unused) {
        }
        try {
            variantMap[6] = 7;
        } catch (NoSuchFieldError unused) {
        }
        // The published field holds the RefKind table built earlier.
        $SwitchMap$app$protoref$RefKind = refKindMap;
        int[] classKindMap = new int[ClassKind.values().length];
        try {
            classKindMap[0] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            ClassKind kind = ClassKind.CLASS;
            classKindMap[1] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            ClassKind kind = ClassKind.CLASS;
            classKindMap[2] = 3;
        } catch (NoSuchFieldError unused) {
        }
        try {
            ClassKind kind = ClassKind.CLASS;
            classKindMap[3] = 4;
        } catch (NoSuchFieldError unused) {
        }
        try {
            ClassKind kind = ClassKind.CLASS;
            classKindMap[4] = 5;
        } catch (NoSuchFieldError unused) {
        }
        try {
            ClassKind kind = ClassKind.CLASS;
            classKindMap[5] = 6;
        } catch (NoSuchFieldError unused) {
        }
        int[] stateMap = new int[ProtoState.values().length];
        try {
            stateMap[0] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            stateMap[1] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            stateMap[2] = 3;
        } catch (NoSuchFieldError unused) {
        }
        int[] modeMap = new int[ProtoMode.values().length];
        try {
            modeMap[0] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            modeMap[1] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            modeMap[2] = 3;
        } catch (NoSuchFieldError unused) {
        }
        try {
            modeMap[3] = 4;
        } catch (NoSuchFieldError unused) {
        }
        int[] varianceMap = new int[Variance.values().length];
        try {
            varianceMap[1] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            Variance variance = Variance.INVARIANT;
            varianceMap[2] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            Variance variance = Variance.INVARIANT;
            varianceMap[0] = 3;
        } catch (NoSuchFieldError unused) {
        }
    }
}
