/*
 * Fills, once at class load, an int table indexed by ProfileSectionType ordinal that gives each
 * listed section a case number from 1 to 8 in the order of the assignments, UNKNOWN first and
 * ADDRESS last. Constants without an assignment stay 0. A NoSuchFieldError for one constant is
 * caught around that single entry, so the rest of the table is still built.
 */
package app.profile4;

import com.jalronex.domain.enums.profile.ProfileSectionType;

public abstract class ProfileSectionSwitchMaps {
    public static final int[] $SwitchMap$com$venga$domain$enums$profile$ProfileSectionType;

    static {
        // Sizing by values().length keeps every ordinal a valid index.
        int[] sectionMap = new int[ProfileSectionType.values().length];
        try {
            sectionMap[ProfileSectionType.UNKNOWN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            sectionMap[ProfileSectionType.EMAIL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            sectionMap[ProfileSectionType.PHONE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            sectionMap[ProfileSectionType.PERSONAL_DATA.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            sectionMap[ProfileSectionType.COUNTRY.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            sectionMap[ProfileSectionType.LANGUAGE.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            sectionMap[ProfileSectionType.DASHBOARD_CURRENCY.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            sectionMap[ProfileSectionType.ADDRESS.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$venga$domain$enums$profile$ProfileSectionType = sectionMap;
    }
}
