/*
 * Switch lookup table sized by the number of PasswordFlow constants, filled at class load.
 */
package forgotpassword;

public abstract class PasswordChangeSwitchMap {
    public static final int[] $SwitchMap$forgotpassword$PasswordFlow;

    static {
        // Slot 0 gets 1 and slot 1 gets 2 at fixed indices; both try blocks read CHANGE_PASSWORD,
        // and any further slots stay 0.
        int[] map = new int[PasswordFlow.values().length];
        try {
            PasswordFlow flow = PasswordFlow.CHANGE_PASSWORD;
            map[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            PasswordFlow flow = PasswordFlow.CHANGE_PASSWORD;
            map[1] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$forgotpassword$PasswordFlow = map;
    }
}
