package app.settings2;

import com.jalronex.domain.enums.screens.settings.SettingsMenuItem;

public abstract class SettingsMenuSwitchMap {
    public static final int[] $SwitchMap$com$venga$domain$enums$screens$settings$SettingsMenuItem;

    static {
        int[] is = new int[SettingsMenuItem.values().length];
        try {
            is[SettingsMenuItem.NOTIFICATIONS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[SettingsMenuItem.LANGUAGE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[SettingsMenuItem.APP_ICON.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[SettingsMenuItem.CURRENCY.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is[SettingsMenuItem.SECURITY.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            is[SettingsMenuItem.SUPPORT.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            is[SettingsMenuItem.TAXES_REPORTING.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            is[SettingsMenuItem.TERMS_OF_USE.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            is[SettingsMenuItem.PRIVACY_POLICY.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            is[SettingsMenuItem.CLOSE_ACCOUNT.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            is[SettingsMenuItem.LOG_OUT.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$venga$domain$enums$screens$settings$SettingsMenuItem = is;
    }
}
