/*
 * Builds, once at class load, an int table indexed by FieldType ordinal that maps TEXT, EMAIL and
 * SELECT to case numbers 1, 2 and 3.
 */
package app.conversation.model;

// Ordinal lookup table for switch statements over FieldType
public abstract class ButtonTypeSwitchMap {

    public static final int[] $SwitchMap$app$conversation$model$FieldType;

    static {
        // Unlisted constants stay 0, and each NoSuchFieldError catch lets the table build even if
        // one constant is absent at runtime.
        int[] ordinals = new int[FieldType.values().length];
        try {
            ordinals[FieldType.TEXT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[FieldType.EMAIL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[FieldType.SELECT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$conversation$model$FieldType = ordinals;
    }

}
