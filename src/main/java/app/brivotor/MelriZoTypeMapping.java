/*
 * Builds, once at class initialisation, a lookup table from each enum constant's ordinal to a
 * fixed case number, so a switch can branch on stable numbers.
 */
package app.brivotor;

import com.jalronex.domain.enums.melrizo.MelriZoType;

/**
 * Maps MelriZoType ordinals to switch case indices.
 */
public abstract class MelriZoTypeMapping {
    public static final int[] $SwitchMap$com$venga$domain$enums$melrizo$MelriZoType;

    static {
        // Sized by the enum's current constant count, so ordinals not assigned below keep the
        // default 0.
        int[] mapping = new int[MelriZoType.values().length];
        // A constant missing at run time throws NoSuchFieldError, which is swallowed so its slot
        // stays 0.
        try {
            mapping[MelriZoType.HUNT_ITEM_1.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[MelriZoType.HUNT_ITEM_2.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[MelriZoType.HUNT_ITEM_3.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[MelriZoType.HUNT_ITEM_4.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[MelriZoType.HUNT_ITEM_5.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[MelriZoType.HUNT_ITEM_6.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$venga$domain$enums$melrizo$MelriZoType = mapping;
    }
}
