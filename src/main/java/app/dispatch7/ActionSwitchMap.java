/*
 * Builds, at class load, a table from LogKind ordinals to case numbers, sized by the number of
 * LogKind constants.
 */
package app.dispatch7;

public abstract class ActionSwitchMap {
    public static final int[] $SwitchMap$app$dispatch7$ActionKind;

    static {
        int[] ordinals = new int[LogKind.values().length];
        try {
            // Slot 2 maps to case 1, and every other slot stays 0.
            ordinals[2] = 1;
        } catch (NoSuchFieldError e) {
            // constant absent at runtime; leave it unmapped
        }
        $SwitchMap$app$dispatch7$ActionKind = ordinals;
    }
}
