/*
 * Builds, once at class load, an int table indexed by ContentType ordinal that maps TEXT, FILE,
 * FORM, FORM_RESPONSE, CAROUSEL and IMAGE to case numbers 1 to 6.
 */
package app.conversation.model;

// Ordinal lookup table for switch statements over ContentType
public abstract class MessageTypeSwitchMap {

    public static final int[] $SwitchMap$app$conversation$model$ContentType;

    static {
        // Any ContentType constant not listed here, UNSUPPORTED for example, keeps 0 and matches
        // no case.
        int[] ordinals = new int[ContentType.values().length];
        // For example, CAROUSEL's slot holds 5. A NoSuchFieldError catch skips a constant missing
        // at runtime so the others are still filled.
        try {
            ordinals[ContentType.TEXT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ContentType.FILE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ContentType.FORM.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ContentType.FORM_RESPONSE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ContentType.CAROUSEL.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ContentType.IMAGE.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$conversation$model$ContentType = ordinals;
    }

}
