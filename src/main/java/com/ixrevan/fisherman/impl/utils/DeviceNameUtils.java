/*
 * Builds a readable device name from Build.MANUFACTURER and Build.MODEL. Only the first character
 * is capitalised, and the manufacturer is not repeated when the model already starts with it.
 */
package com.ixrevan.fisherman.impl.utils;

import android.os.Build;

import java.util.Locale;

import kotlin.text.CharsKt;
import kotlin.text.StringsKt;

import strings.StringUtils;

public abstract class DeviceNameUtils {
    public static final String getDeviceName() {
        String MANUFACTURER = Build.MANUFACTURER;
        String MODEL = Build.MODEL;
        Locale locale = Locale.ROOT;
        // The prefix check ignores case by lowercasing both values with Locale.ROOT. For example,
        // manufacturer "samsung" with model "samsung SM-1" returns "Samsung SM-1" alone, not
        // "Samsung samsung SM-1".
        if (StringsKt.startsWith(MODEL.toLowerCase(locale), MANUFACTURER.toLowerCase(locale), false)) {
            // An empty model is returned as is. Otherwise only a lowercase first character is
            // titlecased, and the rest is copied unchanged.
            return MODEL.length() <= 0 ? MODEL : new StringBuilder().append(Character.isLowerCase(MODEL.charAt(0)) ? String.valueOf(CharsKt.titlecase(MODEL.charAt(0))) : String.valueOf(MODEL.charAt(0))).append((CharSequence) MODEL, 1, MODEL.length()).toString();
        }
        if (MANUFACTURER.length() > 0) {
            MANUFACTURER = new StringBuilder().append(Character.isLowerCase(MANUFACTURER.charAt(0)) ? String.valueOf(CharsKt.titlecase(MANUFACTURER.charAt(0))) : String.valueOf(MANUFACTURER.charAt(0))).append((CharSequence) MANUFACTURER, 1, MANUFACTURER.length()).toString();
        }
        // Example: manufacturer "google" and model "Pixel 7" become "Google" and "Pixel 7", which
        // are passed to StringUtils.join with a single space.
        return StringUtils.join(MANUFACTURER, " ", MODEL);
    }
}
