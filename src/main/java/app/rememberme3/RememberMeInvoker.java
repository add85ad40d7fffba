/*
 * A two-argument Compose callback. Given a Composer and an int, it hands the captured rememberMe,
 * modifier, changed and defaultFlags to one of two static functions on CheckoutKMPRememberMe. Both
 * paths return whatever that function returns.
 */
package app.rememberme3;



import com.garvatro.components.kmp.rememberme.shared.CheckoutKMPRememberMe;

import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

public final class RememberMeInvoker implements Function2 {
    public final int kind;
    public final CheckoutKMPRememberMe rememberMe;
    public final Modifier modifier;
    public final int changed;
    public final int defaultFlags;

    public RememberMeInvoker(CheckoutKMPRememberMe rememberMe, Modifier modifier, int changed, int defaultFlags, int kind) {
        this.kind = kind;
        this.rememberMe = rememberMe;
        this.modifier = modifier;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // kind 0 calls i, and every other value, not only 1, falls through to b.
        switch (kind) {
            case 0:
                {
                    Composer composer = (Composer) obj;
                    // obj2 must be a non-null Integer, or the cast and unboxing throw before any
                    // call is made.
                    int intValue = (Integer) obj2;
                    return CheckoutKMPRememberMe.i(this.rememberMe, this.modifier, this.changed, this.defaultFlags, composer, intValue);
                }
            default:
                {
                    Composer composer = (Composer) obj;
                    int intValue = (Integer) obj2;
                    return CheckoutKMPRememberMe.b(this.rememberMe, this.modifier, this.changed, this.defaultFlags, composer, intValue);
                }
        }
    }
}
