/*
 * Builds two int tables, indexed by enum ordinal, that map a Staking.Type or a CurrencyDirection
 * value to a case number: 1 for FIXED or LTR, 2 for FLEXIBLE or RTL. Both tables are filled once,
 * in the static initializer.
 */
package app.enummap;

import com.jalronex.domain.entities.data.staking.Staking;
import com.jalronex.domain.enums.currency.CurrencyDirection;

// Lookup tables that map enum ordinals to switch case labels.
public abstract class EnumSwitchMaps {
    public static final int[] $SwitchMap$com$venga$domain$entities$data$staking$Staking$Type;
    public static final int[] $SwitchMap$com$venga$domain$enums$currency$CurrencyDirection;

    static {
        // Sizing the table from values() makes every ordinal a valid index, and unlisted constants
        // keep 0. Each constant has its own try, so a NoSuchFieldError for one still lets the
        // others be written.
        int[] stakingTypes = new int[Staking.Type.values().length];
        try {
            stakingTypes[Staking.Type.FIXED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
            // constant missing at runtime
        }
        try {
            stakingTypes[Staking.Type.FLEXIBLE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
            // constant missing at runtime
        }
        $SwitchMap$com$venga$domain$entities$data$staking$Staking$Type = stakingTypes;
        int[] currencyDirections = new int[CurrencyDirection.values().length];
        try {
            currencyDirections[CurrencyDirection.LTR.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
            // constant missing at runtime
        }
        try {
            currencyDirections[CurrencyDirection.RTL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
            // constant missing at runtime
        }
        $SwitchMap$com$venga$domain$enums$currency$CurrencyDirection = currencyDirections;
    }
}
