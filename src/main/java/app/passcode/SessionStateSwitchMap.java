/*
 * Maps SessionState ordinals to switch case numbers once, at class load: PASSWORD_CREATE becomes 1
 * and PASSWORD_ENTER becomes 2. Every other state stays 0, and a constant missing at run time is
 * skipped by its own catch.
 */
package app.passcode;

import com.jalronex.domain.enums.session.SessionState;

public abstract class SessionStateSwitchMap {
    public static final int[] $SwitchMap$com$venga$domain$enums$session$SessionState;

    static {
        int[] is = new int[SessionState.values().length];
        try {
            is[SessionState.PASSWORD_CREATE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[SessionState.PASSWORD_ENTER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$venga$domain$enums$session$SessionState = is;
    }
}
