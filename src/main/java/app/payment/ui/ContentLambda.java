/*
 * Captures the arguments of one deferred composable call and replays it with the composer passed
 * to invoke. The call is either the view model's payment method list or an option row. Kinds 0 and
 * 1 take the identical path: flag and the content function go to renderPaymentMethodList, with
 * number | 1 as packed flags and defaults last. The first constructor fixes kind 2, where target
 * is the row's text and number an ordinary row argument.
 */
package app.payment.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

import app.zenrirex.ZenriRexComposables;
import androidx.compose.runtime.Composer;

public final class ContentLambda implements Function2 {
    public final int kind;
    /**
     * Holds a FlowComponentViewModel or a String depending on kind, and the casts in invoke rely
     * on that pairing.
     */
    public final Object target;
    public final int number;
    public final boolean flag;
    public final kotlin.Function function;
    public final int defaults;

    /**
     * The unused int only separates this overload, and onClick becomes the row's Function0.
     */
    public ContentLambda(int number, boolean flag, String text, Function0 onClick, int unused, int defaults) {
        this.kind = 2;
        this.number = number;
        this.flag = flag;
        this.target = text;
        this.function = onClick;
        this.defaults = defaults;
    }

    public ContentLambda(FlowComponentViewModel viewModel, boolean flag, Function2 content, int number, int defaults, int kind) {
        this.kind = kind;
        this.target = viewModel;
        this.flag = flag;
        this.function = content;
        this.number = number;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        boolean flag = this.flag;
        int defaults = this.defaults;
        Object function = this.function;
        int number = this.number;
        Object target = this.target;
        switch (kind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                ((FlowComponentViewModel) target).renderPaymentMethodList(flag, (Function2) function, composer, RecomposeScopeImplKt.updateChangedFlags(number | 1), defaults);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                ((FlowComponentViewModel) target).renderPaymentMethodList(flag, (Function2) function, composer, RecomposeScopeImplKt.updateChangedFlags(number | 1), defaults);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // Here number is a plain parameter and the packed argument is the constant
                // RecomposeScopeImplKt.updateChangedFlags(439), whatever number holds.
                ZenriRexComposables.showOptionRow(number, flag, (String) target, (Function0) function, composer, RecomposeScopeImplKt.updateChangedFlags(439), defaults);
                return Unit.INSTANCE;
            }
        }
    }
}
