/*
 * Function2 with four constructors, each capturing the arguments of one composable and fixing
 * type. invoke then casts the Object fields back and calls WithdrawDetails (0), LabeledTextField
 * (1), SignupStep (2) or PinEntry (3). What intArg and the three Object fields mean depends on the
 * constructor used. The second invoke argument is never read.
 */
package app.payment2;

import app.support.WithdrawScreens;
import app.support2.SignupScreen;
import app.textfield.format.TextFieldsKt;
import app.wallet.ui2.PinComposables;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

// Recomposition lambda shared by several composables; type selects which one is re-invoked
public final class PaymentScreenLambda implements Function2 {
    /**
     * Set only by the constructors: 0, 1, 3 and 2 in declaration order. invoke reaches 3 through
     * its default branch.
     */
    public final int type;
    /**
     * For types 0 and 2 this is an argument of the composable; for types 1 and 3 it holds the
     * changed flags of the original call.
     */
    public final int intArg;
    /**
     * Holds a String or a Function1 depending on type. The casts in invoke rely on the constructor
     * having set type to match.
     */
    public final Object firstArg;
    public final Object secondArg;
    public final boolean enabled;
    public final Object thirdArg;
    public final Function0 onAction;

    /**
     * Type 0: captures the WithdrawDetails arguments, with Strings in all three Object fields.
     */
    public PaymentScreenLambda(int intArg, String firstArg, String secondArg, boolean enabled, String thirdArg, Function0 onAction, int flags) {
        type = 0;
        this.intArg = intArg;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.enabled = enabled;
        this.thirdArg = thirdArg;
        this.onAction = onAction;
    }

    /**
     * Type 1: captures the LabeledTextField arguments, with intArg holding the changed flags.
     */
    public PaymentScreenLambda(String firstArg, Function1 secondArg, Modifier thirdArg, boolean enabled, Function0 onAction, int intArg) {
        type = 1;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.enabled = enabled;
        this.onAction = onAction;
        this.intArg = intArg;
    }

    /**
     * Type 3: captures the PinEntry arguments. onAction is PinEntry's second argument and
     * secondArg its third.
     */
    public PaymentScreenLambda(Function1 firstArg, Function0 onAction, Function0 secondArg, Modifier thirdArg, boolean enabled, int intArg) {
        type = 3;
        this.firstArg = firstArg;
        this.onAction = onAction;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.enabled = enabled;
        this.intArg = intArg;
    }

    /**
     * Type 2: captures the SignupStep arguments, with a Function1 in thirdArg.
     */
    public PaymentScreenLambda(boolean enabled, int intArg, String firstArg, String secondArg, Function0 onAction, Function1 thirdArg, int flags) {
        type = 2;
        this.enabled = enabled;
        this.intArg = intArg;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.onAction = onAction;
        this.thirdArg = thirdArg;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (type) {
            case 0:
                {
                    String first = (String) firstArg;
                    String second = (String) secondArg;
                    String third = (String) thirdArg;
                    Composer composer = (Composer) composerArg;
                    // intArg is a WithdrawDetails argument here, so the flags passed on are a
                    // fixed 1.
                    int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                    WithdrawScreens.WithdrawDetails(intArg, first, second, enabled, third, onAction, composer, changed);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    String first = (String) firstArg;
                    Function1 second = (Function1) secondArg;
                    Modifier third = (Modifier) thirdArg;
                    Composer composer = (Composer) composerArg;
                    // Sets bit 1 on the stored flags; for example, an intArg of 6 passes 7 to
                    // updateChangedFlags.
                    int changed = RecomposeScopeImplKt.updateChangedFlags(intArg | 1);
                    TextFieldsKt.LabeledTextField(first, second, third, enabled, onAction, composer, changed);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    String first = (String) firstArg;
                    String second = (String) secondArg;
                    Function1 third = (Function1) thirdArg;
                    Composer composer = (Composer) composerArg;
                    // These flags are a fixed constant, not taken from any field.
                    int changed = RecomposeScopeImplKt.updateChangedFlags(3505);
                    SignupScreen.SignupStep(enabled, intArg, first, second, onAction, third, composer, changed);
                    return Unit.INSTANCE;
                }
            default:
                {
                    Function1 first = (Function1) firstArg;
                    Function0 second = (Function0) secondArg;
                    Modifier third = (Modifier) thirdArg;
                    Composer composer = (Composer) composerArg;
                    int changed = RecomposeScopeImplKt.updateChangedFlags(intArg | 1);
                    PinComposables.PinEntry(first, onAction, second, third, enabled, composer, changed);
                    return Unit.INSTANCE;
                }
        }
    }
}
