/*
 * Composable-style callback taking a Composer and an Integer: kind 0 calls
 * android.support.v4.media.session.a_2.b, and every other kind calls
 * DashboardComponents.VerifiedBottomSheet. Both get the stored label, the two Function0 callbacks,
 * the Composer and fresh change flags, and the callback returns Unit.
 */
package app.mediasession;

import androidx.compose.runtime.Composer;
import app.compose.ComposerUtils;
import app.kyc2.DashboardComponents;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TransportControlAction implements Function2 {
    public final int kind;
    public final String label;
    public final Function0 onPrimary;
    public final Function0 onSecondary;

    public TransportControlAction(String str, Function0 function0, Function0 function02, int i, int i2) {
        this.kind = i2;
        this.label = str;
        this.onPrimary = function0;
        this.onSecondary = function02;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p0, Object p1) {
        int i = this.kind;
        Composer p02 = (Composer) p0;
        ((Integer) p1).getClass();
        switch (i) {
            case 0:
                // The flags come from updateChangedFlags(1) on every call rather than from p1.
                int changed = ComposerUtils.updateChangedFlags(1);
                android.support.v4.media.session.a_2.b(this.label, this.onPrimary, this.onSecondary, p02, changed);
                break;
            default:
                int changed2 = ComposerUtils.updateChangedFlags(1);
                DashboardComponents.VerifiedBottomSheet(this.label, this.onPrimary, this.onSecondary, p02, changed2);
                break;
        }
        return Unit.INSTANCE;
    }
}
