/*
 * Sets two long constants once, when the class loads, each from FontStyles.sp(0).
 */
package app.constants;

import app.text.FontStyles;

import font.FontWeightValue;

public abstract class Durations {
    public static final long defaultDuration;
    public static final long shortDuration;

    static {
        FontStyles.sp(16);
        FontWeightValue fontWeightValue = FontWeightValue.defaultValue;
        defaultDuration = FontStyles.sp(0);
        shortDuration = FontStyles.sp(0);
    }
}
