/*
 * Builds, once at class load, an int table indexed by MessageType ordinal that gives each listed
 * constant a fixed case number from 1 to 7.
 */
package app.conversation.model;

// Ordinal lookup table for switch statements over MessageType
public abstract class ActionTypeSwitchMap {

    public static final int[] $SwitchMap$app$conversation$model$MessageType;

    static {
        // Sized to the runtime enum, so constants not listed here keep 0, which a switch reads as
        // no matching case.
        int[] ordinals = new int[MessageType.values().length];
        // For example, a switch on LINK reads index LINK.ordinal() and finds 2. Each
        // NoSuchFieldError catch skips a constant missing from the runtime enum and leaves the
        // rest of the table filled.
        try {
            ordinals[MessageType.BUY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[MessageType.LINK.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[MessageType.LOCATION_REQUEST.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[MessageType.POSTBACK.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[MessageType.REPLY.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[MessageType.SHARE.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[MessageType.WEBVIEW.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$conversation$model$MessageType = ordinals;
    }

}
