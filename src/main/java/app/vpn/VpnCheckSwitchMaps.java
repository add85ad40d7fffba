/*
 * Builds, once at class load, two tables that map enum ordinals to small case numbers.
 * VpnCheckScenario AUTH, OPERATIONS and IBAN map to 1, 2 and 3, and FiatAccessData.Reason
 * NON_EU_RESIDENT and IP_NOT_EU map to 1 and 2.
 */
package app.vpn;

import com.jalronex.domain.entities.data.profile.FiatAccessData;
import com.jalronex.domain.enums.vpn.VpnCheckScenario;

public abstract class VpnCheckSwitchMaps {
    public static final int[] $SwitchMap$com$venga$domain$enums$vpn$VpnCheckScenario;
    public static final int[] $SwitchMap$com$venga$domain$entities$data$profile$FiatAccessData$Reason;

    static {
        int[] scenarioMap = new int[VpnCheckScenario.values().length];
        // Each entry is guarded on its own, so a constant that is missing at run time throws a
        // NoSuchFieldError that is swallowed. That leaves its slot at 0, like every unlisted
        // constant.
        try {
            scenarioMap[VpnCheckScenario.AUTH.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            scenarioMap[VpnCheckScenario.OPERATIONS.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            scenarioMap[VpnCheckScenario.IBAN.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$com$venga$domain$enums$vpn$VpnCheckScenario = scenarioMap;
        int[] reasonMap = new int[FiatAccessData.Reason.values().length];
        try {
            reasonMap[FiatAccessData.Reason.NON_EU_RESIDENT.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            reasonMap[FiatAccessData.Reason.IP_NOT_EU.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$com$venga$domain$entities$data$profile$FiatAccessData$Reason = reasonMap;
    }
}
