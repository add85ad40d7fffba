/*
 * A Function2 that Compose can call with a Composer to draw one ListItem again. It captures every
 * ListItem argument plus three ints. On invoke it casts the first argument to Composer, ignores
 * the second, and calls ListItemKt.ListItem with the captured values in the order they were given.
 * The two change masks come from mode and flags, each passed through updateChangedFlags. code is
 * forwarded unchanged as the last argument.
 */
package app.transfer;



import app.support.ListItemKt;
import app.support.StateScreenKt;

import f1.r_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class SendTransactionAction implements Function2 {
    public final Modifier account;
    public final StateScreenKt recipient;
    public final String title;
    public final String subtitle;
    public final boolean isFast;
    public final boolean isRetry;
    public final long timeoutMillis;
    public final r_2 amount;
    public final String note;
    public final String reference;
    public final Function0 onDone;
    public final boolean isLocked;
    public final boolean isSilent;
    public final r_2 fee;
    public final int mode;
    public final int flags;
    public final int code;

    public SendTransactionAction(Modifier account, StateScreenKt recipient, String title, String subtitle, boolean isFast, boolean isRetry, long timeoutMillis, r_2 amount, String note, String reference, Function0 onDone, boolean isLocked, boolean isSilent, r_2 fee, int mode, int flags, int code) {
        this.account = account;
        this.recipient = recipient;
        this.title = title;
        this.subtitle = subtitle;
        this.isFast = isFast;
        this.isRetry = isRetry;
        this.timeoutMillis = timeoutMillis;
        this.amount = amount;
        this.note = note;
        this.reference = reference;
        this.onDone = onDone;
        this.isLocked = isLocked;
        this.isSilent = isSilent;
        this.fee = fee;
        this.mode = mode;
        this.flags = flags;
        this.code = code;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Bit 0 is set on mode before the adjustment, so mode 6 becomes 7. flags is adjusted as it
        // is, with no extra bit.
        int changed = RecomposeScopeImplKt.updateChangedFlags(mode | 1);
        int changed1 = RecomposeScopeImplKt.updateChangedFlags(flags);
        ListItemKt.ListItem(account, recipient, title, subtitle, isFast, isRetry, timeoutMillis, amount, note, reference, onDone, isLocked, isSilent, fee, composer, changed, changed1, code);
        return Unit.INSTANCE;
    }
}
