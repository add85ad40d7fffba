/*
 * Maps NwProfileSettingType ordinals to case numbers, 1 for UNKNOWN and 2 for DEFAULT_CURRENCY,
 * while other constants keep 0. Each entry is written in its own try, so a missing constant leaves
 * only its own slot unset.
 */
package app.profile4;

import com.jalronex.domain.entities.network.profile.NwProfileSettingType;

public abstract class NwProfileSettingSwitchMaps {
    public static final int[] $SwitchMap$com$venga$domain$entities$network$profile$NwProfileSettingType;

    static {
        int[] settingMap = new int[NwProfileSettingType.values().length];
        try {
            settingMap[NwProfileSettingType.UNKNOWN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            settingMap[NwProfileSettingType.DEFAULT_CURRENCY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$venga$domain$entities$network$profile$NwProfileSettingType = settingMap;
    }
}
