/*
 * Builds a table, sized to the number of PasswordScenario constants, that a switch over that enum
 * uses to pick case numbers.
 */
package app.events11;

public abstract class StateSwitchMap {
    public static final int[] $SwitchMap$app$events11$PasswordScenario;

    static {
        // Slots 1, 2, 3 and 0 get case numbers 1, 2, 3 and 4. Any other slot stays 0. Each write
        // sits in its own try, so a NoSuchFieldError skips only that entry.
        int[] map = new int[PasswordScenario.values().length];
        try {
            StateSerializers companion = PasswordScenario.Companion;
            map[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            StateSerializers companion = PasswordScenario.Companion;
            map[2] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            StateSerializers companion = PasswordScenario.Companion;
            map[3] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            StateSerializers companion = PasswordScenario.Companion;
            map[0] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$events11$PasswordScenario = map;
    }
}
